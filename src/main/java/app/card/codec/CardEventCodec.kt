/*
 * Builds a bit string from a CardEvent field by field. It writes the date and time, then a
 * fixed-order row of presence flags, then the values of the flagged fields, then a second flag row
 * with its own values. The whole string goes through AppLogger.toBits, and the result is padded
 * with zeros up to the block size. Any exception turns the result into an all-zero block of that
 * size.
 */
package app.card.codec

import app.card.record.AppLogger
import app.card.record.ByteBitCodec
import app.card.record.IntBitEncoder
import app.card.record.RecordFieldReader
import com.minevel.calypsomodule.card.CardEvent

/**
 * Encodes CardEvent to a bit string of the given block size
 */
object CardEventCodec {

    /**
     * Optional fields add bits only when their presence flag is 1, so the output length depends on
     * which fields the event carries.
     */
    fun encode(event: CardEvent, blockBitSize: Int): String {
        // The try is an expression: the padding if/else yields the result, and the catch yields
        // the fallback.
        return try {
            val month = AppLogger.formatDate(event.eventDateStamp)
            // The time is sent through ByteBitCodec, but the date from formatDate is concatenated
            // as it is.
            val time = ByteBitCodec.encode(AppLogger.formatTime(event.eventTimeStamp))

            // Presence flags
            val presenceFlags = "0" +
                (if (event.eventNetworkId == null) "0" else "1") +
                "1" +
                (if (event.eventResult == null) "0" else "1") +
                "1" +
                "0" +
                "0" +
                (if (event.eventDestination == null) "0" else "1") +
                (if (event.eventLocationId?.toIntOrNull() != null) "1" else "0") +
                "0" +
                "0" +
                (if (event.eventRouteNumber.toIntOrNull() != null) "1" else "0") +
                "0" +
                (if (event.eventJourneyRun == null) "0" else "1") +
                (if (event.eventVehicleId?.toIntOrNull() != null) "1" else "0") +
                "0" +
                "0" +
                "0" +
                "0" +
                (if (event.eventJourneyInterchanges == null) "0" else "1") +
                "0" +
                (if (event.eventTotalJourneys == null) "0" else "1") +
                "0" +
                "0" +
                "0" +
                "1" +
                "0" +
                "1"

            // Basic encoding
            val intTransportType = IntBitEncoder.encode(event.eventCodeTransportType.toInt(), 4)
            // toInt() throws on non-numeric codes, and the catch below turns that into an all-zero
            // block.
            val intTransactionType = IntBitEncoder.encode(event.eventCodeTransactionType.toInt(), 4)
            // Destination is the only value encoded with RecordFieldReader.hexField rather than
            // IntBitEncoder, at width 16.
            val hexDestination = event.eventDestination?.let { RecordFieldReader.hexField(it, 16) } ?: ""

            // Field values, in the order of their presence flags
            val segment3 = "" +
                (event.eventNetworkId?.let { IntBitEncoder.encode(it.toInt(), 24) } ?: "") +
                intTransportType +
                intTransactionType +
                (event.eventResult?.let { IntBitEncoder.encode(it.toInt(), 8) } ?: "") +
                IntBitEncoder.encode(event.eventServiceProvider.toInt(), 8) +
                hexDestination +
                (event.eventLocationId?.toIntOrNull()?.let { IntBitEncoder.encode(it, 16) } ?: "") +
                (event.eventRouteNumber.toIntOrNull()?.let { IntBitEncoder.encode(it, 16) } ?: "") +
                (event.eventJourneyRun?.let { IntBitEncoder.encode(it.toInt(), 16) } ?: "") +
                (event.eventVehicleId?.toIntOrNull()?.let { IntBitEncoder.encode(it, 16) } ?: "") +
                (event.eventJourneyInterchanges?.let { IntBitEncoder.encode(it.toInt(), 8) } ?: "") +
                (event.eventTotalJourneys?.let { IntBitEncoder.encode(it.toInt(), 16) } ?: "") +
                IntBitEncoder.encode(event.eventContractPointer.toInt(), 5)

            // Data fields at the end
            val lastData = "" +
                (if (event.eventDataDateFirstStamp == null) "0" else "1") +
                (if (event.eventDataTimeFirstStamp == null) "0" else "1") +
                (if (event.eventDataSimulation == null) "0" else "1") +
                (if (event.eventDataTrip == null) "0" else "1") +
                (if (event.eventDataRouteDirection == null) "0" else "1")

            // Values of the data fields that are present
            val lastDataFilled = "" +
                (event.eventDataDateFirstStamp?.let { AppLogger.formatDate(it) } ?: "") +
                (event.eventDataTimeFirstStamp?.let { ByteBitCodec.encode(AppLogger.formatTime(it)) } ?: "") +
                (event.eventDataSimulation?.let { IntBitEncoder.encode(it.toInt(), 1) } ?: "") +
                (event.eventDataTrip?.let { IntBitEncoder.encode(it.toInt(), 2) } ?: "") +
                (event.eventDataRouteDirection?.let { IntBitEncoder.encode(it.toInt(), 2) } ?: "")

            // Combine all parts
            val segment4 = "" +
                month +
                time +
                presenceFlags.trim() +
                segment3 +
                lastData.trim() +
                lastDataFilled

            // segment4 is converted as a whole, so the block-size comparison below uses the length
            // returned by toBits.
            val bitArray = AppLogger.toBits(segment4)

            // Pad to block size if needed
            if (bitArray.length < blockBitSize) {
                // For example, with a blockBitSize of 232 and a 200-character bitArray,
                // remainingBits is 32 and 32 zeros are appended.
                val remainingBits = blockBitSize - bitArray.length
                bitArray + "0".repeat(remainingBits)
            } else {
                // A result at or above blockBitSize is returned as it is, without being cut to the
                // block size.
                bitArray
            }
        } catch (e: Exception) {
            // Return zero-filled block on error
            "0".repeat(blockBitSize)
        }
    }
}
