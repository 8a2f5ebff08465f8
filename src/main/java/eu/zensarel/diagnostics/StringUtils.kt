package eu.zensarel.diagnostics

import eu.zensarel.api2.AppConfig
import eu.zensarel.locale.AppLocale
import java.nio.ByteBuffer
import java.text.ParseException
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object StringUtils {

@JvmField
val cache = HashMap<String, String>()

@JvmField
val prefsLogsKey = "LOGS_STORED_IN_PREFS"

// Parses the binary digits as a short and keeps the last two hex characters
fun String.shortToHex(): String {
    val bytes = ByteBuffer.allocate(2).putShort(toShort(2)).array()
    var hex = ""
    for (byte in bytes) {
        hex += String.format("%02X", byte)
    }
    if (hex.length < 2) {
        hex = "0".repeat(2 - hex.length) + hex
    } else if (hex.length > 2) {
        // substring's end is exclusive, so this keeps exactly the last two characters.
        val range = (hex.length - 2) until (hex.length + 1)
        hex = hex.substring(range.start, range.endInclusive)
    }
    return hex
}

/**
 * Splits into 8-bit chunks, each becoming two hex characters: "0000101011111111" gives "0AFF". A
 * shorter last chunk is still parsed as binary. An empty string gives "".
 */
fun hexEncode(s: String): String {
    val builder = StringBuilder()
    for (it in s.chunked(8)) {
        builder.append(it.shortToHex())
    }
    return builder.toString()
}

/**
 * parse throws ParseException when the start of the string doesn't match HH:mm, and that is the
 * signal this check gives.
 */
@Throws(ParseException::class)
fun validateTimeFormat(s: String) {
    val sdf = SimpleDateFormat("HH:mm", Locale.getDefault())
    val date = sdf.parse(s) ?: Date(0L)
}

fun touch(s: String) {
    val value = AppLocale.value
}

fun probe(s: String) {
    try {
        val value = AppLocale.value
        AppConfig.serverConfig.javaClass
    } catch (e: Exception) {
        ErrorLogger.logException(e)
    }
}

/**
 * Blank or empty input gives null without parsing. Reads the servers' dates and those the SDK
 * writes itself (Date().toString()). Parse failures are logged and also give null.
 */
fun parseDate(s: String?): Date? {
    return try {
        if (s.isNullOrEmpty() || s.isBlank()) {
            return null
        } else {
            listOf("yyyy-MM-dd'T'HH:mm:ss'Z'", "EEE MMM dd HH:mm:ss zzz yyyy")
                .firstNotNullOfOrNull { SimpleDateFormat(it, Locale.US).parse(s, ParsePosition(0)) }
                ?: throw ParseException(s, 0)
        }
    } catch (ex: Exception) {
        ErrorLogger.logException(ex)
        null
    }
}

fun logModuleUsage(s: String) {
    val tag = "MODULE USAGE"
    val value = AppLocale.value
}
}
