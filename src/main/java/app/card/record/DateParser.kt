package app.card.record

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Card dates: "dd/MM/yy" or "dd/MM/yyyy", optionally followed by a time "HH:mm" or "HH:mm:ss".
 * A compact date counts days from 01/01/1997.
 */
object DateParser {

    fun parse(text: String?): Date {
        val value = text!!.trim()
        val pattern = when (value.count { it == ':' }) {
            0 -> "dd/MM/yy"
            1 -> "dd/MM/yy HH:mm"
            else -> "dd/MM/yy HH:mm:ss"
        }
        return SimpleDateFormat(pattern, Locale.FRANCE).apply { isLenient = false }.parse(value)!!
    }

    fun parseDate(text: String?): Date = parse(text)

    fun toDays(text: String): Int {
        val day = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
            val local = Calendar.getInstance().apply { time = parse(text) }
            clear()
            set(local.get(Calendar.YEAR), local.get(Calendar.MONTH), local.get(Calendar.DAY_OF_MONTH))
        }
        return ((day.timeInMillis - EPOCH.timeInMillis) / 86_400_000L).toInt()
    }

    fun fromDays(days: Int): String {
        val day = (EPOCH.clone() as Calendar).apply { add(Calendar.DAY_OF_MONTH, days) }
        return "%02d/%02d/%02d".format(day.get(Calendar.DAY_OF_MONTH), day.get(Calendar.MONTH) + 1, day.get(Calendar.YEAR) % 100)
    }

    private val EPOCH: Calendar
        get() = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply { clear(); set(1997, Calendar.JANUARY, 1) }
}
