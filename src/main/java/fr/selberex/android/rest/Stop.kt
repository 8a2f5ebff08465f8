/*
 * Holds a stop's id, name and operator code and passes it between Android components by writing
 * the three strings to a Parcel, then reading them back in the same order through the Parcel
 * constructor.
 */
package fr.selberex.android.rest

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Stop(@field:Expose val id: String, @field:Expose val name: String, val operatorCode: String) : Parcelable, java.io.Serializable {
    /**
     * Reads must follow writeToParcel's order; each !! throws if the Parcel yields a null string.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(operatorCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Stop> {
        override fun createFromParcel(parcel: Parcel): Stop {
            return Stop(parcel)
        }

        override fun newArray(size: Int): Array<Stop?> {
            return arrayOfNulls(size)
        }
    }

}
