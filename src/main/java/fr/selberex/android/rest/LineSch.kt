/*
 * Holds seven non-null strings describing a line (colours, identifiers, name, network), with a
 * Moshi-generated JSON adapter plus Parcelable and Serializable support; parcel writing and
 * reading are positional, so both must follow the constructor's field order.
 */
package fr.selberex.android.rest

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Suppress("unused")
data class LineSch(@Expose val bgXmlColor: String,
              val color: String,
              val fgXmlColor: String,
              @Expose val id: String,
              val name: String,
              val network: String,
              @Expose val shortName: String) : Parcelable, java.io.Serializable {

    /**
     * Writes fields in constructor order; the Parcel constructor reads them back in that order, so
     * reordering one side alone silently swaps values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bgXmlColor)
        parcel.writeString(color)
        parcel.writeString(fgXmlColor)
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(network)
        parcel.writeString(shortName)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each !! throws NullPointerException if the parcel held a null string, since every property
     * is non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    /**
     * Named CREATOR because Android looks up that companion to unparcel LineSch.
     */
    companion object CREATOR : Parcelable.Creator<LineSch> {
        override fun createFromParcel(parcel: Parcel): LineSch {
            return LineSch(parcel)
        }

        override fun newArray(size: Int): Array<LineSch?> {
            return arrayOfNulls(size)
        }
    }
}
