package fr.selberex.android.passeasy.domain.entities

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * A card item (contract or right) with a label and a validity end.
 */
interface HasLabelAndValidity {
    fun isExpiringSoon(): Boolean
}

/**
 * Dates from the RCE server, e.g. "2024-05-31T23:59:59" or "2024-05-31"; null when absent or unparsable.
 */
internal fun parseRceDate(date: String?): Date? = date?.let {
    listOf("yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd").firstNotNullOfOrNull { pattern ->
        runCatching { SimpleDateFormat(pattern, Locale.FRANCE).parse(date) }.getOrNull()
    }
}

internal fun formatRceDate(date: Date): String = SimpleDateFormat("dd/MM/yyyy", Locale.FRANCE).format(date)

/**
 * True when the date falls before now plus the given number of days (3 when 0).
 */
internal fun isWithinDays(date: Date?, days: Int): Boolean {
    date ?: return false
    val limit = java.util.Calendar.getInstance().apply { add(java.util.Calendar.DATE, if (days != 0) days else 3) }.time
    return limit.after(date)
}
