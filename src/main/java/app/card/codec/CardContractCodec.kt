/*
 * Extension functions on CardContract that serialise a contract into a fixed-length packed bit
 * string and read its validity dates back as Date values. encodeContract builds the bits in order:
 * a reversed header presence bitmap, the flagged header fields, a reversed date mask, the dates
 * and status, then a block chosen by contractType. Each block is itself a reversed presence mask
 * followed by the flagged fields, except type "17", which writes every field at a fixed width.
 * parseValidityEndDate and parseValidityStartDate join a date with its optional time through
 * DateParser. isDefaultEndDate checks whether the end date is missing or matches one fixed day.
 */
@file:JvmName("CardContractCodec")

package app.card.codec

import com.minevel.calypsomodule.card.CardContract
import app.card.record.AppLogger
import app.card.record.ByteBitCodec
import app.card.record.DateParser
import app.card.record.IntBitEncoder
import app.card.record.RecordFieldReader
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Encodes the contract as a bit string: each presence bitmap is written reversed and followed
 * by the fields it flags. The result is cut or padded to [nibbleCount] * 4 bits, packed and
 * padded to [nibbleCount] characters. Any failure yields [nibbleCount] zeros.
 */
fun CardContract.encodeContract(nibbleCount: Int): String {
    // Every toInt() on a non-numeric string, every !! on a null, and the unknown-type throw lands
    // in the catch at the end. There, the whole result collapses to nibbleCount zeros.
    try {
        // data_byte collects the header fields in a fixed order: provider (8 bits), tariff (16),
        // serial (32) and passenger class (8). nibbles collects the body of the type-specific
        // block.
        var data_byte = ""
        var nibbles = ""
        // sb is the header presence bitmap, with one bit per optional header field in this order:
        // provider, tariff, serial, passenger class, validity dates and status. It is reversed
        // later, so the first field checked ends up as the last bit.
        val sb = StringBuilder()
        if (contractProvider.isEmpty()) {
            sb.append("0")
        } else {
            sb.append("1")
            // contractProvider must hold a decimal integer; any other non-empty text throws and
            // yields the all-zero result.
            data_byte += IntBitEncoder.encode(contractProvider.toInt(), 8)
        }
        // A null contractTariff counts as absent, the same as a null tariffId, because the safe
        // call yields null for both.
        if (contractTariff?.tariffId == null) {
            sb.append("0")
        } else {
            sb.append("1")
            data_byte += contractTariff?.tariffId?.let {
                IntBitEncoder.encode(
                    it.toInt(),
                    16
                )
            } ?: "0".repeat(16)
        }
        // The serial is parsed with toInt(), so a serial above Int.MAX_VALUE (2147483647) throws
        // even though the field is 32 bits wide.
        if (contractSerialNumber.isEmpty()) {
            sb.append("0")
        } else {
            sb.append("1")
            data_byte += IntBitEncoder.encode(contractSerialNumber.toInt(), 32)
        }
        // The local copy lets Kotlin smart-cast the value to non-null after isNullOrEmpty(), so
        // toInt() can be called on it directly.
        val contractPassengerClass = this.contractPassengerClass
        if (contractPassengerClass.isNullOrEmpty()) {
            sb.append("0")
        } else {
            sb.append("1")
            data_byte += IntBitEncoder.encode(contractPassengerClass.toInt(), 8)
        }

        // These local copies allow the same smart cast for encodeDate below, including the start
        // date in the type "50" block.
        val contractValidityStartDate = this.contractValidityStartDate
        val contractValidityEndDate = this.contractValidityEndDate
        // date_data holds the encoded start and end dates, and also the status field. Status bits
        // therefore come after the date mask and the dates, not with the other header fields in
        // data_byte.
        var date_data = ""
        val dateMask = StringBuilder()
        // Type "50" never sets the header validity bit and leaves dateMask empty, because it
        // writes its dates inside its own block. For other types, the bit is set when at least one
        // of the two dates is present.
        if (contractType == "50" || (contractValidityStartDate.isNullOrEmpty() && contractValidityEndDate.isNullOrEmpty())) {
            sb.append("0")
        } else {
            sb.append("1")
            // Each date gets its own bit in the two-bit date mask, in the order start then end,
            // before reversal.
            if (!contractValidityStartDate.isNullOrEmpty()) {
                dateMask.append("1")
                date_data += AppLogger.encodeDate(contractValidityStartDate)
            } else {
                dateMask.append("0")
            }
            if (!contractValidityEndDate.isNullOrEmpty()) {
                dateMask.append("1")
                date_data += AppLogger.encodeDate(contractValidityEndDate)
            } else {
                dateMask.append("0")
            }
        }
        // Status is encoded at 8 bits through RecordFieldReader.encodeField rather than
        // IntBitEncoder, and is appended after the dates.
        if (contractStatus.isEmpty()) {
            sb.append("0")
        } else {
            sb.append("1")
            date_data += RecordFieldReader.encodeField(contractStatus, 8)
        }

        // Assembly order matters to the reader of the bits: reversed header bitmap, header fields,
        // reversed date mask, then dates and status, then the type block.
        val final_data = StringBuilder()
        // A trailing "1" is added before reversing, so the output always starts with a 1 bit.
        // Example: provider, serial and status are present, the rest absent. That gives sb
        // "101001", plus "1" is "1010011", and reversed it is "1100101".
        final_data.append((sb.toString() + "1").reversed())
        final_data.append(data_byte)
        // The date mask is empty for type "50" or when neither date exists. Otherwise it is two
        // bits, reversed: with only a start date, "10" is written as "01".
        final_data.append(dateMask.toString().reversed())
        final_data.append(date_data)
        // Only the four type codes below are handled; any other value throws and gives the
        // all-zero result.
        when (contractType) {
            "50" -> {
                // Type "50" always writes the end date first in its block, so a null end date
                // fails the !! and makes the whole result zeros.
                final_data.append(AppLogger.encodeDate(contractValidityEndDate!!))
                // Grey list (14 bits) and chrono (16 bits) are written without presence bits; a
                // null value is written as zeros of the same width.
                final_data.append(contractDataGreyList?.let {
                    IntBitEncoder.encode(
                        it.toInt(),
                        14
                    )
                } ?: "0".repeat(14))
                final_data.append(contractDataChrono?.let {
                    IntBitEncoder.encode(
                        it.toInt(),
                        16
                    )
                } ?: "0".repeat(16))
                // Two fixed zero bits separate the chrono field from the type "50" mask.
                final_data.append("0".repeat(2))
                // This mask ends up as 16 bits: sale agent, journey, a fixed 0, sold X, purse,
                // passenger total, end period, geo zones, zones, journeys 2/3, lines, weekly
                // restriction, start date, end time, a fixed 0, and the "0" added at reversal.
                val mask = StringBuilder()
                // contractDataSaleAgent is a non-null string, so emptiness alone decides its bit;
                // a non-numeric value throws.
                if (contractDataSaleAgent.isNotEmpty()) {
                    mask.append("1")
                    nibbles += IntBitEncoder.encode(
                        contractDataSaleAgent.toInt(),
                        8
                    )
                } else {
                    mask.append("0")
                }
                // Origin or destination sets the bit, but all three 14-bit fields are written,
                // including via A, with absent ones as zeros. Example: origin "12" and the rest
                // null give 12 in 14 bits followed by 28 zero bits.
                if (!contractDataJourneyOrigin.isNullOrEmpty() || !contractDataJourneyDestination.isNullOrEmpty()) {
                    mask.append("1")
                    nibbles += contractDataJourneyOrigin?.let {
                        IntBitEncoder.encode(
                            it.toInt(),
                            14
                        )
                    } ?: "0".repeat(14)
                    nibbles += contractDataJourneyDestination?.let {
                        IntBitEncoder.encode(
                            it.toInt(),
                            14
                        )
                    } ?: "0".repeat(14)
                    nibbles += contractDataJourneyViaA?.let {
                        IntBitEncoder.encode(
                            it.toInt(),
                            14
                        )
                    } ?: "0".repeat(14)
                } else {
                    mask.append("0")
                }
                // A fixed 0 mask bit with no data behind it, keeping the later bits in their
                // positions.
                mask.append("0")
                // When either value is present, sold X takes 8 bits and debit sold X takes 5, for
                // 13 bits together.
                if (!contractDataSoldX.isNullOrEmpty() || !contractDataDebitSoldX.isNullOrEmpty()) {
                    mask.append("1")
                    nibbles += contractDataSoldX?.let {
                        IntBitEncoder.encode(
                            it.toInt(),
                            8
                        )
                    } ?: "0".repeat(8)
                    nibbles += contractDataDebitSoldX?.let {
                        IntBitEncoder.encode(
                            it.toInt(),
                            5
                        )
                    } ?: "0".repeat(5)
                } else {
                    mask.append("0")
                }
                // When either value is present, the purse takes 19 bits and the purse debit takes
                // 16.
                if (!contractDataTPurse.isNullOrEmpty() || !contractDataDebitTPurse.isNullOrEmpty()) {
                    mask.append("1")
                    nibbles += contractDataTPurse?.let {
                        IntBitEncoder.encode(
                            it.toInt(),
                            19
                        )
                    } ?: "0".repeat(19)
                    nibbles += contractDataDebitTPurse?.let {
                        IntBitEncoder.encode(
                            it.toInt(),
                            16
                        )
                    } ?: "0".repeat(16)
                } else {
                    mask.append("0")
                }
                // The isNullOrEmpty check above guarantees the value is non-null when !! runs.
                if (!contractDataPassengerTotal.isNullOrEmpty()) {
                    mask.append("1")
                    nibbles += IntBitEncoder.encode(
                        contractDataPassengerTotal!!.toInt(),
                        6
                    )
                } else {
                    mask.append("0")
                }
                if (!contractDataEndPeriod.isNullOrEmpty()) {
                    mask.append("1")
                    nibbles += contractDataEndPeriod?.let {
                        IntBitEncoder.encode(
                            it.toInt(),
                            14
                        )
                    } ?: "0".repeat(14)
                } else {
                    mask.append("0")
                }
                // Any one of the three geo zones sets the bit, and then all three are written at 6
                // bits each, 18 bits in total.
                if (!contractDataGeoZone1.isNullOrEmpty() || !contractDataGeoZone2.isNullOrEmpty() || !contractDataGeoZone3.isNullOrEmpty()) {
                    mask.append("1")
                    nibbles += contractDataGeoZone1?.let {
                        IntBitEncoder.encode(
                            it.toInt(),
                            6
                        )
                    } ?: "0".repeat(6)
                    nibbles += contractDataGeoZone2?.let {
                        IntBitEncoder.encode(
                            it.toInt(),
                            6
                        )
                    } ?: "0".repeat(6)
                    nibbles += contractDataGeoZone3?.let {
                        IntBitEncoder.encode(
                            it.toInt(),
                            6
                        )
                    } ?: "0".repeat(6)
                } else {
                    mask.append("0")
                }
                // Zones and sold zones share one bit and take 6 bits each.
                if (!contractDataZones.isNullOrEmpty() || !contractDataSoldZones.isNullOrEmpty()) {
                    mask.append("1")
                    nibbles += contractDataZones?.let {
                        IntBitEncoder.encode(
                            it.toInt(),
                            6
                        )
                    } ?: "0".repeat(6)
                    nibbles += contractDataSoldZones?.let {
                        IntBitEncoder.encode(
                            it.toInt(),
                            6
                        )
                    } ?: "0".repeat(6)
                } else {
                    mask.append("0")
                }
                // Any of the four second and third origins or destinations sets the bit, and all
                // four are then written at 14 bits each, 56 bits in total.
                if (!contractDataJourneyOrigin_2.isNullOrEmpty() || !contractDataJourneyDestination_2.isNullOrEmpty() || !contractDataJourneyOrigin_3.isNullOrEmpty() || !contractDataJourneyDestination_3.isNullOrEmpty()) {
                    mask.append("1")
                    nibbles += contractDataJourneyOrigin_2?.let {
                        IntBitEncoder.encode(
                            it.toInt(),
                            14
                        )
                    } ?: "0".repeat(14)
                    nibbles += contractDataJourneyDestination_2?.let {
                        IntBitEncoder.encode(
                            it.toInt(),
                            14
                        )
                    } ?: "0".repeat(14)
                    nibbles += contractDataJourneyOrigin_3?.let {
                        IntBitEncoder.encode(
                            it.toInt(),
                            14
                        )
                    } ?: "0".repeat(14)
                    nibbles += contractDataJourneyDestination_3?.let {
                        IntBitEncoder.encode(
                            it.toInt(),
                            14
                        )
                    } ?: "0".repeat(14)
                } else {
                    mask.append("0")
                }
                // Two journey lines share one bit and take 14 bits each.
                if (!contractDataJourneyLine1.isNullOrEmpty() || !contractDataJourneyLine2.isNullOrEmpty()) {
                    mask.append("1")
                    nibbles += contractDataJourneyLine1?.let {
                        IntBitEncoder.encode(
                            it.toInt(),
                            14
                        )
                    } ?: "0".repeat(14)
                    nibbles += contractDataJourneyLine2?.let {
                        IntBitEncoder.encode(
                            it.toInt(),
                            14
                        )
                    } ?: "0".repeat(14)
                } else {
                    mask.append("0")
                }
                // The weekly restriction is one 14-bit field with its own bit.
                if (!contractDataRestrictHebdo.isNullOrEmpty()) {
                    mask.append("1")
                    nibbles += contractDataRestrictHebdo?.let {
                        IntBitEncoder.encode(
                            it.toInt(),
                            14
                        )
                    } ?: "0".repeat(14)
                } else {
                    mask.append("0")
                }
                // For type "50", the start date is an optional field here, because the header
                // validity bit was forced to 0 above.
                if (!contractValidityStartDate.isNullOrEmpty()) {
                    mask.append("1")
                    nibbles += AppLogger.encodeDate(contractValidityStartDate)
                } else {
                    mask.append("0")
                }
                // The end time is converted to bytes by AppLogger.toBytes and then to bits by
                // ByteBitCodec, so its width depends on those helpers rather than a literal here.
                if (!contractValidityEndTime.isNullOrEmpty()) {
                    AppLogger.log("WILL ENCODE CONTRACT VALIDITY END TIME")
                    mask.append("1")
                    nibbles += ByteBitCodec.encode(AppLogger.toBytes(contractValidityEndTime!!))
                } else {
                    mask.append("0")
                }
                // The fixed 0 here and the "0" appended next become the first two bits after
                // reversal. The end-time flag follows them, and the sale-agent flag comes last.
                mask.append("0")
                final_data.append((mask.toString() + "0").reversed())
                final_data.append(nibbles)
            }
            "46" -> {
                // The type "46" mask has 17 bits, one per group below in source order, and is
                // reversed with no extra padding.
                val mask = StringBuilder()

                // Origin, via and destination are 16 bits each here (48 in total), unlike the
                // 14-bit journey fields of type "50".
                if (!contractDataJourneyOrigin.isNullOrEmpty() || !contractDataJourneyVia.isNullOrEmpty() || !contractDataJourneyDestination.isNullOrEmpty()) {
                    mask.append("1")
                    nibbles += contractDataJourneyOrigin?.let {
                        IntBitEncoder.encode(
                            it.toInt(),
                            16
                        )
                    } ?: "0".repeat(16)
                    nibbles += contractDataJourneyVia?.let {
                        IntBitEncoder.encode(
                            it.toInt(),
                            16
                        )
                    } ?: "0".repeat(16)
                    nibbles += contractDataJourneyDestination?.let {
                        IntBitEncoder.encode(
                            it.toInt(),
                            16
                        )
                    } ?: "0".repeat(16)
                } else {
                    mask.append("0")
                }
                // The second origin and destination share one bit and take 16 bits each.
                if (!contractDataJourneyOrigin2.isNullOrEmpty() || !contractDataJourneyDestination2.isNullOrEmpty()) {
                    mask.append("1")
                    nibbles += contractDataJourneyOrigin2?.let {
                        IntBitEncoder.encode(
                            it.toInt(),
                            16
                        )
                    } ?: "0".repeat(16)
                    nibbles += contractDataJourneyDestination2?.let {
                        IntBitEncoder.encode(
                            it.toInt(),
                            16
                        )
                    } ?: "0".repeat(16)
                } else {
                    mask.append("0")
                }
                // The two validity zones share one bit and take 8 bits each.
                if (!contractDataValidityZone1.isNullOrEmpty() || !contractDataValidityZone2.isNullOrEmpty()) {
                    mask.append("1")
                    nibbles += contractDataValidityZone1?.let {
                        IntBitEncoder.encode(
                            it.toInt(),
                            8
                        )
                    } ?: "0".repeat(8)
                    nibbles += contractDataValidityZone2?.let {
                        IntBitEncoder.encode(
                            it.toInt(),
                            8
                        )
                    } ?: "0".repeat(8)
                } else {
                    mask.append("0")
                }
                // These three fields are non-null strings. If any one is non-empty, all three are
                // encoded, so an empty device or agent then makes toInt() throw and zeroes the
                // whole result.
                if (contractDataSaleDate.isNotEmpty() || contractDataSaleDevice.isNotEmpty() || contractDataSaleAgent.isNotEmpty()) {
                    mask.append("1")
                    nibbles += AppLogger.encodeDate(contractDataSaleDate)
                    nibbles += IntBitEncoder.encode(
                        contractDataSaleDevice.toInt(),
                        16
                    )
                    nibbles += IntBitEncoder.encode(
                        contractDataSaleAgent.toInt(),
                        8
                    )
                } else {
                    mask.append("0")
                }
                // The same all-or-nothing rule holds for this group: pay method (11 bits), price
                // (16 bits) and receipt flag (1 bit) must all be numeric once any of them is set.
                if (contractDataPayMethod.isNotEmpty() || contractDataPriceAmount.isNotEmpty() || contractDataReceiptDelivered.isNotEmpty()) {
                    mask.append("1")
                    nibbles += IntBitEncoder.encode(
                        contractDataPayMethod.toInt(),
                        11
                    )
                    nibbles += IntBitEncoder.encode(
                        contractDataPriceAmount.toInt(),
                        16
                    )
                    nibbles += IntBitEncoder.encode(
                        contractDataReceiptDelivered.toInt(),
                        1
                    )
                } else {
                    mask.append("0")
                }
                if (!contractDataPassengerTotal.isNullOrEmpty()) {
                    mask.append("1")
                    nibbles += IntBitEncoder.encode(
                        contractDataPassengerTotal!!.toInt(),
                        6
                    )
                } else {
                    mask.append("0")
                }
                // The end period takes 14 bits and sold period 2 takes 8 bits here. Type "20"
                // writes the same sold period 2 field in 6 bits.
                if (!contractDataEndPeriod.isNullOrEmpty() || !contractDataSoldPeriod2.isNullOrEmpty()) {
                    mask.append("1")
                    nibbles += contractDataEndPeriod?.let {
                        IntBitEncoder.encode(
                            it.toInt(),
                            14
                        )
                    } ?: "0".repeat(14)
                    nibbles += contractDataSoldPeriod2?.let {
                        IntBitEncoder.encode(
                            it.toInt(),
                            8
                        )
                    } ?: "0".repeat(8)
                } else {
                    mask.append("0")
                }
                if (!contractDataSoldX.isNullOrEmpty() || !contractDataDebitSoldX.isNullOrEmpty()) {
                    mask.append("1")
                    nibbles += contractDataSoldX?.let {
                        IntBitEncoder.encode(
                            it.toInt(),
                            8
                        )
                    } ?: "0".repeat(8)
                    nibbles += contractDataDebitSoldX?.let {
                        IntBitEncoder.encode(
                            it.toInt(),
                            5
                        )
                    } ?: "0".repeat(5)
                } else {
                    mask.append("0")
                }
                // The vehicle-allowed field is 4 bits and the linked contract is 5 bits; each has
                // its own presence bit.
                if (!contractDataVehicleAllowed.isNullOrEmpty()) {
                    mask.append("1")
                    nibbles += IntBitEncoder.encode(
                        contractDataVehicleAllowed!!.toInt(),
                        4
                    )
                } else {
                    mask.append("0")
                }
                if (!contractDataLinkedContract.isNullOrEmpty()) {
                    mask.append("1")
                    nibbles += IntBitEncoder.encode(
                        contractDataLinkedContract!!.toInt(), 5
                    )
                } else {
                    mask.append("0")
                }
                // Start and end times use the same byte-based encoding as the type "50" end time.
                if (!contractValidityStartTime.isNullOrEmpty()) {
                    mask.append("1")
                    nibbles += ByteBitCodec.encode(AppLogger.toBytes(contractValidityStartTime!!))
                } else {
                    mask.append("0")
                }
                if (!contractValidityEndTime.isNullOrEmpty()) {
                    mask.append("1")
                    nibbles += ByteBitCodec.encode(AppLogger.toBytes(contractValidityEndTime!!))
                } else {
                    mask.append("0")
                }
                // The inhibition end date and the validity limit date each have their own bit and
                // use encodeDate.
                if (!contractDataEndInhibitionDate.isNullOrEmpty()) {
                    mask.append("1")
                    nibbles += AppLogger.encodeDate(contractDataEndInhibitionDate!!)
                } else {
                    mask.append("0")
                }
                if (!contractDataValidityLimitDate.isNullOrEmpty()) {
                    mask.append("1")
                    nibbles += AppLogger.encodeDate(contractDataValidityLimitDate!!)
                } else {
                    mask.append("0")
                }
                if (!contractDataJourneyLine1.isNullOrEmpty() || !contractDataJourneyLine2.isNullOrEmpty()) {
                    mask.append("1")
                    nibbles += contractDataJourneyLine1?.let {
                        IntBitEncoder.encode(
                            it.toInt(),
                            14
                        )
                    } ?: "0".repeat(14)
                    nibbles += contractDataJourneyLine2?.let {
                        IntBitEncoder.encode(
                            it.toInt(),
                            14
                        )
                    } ?: "0".repeat(14)
                } else {
                    mask.append("0")
                }
                // The validity journeys field is 16 bits wide.
                if (!contractDataValidityJourneys.isNullOrEmpty()) {
                    mask.append("1")
                    nibbles += contractDataValidityJourneys?.let {
                        IntBitEncoder.encode(
                            it.toInt(),
                            16
                        )
                    } ?: "0".repeat(16)
                } else {
                    mask.append("0")
                }
                // The secure device field is 32 bits wide but is parsed with toInt(), so values
                // above Int.MAX_VALUE throw.
                if (!contractDataSaleSecureDevice.isNullOrEmpty()) {
                    mask.append("1")
                    nibbles += contractDataSaleSecureDevice?.let {
                        IntBitEncoder.encode(
                            it.toInt(),
                            32
                        )
                    } ?: "0".repeat(32)
                } else {
                    mask.append("0")
                }
                // Reversal puts the flag of the last group checked (sale secure device) first and
                // the journey flag last.
                final_data.append(
                    mask.toString().reversed()
                )
                final_data
                    .append(nibbles)
            }
            "20" -> {
                // Type "20" repeats the first ten groups of type "46" in the same order, giving a
                // 10-bit mask. It differs only in writing sold period 2 in 6 bits instead of 8.
                val mask = StringBuilder()
                if (!contractDataJourneyOrigin.isNullOrEmpty() || !contractDataJourneyVia.isNullOrEmpty() || !contractDataJourneyDestination.isNullOrEmpty()) {
                    mask.append("1")
                    nibbles += contractDataJourneyOrigin?.let {
                        IntBitEncoder.encode(
                            it.toInt(),
                            16
                        )
                    } ?: "0".repeat(16)
                    nibbles += contractDataJourneyVia?.let {
                        IntBitEncoder.encode(
                            it.toInt(),
                            16
                        )
                    } ?: "0".repeat(16)
                    nibbles += contractDataJourneyDestination?.let {
                        IntBitEncoder.encode(
                            it.toInt(),
                            16
                        )
                    } ?: "0".repeat(16)
                } else {
                    mask.append("0")
                }
                if (!contractDataJourneyOrigin2.isNullOrEmpty() || !contractDataJourneyDestination2.isNullOrEmpty()) {
                    mask.append("1")
                    nibbles += contractDataJourneyOrigin2?.let {
                        IntBitEncoder.encode(
                            it.toInt(),
                            16
                        )
                    } ?: "0".repeat(16)
                    nibbles += contractDataJourneyDestination2?.let {
                        IntBitEncoder.encode(
                            it.toInt(),
                            16
                        )
                    } ?: "0".repeat(16)
                } else {
                    mask.append("0")
                }
                if (!contractDataValidityZone1.isNullOrEmpty() || !contractDataValidityZone2.isNullOrEmpty()) {
                    mask.append("1")
                    nibbles += contractDataValidityZone1?.let {
                        IntBitEncoder.encode(
                            it.toInt(),
                            8
                        )
                    } ?: "0".repeat(8)
                    nibbles += contractDataValidityZone2?.let {
                        IntBitEncoder.encode(
                            it.toInt(),
                            8
                        )
                    } ?: "0".repeat(8)
                } else {
                    mask.append("0")
                }
                // The all-or-nothing rule from type "46" applies here too: once any sale field is
                // set, device and agent must both be numeric.
                if (contractDataSaleDate.isNotEmpty() || contractDataSaleDevice.isNotEmpty() || contractDataSaleAgent.isNotEmpty()) {
                    mask.append("1")
                    nibbles += AppLogger.encodeDate(contractDataSaleDate)
                    nibbles += IntBitEncoder.encode(
                        contractDataSaleDevice.toInt(),
                        16
                    )
                    nibbles += IntBitEncoder.encode(
                        contractDataSaleAgent.toInt(),
                        8
                    )
                } else {
                    mask.append("0")
                }
                if (contractDataPayMethod.isNotEmpty() || contractDataPriceAmount.isNotEmpty() || contractDataReceiptDelivered.isNotEmpty()) {
                    mask.append("1")
                    nibbles += IntBitEncoder.encode(
                        contractDataPayMethod.toInt(),
                        11
                    )
                    nibbles += IntBitEncoder.encode(
                        contractDataPriceAmount.toInt(),
                        16
                    )
                    nibbles += IntBitEncoder.encode(
                        contractDataReceiptDelivered.toInt(),
                        1
                    )
                } else {
                    mask.append("0")
                }
                if (!contractDataPassengerTotal.isNullOrEmpty()) {
                    mask.append("1")
                    nibbles += IntBitEncoder.encode(
                        contractDataPassengerTotal!!.toInt(),
                        6
                    )
                } else {
                    mask.append("0")
                }
                if (!contractDataEndPeriod.isNullOrEmpty() || !contractDataSoldPeriod2.isNullOrEmpty()) {
                    mask.append("1")
                    nibbles += contractDataEndPeriod?.let {
                        IntBitEncoder.encode(
                            it.toInt(),
                            14
                        )
                    } ?: "0".repeat(14)
                    // This field is 6 bits here, while the type "46" block writes it in 8.
                    nibbles += contractDataSoldPeriod2?.let {
                        IntBitEncoder.encode(
                            it.toInt(),
                            6
                        )
                    } ?: "0".repeat(6)
                } else {
                    mask.append("0")
                }
                if (!contractDataSoldX.isNullOrEmpty() || !contractDataDebitSoldX.isNullOrEmpty()) {
                    mask.append("1")
                    nibbles += contractDataSoldX?.let {
                        IntBitEncoder.encode(
                            it.toInt(),
                            8
                        )
                    } ?: "0".repeat(8)
                    nibbles += contractDataDebitSoldX?.let {
                        IntBitEncoder.encode(
                            it.toInt(),
                            5
                        )
                    } ?: "0".repeat(5)
                } else {
                    mask.append("0")
                }
                if (!contractDataVehicleAllowed.isNullOrEmpty()) {
                    mask.append("1")
                    nibbles += IntBitEncoder.encode(
                        contractDataVehicleAllowed!!.toInt(),
                        4
                    )
                } else {
                    mask.append("0")
                }
                if (!contractDataLinkedContract.isNullOrEmpty()) {
                    mask.append("1")
                    nibbles += IntBitEncoder.encode(
                        contractDataLinkedContract!!.toInt(), 5
                    )
                } else {
                    mask.append("0")
                }
                final_data.append(
                    mask.toString().reversed()
                )
                final_data
                    .append(nibbles)
            }
            "17" -> {

                // Type "17" has no mask; every field is written at a fixed width, with zeros for
                // nulls. The fixed widths add up to 287 bits, plus whatever encodeDate produces
                // for the sale date.
                nibbles += contractDataValidityJourneys?.let { IntBitEncoder.encode(it.toInt(), 16) } ?: "0".repeat(16)
                nibbles += contractDataJourneyOrigin?.let { IntBitEncoder.encode(it.toInt(), 16) } ?: "0".repeat(16)
                nibbles += contractDataJourneyDestination?.let { IntBitEncoder.encode(it.toInt(), 16) } ?: "0".repeat(16)
                nibbles += contractDataJourneyVia?.let { IntBitEncoder.encode(it.toInt(), 16) } ?: "0".repeat(16)
                nibbles += contractDataJourneyOrigin2?.let { IntBitEncoder.encode(it.toInt(), 16) } ?: "0".repeat(16)
                nibbles += contractDataJourneyDestination2?.let { IntBitEncoder.encode(it.toInt(), 16) } ?: "0".repeat(16)
                nibbles += contractDataJourneyDistance?.let { IntBitEncoder.encode(it.toInt(), 16) } ?: "0".repeat(16)
                nibbles += contractDataValidityZoneOrigin?.let { IntBitEncoder.encode(it.toInt(), 8) } ?: "0".repeat(8)
                nibbles += contractDataValidityZoneDestination?.let { IntBitEncoder.encode(it.toInt(), 8) } ?: "0".repeat(8)

                // Pay method, price, sale date, agent, device and receipt are non-null strings
                // written unconditionally, so an empty or non-numeric value fails the whole
                // encoding.
                nibbles += IntBitEncoder.encode(contractDataPayMethod.toInt(), 11)
                nibbles += IntBitEncoder.encode(contractDataPriceAmount.toInt(), 16)
                nibbles += AppLogger.encodeDate(contractDataSaleDate)
                nibbles += IntBitEncoder.encode(contractDataSaleAgent.toInt(), 8)
                nibbles += IntBitEncoder.encode(contractDataSaleDevice.toInt(), 16)

                nibbles += contractDataLinkedContract?.let { IntBitEncoder.encode(it.toInt(), 5) } ?: "0".repeat(5)
                nibbles += IntBitEncoder.encode(contractDataReceiptDelivered.toInt(), 1)
                nibbles += contractDataException?.let { IntBitEncoder.encode(it.toInt(), 2) } ?: "0".repeat(2)

                // Proxy (20 bits), type (4), rate (7) and amount (16) follow the exception field
                // in this fixed order.
                nibbles += contractDataProxy?.let { IntBitEncoder.encode(it.toInt(), 20) } ?: "0".repeat(20)
                nibbles += contractDataType?.let { IntBitEncoder.encode(it.toInt(), 4) } ?: "0".repeat(4)
                nibbles += contractDataRate?.let { IntBitEncoder.encode(it.toInt(), 7) } ?: "0".repeat(7)
                nibbles += contractDataAmount?.let { IntBitEncoder.encode(it.toInt(), 16) } ?: "0".repeat(16)
                // The 47-bit width is larger than Int can fill, so the number is read as a Long.
                nibbles += contractDataNumber?.let { IntBitEncoder.encode(it.toLong(), 47) } ?: "0".repeat(47)
                nibbles += contractDataProxyReversion?.let { IntBitEncoder.encode(it.toInt(), 2) } ?: "0".repeat(2)
                nibbles += contractDataVehicleAllowed?.let { IntBitEncoder.encode(it.toInt(), 4) } ?: "0".repeat(4)
                final_data.append(nibbles)
            }
            else -> throw Exception("Unknown contract type")
        }

        // Each nibble is 4 bits, so for example nibbleCount 58 allows 232 bits.
        val maxBitsLength = nibbleCount * 4

        // With a 232-bit budget, a 250-bit result loses its last 18 bits and a 200-bit result gets
        // 32 zero bits appended. Either way the length sent to pack is exactly nibbleCount * 4.
        if (final_data.length > maxBitsLength) {
            final_data.setLength(maxBitsLength)
        } else if (final_data.length < maxBitsLength) {
            final_data.append("0".repeat(maxBitsLength - final_data.length))
        }

        // The exact-length bit string is packed by AppLogger.pack. If the packed form is shorter
        // than nibbleCount, "0" characters are appended on the right until it reaches nibbleCount.
        var final_data_stripped = AppLogger.pack(final_data.toString())

        if (final_data_stripped.length < nibbleCount) {
            final_data_stripped += "0".repeat(nibbleCount - final_data_stripped.length)
        }

        return final_data_stripped
    } catch (e: Exception) {
        return "0".repeat(nibbleCount)
    }
}

