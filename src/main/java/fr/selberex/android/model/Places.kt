/*
 * Holds the departure and arrival city, stop and coordinates, all as non-null strings. The class
 * can be converted through Moshi's generated adapter, Java serialization and Android Parcel.
 * writeToParcel and createFromParcel must list the fields in the same order, because Parcel reads
 * back values by position only.
 */
package fr.selberex.android.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Places(
    val arrivalCity: String,
    val arrivalLatitude: String,
    val arrivalLongitude: String,
    val arrivalStop: String,
    val departureCity: String,
    val departureLatitude: String,
    val departureLongitude: String,
    val departureStop: String
) : Serializable, Parcelable {
    override fun describeContents(): Int {
        return 0
    }
    /**
     * Writes the four arrival fields and then the four departure fields. createFromParcel reads
     * them in this same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(arrivalCity)
        dest.writeString(arrivalLatitude)
        dest.writeString(arrivalLongitude)
        dest.writeString(arrivalStop)
        dest.writeString(departureCity)
        dest.writeString(departureLatitude)
        dest.writeString(departureLongitude)
        dest.writeString(departureStop)
    }
    companion object CREATOR : Parcelable.Creator<Places> {
        /**
         * Each readString()!! throws if a slot holds null. writeToParcel only writes the non-null
         * properties, so a parcel it wrote never has one.
         */
        override fun createFromParcel(parcel: Parcel): Places {
            return Places(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }
        /**
         * Returns a null-filled array of the requested size, as Parcelable.Creator expects.
         */
        override fun newArray(size: Int): Array<Places?> {
            return arrayOfNulls(size)
        }
    }


}
