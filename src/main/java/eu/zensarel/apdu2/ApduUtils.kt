package eu.zensarel.apdu2

import eu.zensarel.api2.AppConfig
import eu.zensarel.diagnostics.ErrorLogger

object ApduUtils {

fun isReadCommand(s: String): Boolean {
    var result = false

    try {
        "WE ARE IN isProvidedHexaApduCommandAReadCommand function and the provided instruction is $s"

        // Takes the second byte of the hex APDU, the instruction byte; a string shorter than four
        // characters throws, is logged, and yields false.
        val instructionInBytesString = s.substring(2, 4)
        val selectApdu = "04"
        val getData = "A4"
        val readBinary = "B0"
        val readRecord = "B2"
        val getResponse = "C0"
        // The comparison is case-sensitive, so lowercase hex such as "a4" never matches.
        val isRelevantApdu = listOf(selectApdu, getData, readBinary, readRecord, getResponse)
        result = isRelevantApdu.contains(instructionInBytesString)

        val isReadCommand = result

        "Provided instruction is a read commad -> $isReadCommand"

    } catch (e: Exception) {
        ErrorLogger.logException(e)
    }

    return result
}

fun traceCommand(s: String) {
    s
}

fun traceState(s: String) {
    try {
        // A failure while reading the debug flag is logged rather than passed to the caller.
        if (AppConfig.serverConfig.canDebug()) {
            s
        }
    } catch (e: Exception) {
        ErrorLogger.logException(e)
    }
}
}