/**
 * Returns the end date combined with the end time when both are non-empty, the date alone when
 * only the date is set, and null when there is no end date or DateParser throws.
 */
fun CardContract.parseValidityEndDate(): Date? {

    try {
        // Comparing against false excludes both null and empty, since the safe call on null yields
        // null, which is not equal to false.
        if (contractValidityEndDate?.isEmpty() == false &&
            contractValidityEndTime?.isEmpty() == false
        ) {
            // Date and time are joined with a single space, so DateParser must accept that
            // combined form; otherwise the catch returns null.
            return DateParser.parse(contractValidityEndDate + " "
                    + contractValidityEndTime)
        }

        // A missing or empty time falls back to parsing the date alone.
        if (contractValidityEndDate?.isEmpty() == false) {
            return DateParser.parse(contractValidityEndDate)
        }

        return null
    } catch (e: Exception) {
        // Any parse failure returns null, the same value as a missing date.
        return null
    }

}

/**
 * Mirrors parseValidityEndDate for the start date and start time, with the same fallback and null
 * rules.
 */
fun CardContract.parseValidityStartDate(): Date? {

    try {
        if (contractValidityStartDate?.isEmpty() == false &&
            contractValidityStartTime?.isEmpty() == false
        ) {
            return DateParser.parse(contractValidityStartDate + " "
                    + contractValidityStartTime)
        }

        if (contractValidityStartDate?.isEmpty() == false) {
            return DateParser.parse(contractValidityStartDate)
        }

        return null
    } catch (e: Exception) {
        return null
    }

}

/**
 * Returns true when the end date is missing or empty, or when it parses to the fixed day compared
 * below. Returns false otherwise, including when parsing throws.
 */
fun CardContract.isDefaultEndDate(): Boolean {

    try {
        // A contract with no end date at all is treated as having the default end date.
        if (contractValidityEndDate.isNullOrEmpty()) {
            return true
        }

        // The parsed date is formatted back as day/month/two-digit year, so any time of day is
        // dropped before the comparison.
        val date_f = SimpleDateFormat("dd/MM/yy", Locale.FRANCE)
        val nd = date_f.format(DateParser.parse(contractValidityEndDate))

        // Only the day, month and last two digits of the year are compared, so a date on that day
        // and month in any year ending in 97 also matches.
        if (nd == "01/01/97") {
            return true
        }

        return false
    } catch (e: Exception) {
        // An end date that is present but cannot be parsed counts as non-default, while an absent
        // one counts as default.
        return false
    }

}
