package com.minevel.calypsomodule.parser

import app.card.record.RecordFieldReader
import com.minevel.calypsomodule.a.CompactFormat
import com.minevel.calypsomodule.card.CardEventAndHolder
import eu.zensarel.callbacks.DataUtils

/**
 * Reads the environment and holder record (hex): application version (6 bits), the 7-bit
 * environment bitmap (reversed: network id 24, issuer 8, validity end date 14), then the holder
 * data: card status (4), commercial id (8), birth date (32, BCD), the profile count (4) with each
 * profile's bitmap (3), number (8) and date (14), and the 8-bit holder data bitmap.
 */
object EnvironmentHolderParser {

    fun parse(hex: String): CardEventAndHolder {
        val bits = DataUtils.hexToBinary(hex)
        val result = CardEventAndHolder()
        var index = 0
        fun field(width: Int): String = RecordFieldReader.readField(bits, index, width).also { index += width }
        result.envApplicationVersionNumber = field(6)
        result.generalBitmap = RecordFieldReader.readBits(bits, index, 7).also { index += 7 }
        val env = result.generalBitmap!!.reversed()
        if (env[0] == '1') result.envNetworkId = field(24)
        if (env[1] == '1') result.envApplicationIssuerId = field(8)
        if (env[2] == '1') result.envApplicationValidityEndDate = RecordFieldReader.readDate(bits, index, CompactFormat.DateCompact).also { index += 14 }
        result.holderDataCardStatus = field(4)
        result.holderDataCommercialID = field(8)
        result.holderBirthDate = "%08X".format(RecordFieldReader.readField(bits, index, 32).toLong()).also { index += 32 }
        result.statusNumber = field(4)
        for (profile in 0 until minOf(result.statusNumber!!.toInt(), 2)) {
            val bitmap = RecordFieldReader.readBits(bits, index, 3).also { index += 3 }
            val number = field(8)
            val date = RecordFieldReader.readDate(bits, index, CompactFormat.DateCompact).also { index += 14 }
            if (profile == 0) {
                result.holderProfileBitmap = bitmap
                result.holderProfileNumber = number
                result.holderProfileDate = date
            } else {
                result.holderSecondProfileNumber = number
                result.holderSecondProfileDate = date
            }
        }
        result.holderDataBitmap = RecordFieldReader.readBits(bits, index, 8)
        return result
    }
}
