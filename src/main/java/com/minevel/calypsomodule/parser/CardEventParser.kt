package com.minevel.calypsomodule.parser

import app.card.record.DateParser
import app.card.record.RecordFieldReader
import com.minevel.calypsomodule.a.CompactFormat
import com.minevel.calypsomodule.card.CardEvent
import eu.zensarel.callbacks.DataUtils

/**
 * Reads an event record (hex) in the layout app.card.codec.CardEventCodec writes: date, time,
 * the 28 presence flags, the flagged fields, then the five data flags and their fields.
 */
object CardEventParser {

    fun parse(hex: String): CardEvent {
        val bits = DataUtils.hexToBinary(hex)
        val event = CardEvent()
        event.eventDateStamp = RecordFieldReader.readDate(bits, 0, CompactFormat.DateCompact)
        event.eventTimeStamp = RecordFieldReader.readDate(bits, 14, CompactFormat.TimeCompact)
        val flags = RecordFieldReader.readBits(bits, 25, 28)
        event.mainBitmap = flags
        var index = 53
        fun field(width: Int): String = RecordFieldReader.readField(bits, index, width).also { index += width }
        fun flagged(flag: Int, width: Int): String? = if (flags[flag] == '1') field(width) else null
        event.eventNetworkId = flagged(1, 24)
        event.eventCode = RecordFieldReader.readBits(bits, index, 8)
        event.eventCodeTransportType = field(4)
        event.eventCodeTransactionType = field(4)
        event.eventResult = flagged(3, 8)
        event.eventServiceProvider = field(8)
        event.eventDestination = flagged(7, 16)?.let { "%04X".format(it.toInt()) }
        event.eventLocationId = flagged(8, 16)
        event.eventRouteNumber = flagged(11, 16) ?: ""
        event.eventJourneyRun = flagged(13, 16)
        event.eventVehicleId = flagged(14, 16)
        event.eventJourneyInterchanges = flagged(19, 8)
        event.eventTotalJourneys = flagged(21, 16)
        event.eventContractPointer = field(5)
        val data = RecordFieldReader.readBits(bits, index, 5)
        index += 5
        if (data[0] == '1') event.eventDataDateFirstStamp = RecordFieldReader.readDate(bits, index, CompactFormat.DateCompact).also { index += 14 }
        if (data[1] == '1') event.eventDataTimeFirstStamp = RecordFieldReader.readDate(bits, index, CompactFormat.TimeCompact).also { index += 11 }
        if (data[2] == '1') event.eventDataSimulation = field(1)
        if (data[3] == '1') event.eventDataTrip = field(2)
        if (data[4] == '1') event.eventDataRouteDirection = field(2)
        event.lastValidationDate = DateParser.parse(event.eventDateStamp + " " + event.eventTimeStamp)
        event.firstValidationDate = event.eventDataDateFirstStamp?.let {
            DateParser.parse(it + (event.eventDataTimeFirstStamp?.let { time -> " $time" } ?: ""))
        } ?: event.lastValidationDate
        return event
    }
}
