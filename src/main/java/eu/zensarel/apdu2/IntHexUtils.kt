package eu.zensarel.apdu2

import eu.zensarel.diagnostics.ErrorLogger

object IntHexUtils {

fun toHexString(number: Int): String {
    var result = ""
    try {
        // Negative numbers come out as their two's complement form, e.g. -1 gives "ffffffff", and
        // there is no zero padding, so 5 gives "5".
        val hexString = Integer.toHexString(number)
        result = hexString
    } catch (e: Exception) {
        ErrorLogger.logException(e)
    }

    return result
}
}
