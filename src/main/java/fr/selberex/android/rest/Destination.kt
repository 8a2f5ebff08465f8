/*
 * Holds one destination as five strings and lets Android pass it between components as a Parcel or
 * through Java serialization, with Moshi generating its JSON adapter.
 */
package fr.selberex.android.rest

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.google.gson.annotations.Expose

@JsonClass(generateAdapter = true)
data class Destination (val cityId   : String,
                        val cityName : String,
                        @field:Expose
                        val id       : String,
                        @field:Expose
                        val name      : String,
                        val way      : String): Parcelable, java.io.Serializable {

    /**
     * Reads the five strings in the same order writeToParcel writes them, and a null string makes
     * the !! throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cityId)
        parcel.writeString(cityName)
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(way)
    }

    override fun describeContents(): Int = 0

    /**
     * Android finds this creator by the static name CREATOR when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<Destination> {
        override fun createFromParcel(parcel: Parcel): Destination = Destination(parcel)

        override fun newArray(size: Int): Array<Destination?> = arrayOfNulls(size)
    }
}
