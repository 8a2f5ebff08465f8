package fr.selberex.android.rest

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import java.io.Serializable

/**
 * Display order of an outage on each metro line (A, B) and on the Téléo cable car.
 */
class Rank(
        @Json(name = "A") val a: Int = 0,
        @Json(name = "B") val b: Int = 0,
        val teleo: Int = 0
) : Serializable, Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(a)
        out.writeInt(b)
        out.writeInt(teleo)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<Rank> {
            override fun createFromParcel(`in`: Parcel): Rank = Rank(`in`.readInt(), `in`.readInt(), `in`.readInt())

            override fun newArray(size: Int): Array<Rank?> = arrayOfNulls(size)
        }
    }
}
