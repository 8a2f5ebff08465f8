/*
 * Groups a list of Schedule values under one stop area with its city id and name, and makes the
 * whole tree parcelable and serializable. The nested schedules are parceled through
 * Schedule.CREATOR, so the field order of each Schedule applies inside the list.
 */
package fr.selberex.android.rest

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class StopAreaSch(
    val cityId: String,
    val cityName: String,
    val id: String,
    val name: String,
    val schedules: List<Schedule>
) : Parcelable, Serializable {
    /**
     * Four strings and then the list, matching writeToParcel; a null string or list throws at !!.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.createTypedArrayList(Schedule.CREATOR)!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel?.writeString(cityId)
        parcel?.writeString(cityName)
        parcel?.writeString(id)
        parcel?.writeString(name)
        parcel?.writeTypedList(schedules)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StopAreaSch> {
        override fun createFromParcel(parcel: Parcel): StopAreaSch {
            return StopAreaSch(parcel)
        }

        override fun newArray(size: Int): Array<StopAreaSch?> {
            return arrayOfNulls(size)
        }
    }

}
