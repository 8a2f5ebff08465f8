/*
 * Stores a Date along with its year, month, day, hour and minute, read in the default calendar and
 * time zone. It is built either from a Date, by default the current time, or from those five
 * fields.
 */
package fr.selberex.android.fragment.journey

import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar

class DateModel {

    val date: Date

    val calendar: Calendar
        get() {
            val c = Calendar.getInstance()
            c.time = date
            return c
        }

    val year: Int
    val month: Int
    val day: Int
    val hour: Int
    val minute: Int

    constructor(date: Date = Calendar.getInstance().time) {
        this.date = date
        val cal = this.calendar
        year = cal.get(GregorianCalendar.YEAR)
        // The month is zero-based: January gives 0.
        month = cal.get(GregorianCalendar.MONTH)
        day = cal.get(GregorianCalendar.DAY_OF_MONTH)
        hour = cal.get(GregorianCalendar.HOUR_OF_DAY)
        minute = cal.get(GregorianCalendar.MINUTE)
    }

    // Keeps the given values as-is; only the date is built through the calendar
    constructor(year: Int, month: Int, day: Int, hour: Int, minute: Int) {
        this.year = year
        this.month = month
        this.day = day
        this.hour = hour
        this.minute = minute
        // Seconds and milliseconds come from the current time. The calendar is lenient, so month
        // 12 yields January of the next year in date while the month field stays 12.
        this.date = Calendar.getInstance().apply {
            set(GregorianCalendar.YEAR, year)
            set(GregorianCalendar.MONTH, month)
            set(GregorianCalendar.DAY_OF_MONTH, day)
            set(GregorianCalendar.HOUR_OF_DAY, hour)
            set(GregorianCalendar.MINUTE, minute)
        }.time
    }
}
