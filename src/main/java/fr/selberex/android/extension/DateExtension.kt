/*
 * Calendar-based helpers that shift, set, compare and format dates in the default time zone, with
 * text always rendered in the French locale.
 */
package fr.selberex.android.extension

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

fun Date.addToDate(field: Int, amount: Int): Date {
    val myDate = this
    val calendar = Calendar.getInstance()
    calendar.time = myDate
    // add carries into larger fields, so 31 January plus one DAY_OF_MONTH gives 1 February.
    calendar.add(field, amount)
    return calendar.time
}

fun Date.formatDate(format: String): String {
    // A new formatter is built per call; names come out in French, e.g. pattern EEEE gives lundi
    // for a Monday.
    return SimpleDateFormat(format, Locale.FRENCH).format(this)
}

fun Date.toCalendar() : Calendar {
    val calendar = Calendar.getInstance()
    calendar.time = this
    return calendar
}

fun Date.isSameDay(date: Date): Boolean {
        val cal1: Calendar = Calendar.getInstance()
        val cal2: Calendar = Calendar.getInstance()
        cal1.time = this
        cal2.time = date
        return cal1[Calendar.DAY_OF_YEAR] === cal2[Calendar.DAY_OF_YEAR]
                && cal1[Calendar.YEAR] === cal2[Calendar.YEAR]
}

fun Date.withField(field: Int, value: Int): Date {
    val myDate = this
    val calendar = Calendar.getInstance()
    calendar.time = myDate
    // The lenient default Calendar rolls an out-of-range value over, e.g. day 32 of January
    // becomes 1 February.
    calendar.set(field, value)
    return calendar.time
}

fun Date.format(format: String): String = formatDate(format)

fun Date.formatTo(format: String): String = formatDate(format)
