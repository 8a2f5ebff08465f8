/*
 * Holds one stop's departures and a refresh timestamp string, and moves them between JSON and
 * Android parcels. Parcels carry departures first, then the expiration string, and the parcel
 * constructor and writeToParcel must keep that same order. JSON parsing goes through Moshi with a
 * reflection-based Kotlin adapter plus a date adapter that reads and writes "yyyy-MM-dd HH:mm"
 * text in Paris time.
 */
package fr.selberex.android.rest

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import java.io.Serializable
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/**
 * [departures]: Schedules for the requested stop point.
 * [expirationDate]: When the data needs to be refreshed.
 */
@JsonClass(generateAdapter = true)
data class StopSchedules(
    val departures: Departures,
    val expirationDate: String
) : Parcelable, Serializable {

    /**
     * Reads the fields in the order writeToParcel wrote them. A null read fails here on !! and
     * does not yield an empty object.
     */
    constructor(parcel: Parcel) : this(
            parcel.readParcelable<Departures>(Departures.CREATOR.javaClass.classLoader)!!,
            parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel?.writeParcelable(departures, flags)
        parcel?.writeString(expirationDate)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<StopSchedules> {

        /**
         * Builds a new Moshi instance on every call. Malformed JSON throws, and a JSON null
         * literal returns null.
         */
        fun fromJson(json: String): StopSchedules? = Moshi.Builder()
                .add(KotlinJsonAdapterFactory())
                .add(dateAdapter)
                .build()
                .adapter(StopSchedules::class.java)
                .fromJson(json)

        override fun createFromParcel(parcel: Parcel): StopSchedules {
            return StopSchedules(parcel)
        }

        override fun newArray(size: Int): Array<StopSchedules?> {
            return arrayOfNulls(size)
        }

        private val dateAdapter = object {
            var dateFormat: DateFormat? =
                    SimpleDateFormat("yyyy-MM-dd HH:mm").apply {
                        // Central European time, one hour ahead in winter and two in summer.
                        timeZone = TimeZone.getTimeZone("Europe/Paris")
                    }

            // Both methods lock the shared SimpleDateFormat, because that class keeps mutable
            // state while formatting or parsing.
            @ToJson
            @Synchronized
            fun dateToJson(date: Date?) : String? {
                return date?.let { dateFormat?.format(date) }
            }

            @FromJson
            @Synchronized
            @Throws(ParseException::class)
            fun dateToJson(date: String?) : Date? {
                // Text that does not match the pattern, such as "12:30" with no date, throws
                // ParseException to the caller.
                return date?.let { dateFormat?.parse(date) }
            }
        }
    }
}
