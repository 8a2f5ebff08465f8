/*
 * Holds the stop areas of a departures response and lets the whole list cross Android components
 * as a Parcel, or go through Java serialization.
 */
package fr.selberex.android.rest

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Departures(val stopAreas: List<StopAreaSch>) : Parcelable, Serializable {

    /**
     * Reads back the typed list that writeToParcel wrote; the non-null assertion throws if the
     * parcel holds no list.
     */
    constructor(parcel: Parcel) : this(parcel.createTypedArrayList(StopAreaSch.CREATOR)!!)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel?.writeTypedList(stopAreas)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Departures> {
        override fun createFromParcel(parcel: Parcel): Departures = Departures(parcel)

        override fun newArray(size: Int): Array<Departures?> = arrayOfNulls(size)
    }
}
