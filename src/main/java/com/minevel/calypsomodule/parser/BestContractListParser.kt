package com.minevel.calypsomodule.parser

import app.card.record.RecordFieldReader
import com.minevel.calypsomodule.card.CardBestContractList

/**
 * Reads the best-contract list record (bit string): a 4-bit count, then for each entry a 3-bit
 * presence bitmap (reversed: network id 24 bits, tariff 16 bits, pointer 5 bits). The tariff
 * holds the key (4 bits), the structure (8 bits, hex) and the priority (4 bits, hex).
 */
object BestContractListParser {

    fun parse(bits: String): CardBestContractList {
        val list = CardBestContractList(RecordFieldReader.readField(bits, 0, 4).toInt())
        var index = 4
        repeat(list.contractsNumber) {
            val bitmap = RecordFieldReader.readBits(bits, index, 3).reversed()
            index += 3
            val entry = CardBestContractList.CardSubBestContractList()
            if (bitmap[0] == '1') index += 24
            if (bitmap[1] == '1') {
                entry.contractListTariffKey = RecordFieldReader.readField(bits, index, 4).toInt()
                entry.contractListTariffStructure = "%02X".format(RecordFieldReader.readField(bits, index + 4, 8).toInt())
                entry.contractListTariffPriority = "%X".format(RecordFieldReader.readField(bits, index + 12, 4).toInt())
                index += 16
            }
            if (bitmap[2] == '1') {
                entry.contractListPointer = RecordFieldReader.readField(bits, index, 5).toInt()
                index += 5
            }
            list.subBestContracts.add(entry)
        }
        return list
    }
}
