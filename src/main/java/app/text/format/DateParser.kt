package app.text.format

import fr.selberex.android.extension.toDate
import java.text.ParseException
import java.util.Date

/**
 * Null when the text does not match the pattern.
 */
fun String.parse(pattern: String): Date? = try {
    toDate(pattern)
} catch (e: ParseException) {
    null
}
