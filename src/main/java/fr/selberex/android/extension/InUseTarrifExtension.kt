/*
 * Derives when an in-use tariff stops being authorised and how long remains until then.
 */
package fr.selberex.android.extension

import eu.zensarel.sdkticketing.types.tariff.InUseTariff
import fr.selberex.android.fragment.hce.current.current.CountDownDuration
import java.util.Calendar
import java.util.Date

fun InUseTariff.getCountDownDuration(date: Date): CountDownDuration? {
    if (getLastAuthorisedDate() == null && firstValidationDate == null) {
        return null
    }
    // Milliseconds from date to the end; e.g. an end of 11:00 and a date of 10:45 give 900000, and
    // a date after the end gives a negative value.
    val diff = (getLastAuthorisedDate() ?: Date()).time - date.time
    return CountDownDuration(diff)
}

fun InUseTariff.getLastAuthorisedDate(): Date? {
    // First validation plus connectionDuration minutes, zero when missing; 10:00 plus 60 gives
    // 11:00, and no validation gives null.
    return firstValidationDate?.addToDate(Calendar.MINUTE, tariff?.connectionDuration ?: 0)
}
