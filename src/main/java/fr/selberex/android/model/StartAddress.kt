/*
 * Wraps one ConnectionPlaceX as a start address and makes it Parcelable by handing both parcel
 * writing and parcel reading to ConnectionPlaceX.
 */
package fr.selberex.android.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StartAddress(val connectionPlace : ConnectionPlaceX): Serializable, Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        connectionPlace.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StartAddress> {
        override fun createFromParcel(parcel: Parcel): StartAddress {
            // This must read exactly what writeToParcel wrote, so both sides go through
            // ConnectionPlaceX with nothing added around it.
            return StartAddress(ConnectionPlaceX.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<StartAddress?> {
            return arrayOfNulls(size)
        }
    }
}
