/*
 * Produces the hex form of a string's SHA-1 digest for request signatures: sha1Hex hashes the
 * UTF-8 bytes, and toHex turns each byte into two upper-case hex digits.
 */
package fr.selberex.android.passeasy.ogone

import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

internal object StringUtils {

    // Returns the upper-case hex SHA-1 digest of the UTF-8 bytes, or "" if SHA-1 is unavailable.
    fun sha1Hex(hex: String): String {
        return try {
            val messageDigest = MessageDigest.getInstance("SHA-1")
            val bytes = hex.toByteArray(StandardCharsets.UTF_8)
            messageDigest.update(bytes, 0, bytes.size)
            toHex(messageDigest.digest())
        } catch (e: NoSuchAlgorithmException) {
            ""
        }
    }

    private fun appendHexByte(str: StringBuilder, b: Byte) {
        val chars = "0123456789ABCDEF"
        // The high nibble is written first. Masking with 0xf drops the sign extension, so the byte
        // -1 gives FF.
        str.append(chars[(b.toInt() shr 4) and 0xf]).append(chars[b.toInt() and 0xf])
    }

    fun toHex(bytes: ByteArray?): String {
        if (bytes == null) {
            return ""
        }
        val sb = StringBuilder(bytes.size * 2)
        for (b in bytes) {
            appendHexByte(sb, b)
        }
        return sb.toString()
    }
}
