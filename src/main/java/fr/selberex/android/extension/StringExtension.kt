/*
 * Provides string helpers for display: shortening "HH:mm:ss" durations, replacing garbled accent
 * sequences, stripping diacritics or spaces, and parsing dates with a given pattern.
 */
package fr.selberex.android.extension

import java.text.Normalizer
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Matches runs of combining marks, which NFD normalization splits off their base letters.
 */
private val diacriticsPattern = "\\p{InCombiningDiacriticalMarks}+".toRegex()

// Formats an "HH:mm:ss" duration with its largest non-zero unit
fun String.durationToString() = split(":").let { items ->
    when {
        // Only the first non-zero unit is kept, so "12:30:00" gives "12 h" and "00:00:00" gives
        // null.
        items.first() != "00" -> "${items.first()} h"
        // Leading zeros are trimmed afterwards, so "00:05:00" gives "05min", then "5min".
        items[1] != "00" -> "${items[1]}min"
        items.last() != "00" -> "${items.last()} s"
        else -> null
    }
}?.dropWhile { it == '0' }?.dropLastWhile { it == '0' }

// Fixes accented characters of UTF-8 text that was decoded with a single-byte charset
fun String?.repairEncoding(): String = this?.run {
    // The leading-space rule runs first, so " Ã©" becomes " à©", which the last rule turns into "
    // é"; a null receiver yields "".
    replace(" Ã", " à")
        .replace("Ã¢", "â")
        .replace("Ã¤", "ä")
        .replace("Ã©", "é")
        .replace("Ã¨", "è")
        .replace("Ãª", "ê")
        .replace("Ã«", "ë")
        .replace("Ã¯", "ï")
        .replace("Ã®", "î")
        .replace("Ã´", "ô")
        .replace("Ã¶", "ö")
        .replace("Ã¹", "ù")
        .replace("Ã¼", "ü")
        .replace("Ã»", "û")
        .replace("Ã¿", "ÿ")
        .replace("Ã§", "ç")
        .replace("Ã¦", "æ")
        .replace("Ã“", "œ")
        .replace("Ã€", "À")
        .replace("Ã‚", "Â")
        .replace("Ã„", "Ä")
        .replace("Ã‰", "É")
        .replace("Ã¨", "È")
        .replace("Ã\u02C6", "Ê")
        .replace("Ã‹", "Ë")
        .replace("ÃŽ", "Î")
        .replace("Ã–", "Ö")
        .replace("Ã™", "Ù")
        .replace("Ãœ", "Ü")
        .replace("Ã›", "Û")
        .replace("Ã¸", "Ÿ")
        .replace("Ã‡", "Ç")
        .replace("Ã†", "Æ")
        .replace("Å’", "Œ")
        .replace("à©", "é")
} ?: ""

fun String.removeDiacritics(): String {
    // NFD splits "é" into "e" plus a combining accent, which the pattern removes, so "café"
    // becomes "cafe".
    val nfdNormalizedString = Normalizer.normalize(this, Normalizer.Form.NFD)
    return diacriticsPattern.replace(nfdNormalizedString, "")
}

/**
 * Only U+0020 spaces are removed; tabs and newlines remain.
 */
fun String.removeWhitespaces() = this.replace(" ", "")

/**
 * The argument is the pattern; parse throws ParseException on text it cannot match.
 */
fun String.toDate(date: String) =
    SimpleDateFormat(date, Locale.getDefault()).parse(this)

fun String.formatDuration() = durationToString()
