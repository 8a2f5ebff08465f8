/*
 * Bundles a destination, a list of journeys, a line and a stop into one value that can go through
 * Moshi JSON, Gson, Java serialization or an Android Parcel, and derives two string keys from the
 * three ids.
 */
package fr.selberex.android.rest

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Schedule(
    @field:Expose val destination: Destination,
    @field:Expose val journeys: List<JourneySch>,
    @field:Expose val line: LineSch,
    @field:Expose val stop: Stop
) : Serializable, Parcelable {
    /**
     * Reads the fields in the same order writeToParcel writes them, so changing one order means
     * changing the other; a null read fails at !! with a NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(Destination.CREATOR.javaClass.classLoader)!!,
        parcel.createTypedArrayList(JourneySch.CREATOR)!!,
        parcel.readParcelable(LineSch.CREATOR.javaClass.classLoader)!!,
        parcel.readParcelable(Stop.CREATOR.javaClass.classLoader)!!
    )

    /**
     * With line id L1, destination id D2 and stop id S3 this gives L1-D2-S3, while id below gives
     * S3D2L1, reversed and with no separators.
     */
    val favoriteId: String
        get() = "${line.id}-${destination.id}-${stop.id}"

    val id: String
        get() = "${stop.id}${destination.id}${line.id}"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(destination, flags)
        parcel.writeTypedList(journeys)
        parcel.writeParcelable(line, flags)
        parcel.writeParcelable(stop, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Schedule> {
        override fun createFromParcel(parcel: Parcel): Schedule {
            return Schedule(parcel)
        }

        override fun newArray(size: Int): Array<Schedule?> {
            return arrayOfNulls(size)
        }
    }

}
