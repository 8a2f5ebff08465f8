package app.card.record

import android.util.Log
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Log lines of the Calypso module and the conversions of its record fields: compact dates and
 * times, bit strings packed to hex.
 */
object AppLogger {

    private const val TAG = "CalypsoModule"

    fun debug(message: String) {
        Log.d(TAG, message)
    }

    fun log(message: String) {
        Log.i(TAG, message)
    }

    /** A date (dd/MM/yy[yy]) as its 14-bit compact date. */
    fun encodeDate(date: String): String = IntBitEncoder.encode(DateParser.toDays(date), 14)

    fun formatDate(date: String): String = encodeDate(date)

    /** A time (HH:mm[:ss]) as minutes since midnight, the value of a compact time. */
    fun toBytes(time: String): Int = time.split(":").let { it[0].toInt() * 60 + it[1].toInt() }

    fun formatTime(time: String): Int = toBytes(time)

    fun parseTime(time: String): Date {
        val pattern = if (time.count { it == ':' } == 2) "HH:mm:ss" else "HH:mm"
        return SimpleDateFormat(pattern, Locale.FRANCE).parse(time)!!
    }

    /** A bit string packed to upper-case hex, four bits a digit (the last digit padded with zeros). */
    fun pack(bits: String): String = bits.padEnd((bits.length + 3) / 4 * 4, '0').chunked(4)
        .joinToString("") { Integer.toHexString(it.toInt(2)).uppercase() }

    fun toBits(bits: String): String = pack(bits)
}
