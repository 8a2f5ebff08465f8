package app.card.record

import com.minevel.calypsomodule.a.CompactFormat
import java.math.BigInteger

/**
 * Reads and writes the fields of a Calypso record held as a bit string ("0101...").
 */
object RecordFieldReader {

    fun readBits(bits: String, start: Int, length: Int): String = bits.substring(start, start + length)

    /** The field as a decimal number (up to 47 bits). */
    fun readField(bits: String, start: Int, length: Int): String = BigInteger(readBits(bits, start, length), 2).toString()

    /** A compact date as dd/MM/yy, a compact time (11 bits of minutes) as HH:mm. */
    fun readDate(bits: String, start: Int, format: CompactFormat): String = when (format) {
        CompactFormat.DateCompact -> DateParser.fromDays(readBits(bits, start, 14).toInt(2))
        CompactFormat.TimeCompact -> readBits(bits, start, 11).toInt(2).let { "%02d:%02d".format(it / 60, it % 60) }
    }

    /** The 8-bit status as two upper-case hex digits ("3F"). */
    fun readStatus(start: Int, bits: String): String = "%02X".format(readBits(bits, start, 8).toInt(2))

    /** A hex field written as [length] bits. */
    fun encodeField(hex: String, length: Int): String = IntBitEncoder.encode(hex.toInt(16), length)

    fun hexField(hex: String, length: Int): String = encodeField(hex, length)
}
