/*
 * Holds one scheduled passage as three strings and turns it into display text. formatWaitingTime
 * splits waiting_time into hours, minutes and seconds and shows a capped label, a relative wait or
 * the clock time from the date getter, then appends an asterisk when realTime is not "1". The
 * parcel constructor and writeToParcel must keep the same field order.
 */
package fr.selberex.android.rest

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.google.gson.annotations.Expose
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale

@JsonClass(generateAdapter = true)
data class JourneySch(
    @field:Expose
    val dateTime: String,
    @field:Expose
    val realTime: String,
    @field:Expose
    val waiting_time: String
) : Parcelable, java.io.Serializable {
    /**
     * @param capLongWaits Cap results = 120 minutes
     * @param relative Show relative waits
     * @return a formatted string
     */
    fun formatWaitingTime(capLongWaits: Boolean,
                          relative   : Boolean ): String {

        // waiting_time needs at least three colon-separated integer parts, or the indexing or
        // Integer.valueOf throws.
        val parts      = waiting_time.split(":").toTypedArray()
        val hours      = Integer.valueOf(parts[0])
        val minutes    = Integer.valueOf(parts[1])
        val seconds    = Integer.valueOf(parts[2])
        val isRealTime = "1" == realTime
        var waitSt : String
        // The cap takes priority over both modes: with capLongWaits, "02:05:00" gives "> 2h".
        if (capLongWaits && hours >= 2) {
            waitSt = "> 2h"
        } else if (relative) {
            waitSt = when {
                // "00:00:40" gives "<1 min" and "00:07:10" gives "7 min"; "01:25:00" reaches the
                // third branch and becomes "1h25" from indexes 3 to 4, which assumes two-digit
                // hours.
                hours == 0 && minutes == 0 && seconds >= 0 -> "<1 min"
                hours == 0 && minutes > 0                 -> "$minutes min"
                !capLongWaits || hours < 2                -> {
                        if(hours <=0) ""
                        else hours.toString() + "h" + waiting_time.substring(3,5)
                    }
                else -> ""
            }
        } else {
            // Absolute mode pads the scheduled hour and minute to two digits each, such as
            // "09:05".
            val dateValue = date
            val cal = GregorianCalendar.getInstance()
            cal.time =dateValue
            var hourStr   = cal.get(Calendar.HOUR_OF_DAY).toString()
            if (hourStr.length == 1) hourStr = "0$hourStr"
            var minuteStr = cal.get(Calendar.MINUTE).toString()
            if (minuteStr.length == 1) minuteStr = "0$minuteStr"
            waitSt = String.format("%s:%s",hourStr, minuteStr)
        }

        if (!isRealTime) waitSt += "*"
        return waitSt
    }

    /**
     * @return the date from dateTime, or the current date if it cannot be parsed
     */
    val date : Date? get() {
        // Unparsable text falls back to the current time, so the getter never actually returns
        // null.
        val sdf =
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        return try {
            sdf.parse(dateTime) ?: Date()
        } catch (e: ParseException) {
            Date()
        }
    }

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(dateTime)
        parcel.writeString(realTime)
        parcel.writeString(waiting_time)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<JourneySch> {
        override fun createFromParcel(parcel: Parcel): JourneySch = JourneySch(parcel)

        override fun newArray(size: Int): Array<JourneySch?> = arrayOfNulls(size)
    }
}
