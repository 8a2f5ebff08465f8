/*
 * Byte array helpers that format an array as uppercase hex and resize it to a fixed length.
 */
package eu.zensarel.apdu2

import eu.zensarel.diagnostics.ErrorLogger

fun ByteArray.toHexString(): String {
    var result = ""
    for (b in this) {
        // %02X formats each Byte as unsigned, so byteArrayOf(0x0A, -1) gives "0AFF".
        result += String.format("%02X", b)
    }
    return result
}

object ByteUtils {

// Pads with trailing zeros or drops leading bytes until the array has the given size
fun resizeBytes(size: Int, array: ByteArray): ByteArray {
    var respArray = array
    try {
        when {
            respArray.size < size -> {
                while (respArray.size != size) {
                    respArray += byteArrayOf(0x00)
                }
            }
            // Leading bytes are dropped one copy at a time, so [1,2,3,4,5] resized to 3 becomes
            // [3,4,5].
            respArray.size > size -> {
                while (respArray.size != size) {
                    respArray = respArray.drop(1).toByteArray()
                }
            }
        }
    } catch (e: Exception) {
        ErrorLogger.logException(e)
    }
    return respArray
}
}
