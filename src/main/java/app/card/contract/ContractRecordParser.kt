/*
 * Decodes one contract record, read by bit offset and width through RecordFieldReader, into a
 * CardContract, links it to a loaded tariff and works out when the contract stops being valid.
 * parseContract reads a fixed header, then walks a single cursor through optional fields. Bitmaps,
 * read reversed, say which of those fields are present, and each contract type, taken from the
 * best-contracts list entry, has its own layout. It then joins the validity end date with either
 * an end time from the record or midnight of the next day, stores that instant in milliseconds and
 * passes it, with priority and status, to isTariffExpired. The object keeps no state, and a
 * failure outside the guarded bit-4 end-date parse makes parseContract return null.
 */
package app.card.contract

import app.card.codec.isDefaultEndDate
import app.card.codec.TariffTypeChecker
import app.card.record.RecordFieldReader
import app.card.record.AppLogger
import com.minevel.calypsomodule.a.CompactFormat
import com.minevel.calypsomodule.card.CardBestContractList
import com.minevel.calypsomodule.card.CardContract
import com.minevel.calypsomodule.data.MinimizedSdkTariff
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.joda.time.DateTime
import org.joda.time.Instant

/**
 * Pure stateless parser that translates a binary contract record into a [CardContract].
 */
object ContractRecordParser {

    /**
     * Returns the decoded contract, or null when any read or parse outside the inner end-date try
     * throws. Header fields sit at fixed offsets. Everything from bit 63 on is found through the
     * running cursor currentIndexInContractString, which each present field must advance by
     * exactly its width, so changing one width shifts every later field. Which type-specific
     * layout is used depends only on the tariff structure copied from the list entry.
     */
    @JvmStatic
    fun parseContract(
        subBestContract: CardBestContractList.CardSubBestContractList,
        contract: String,
        loadedTariffs: Array<MinimizedSdkTariff>
    ): CardContract? {
        // Logging sits in its own try, so a logger failure cannot abort parsing before it starts.
        try {
            AppLogger.debug("PARSING CONTRACT & $contract")
        } catch (e: Exception) {
        }
        try {
            val cardcontract = CardContract()

            // Defaults to the current moment. It keeps that value when no end date is read or the
            // end-date parse fails, so the final step usually turns it into midnight at the start
            // of tomorrow.
            var cardEndValidityDate = java.util.Date()

            // Stays empty unless type 46 supplies a validity end time. Whether it is empty later
            // decides between adding a day to the end date and applying the read time to it.
            var foundValidityEndTime = ""


            //Taking contract tariff structure from contracts list
            cardcontract.contractType = subBestContract.contractListTariffStructure


            //Taking contract priority from contracts list
            cardcontract.priorityContract = subBestContract.contractListTariffPriority


            //Contract Bitmap
            val contractBitmap = RecordFieldReader.readBits(contract, 0, 7)
            // Reversing lets index i test the i-th bit counted from the last one read. Example: a
            // read value of 0011000 reverses to 0001100, so indexes 3 and 4 are 1, and both the
            // passenger class and the validity-date mask follow the serial.
            val invertedContractBitmap = java.lang.StringBuilder(contractBitmap).reverse().toString()

            //Taking contract provider from contract
            cardcontract.contractProvider = RecordFieldReader.readField(contract, 7, 8)


            //Taking contract TariffID
            val tariffID = RecordFieldReader.readField(contract, 15, 16)
            cardcontract.linkedTariffId = tariffID



            // Gathers every loaded tariff with this ID, in array order. Several entries may share
            // one ID and differ only in provider.
            val instances: ArrayList<MinimizedSdkTariff> = java.util.ArrayList()

            //Local loop to search all tariffs with tariff Id read above
            for (i in loadedTariffs.indices) {
                val currentTariff: MinimizedSdkTariff = loadedTariffs.get(i)
                if (currentTariff.tariffId == tariffID) {
                    instances.add(currentTariff)
                }
            }

            //Now we have all tariffs with tariffID
            //We will check if one of them has contractTariffProvider of length > 0
            var filledCount = 0
            if (!instances.isEmpty()) {

                //Search if one of the tariffs has contractTariffProvider of length > 0
                for (i in instances.indices) {
                    if (instances.get(i).contractTariffProvider.length > 0) {
                        filledCount++
                    }
                }
            }
            //If yes, search for one tariff that has as contractTariffProvider the contractProvider read earlier
            if (filledCount > 0) {
                var tariffThatNedeedTobeSet: MinimizedSdkTariff? = null
                val potentialTariffs: ArrayList<MinimizedSdkTariff> = java.util.ArrayList()
                for (i in instances.indices) {
                    if (instances.get(i).contractTariffProvider == cardcontract.contractProvider) {
                        potentialTariffs.add(instances.get(i))
                    }
                }
                // When several candidates share both the ID and the provider, the first in
                // loadedTariffs order wins.
                tariffThatNedeedTobeSet = potentialTariffs.firstOrNull()
                cardcontract.contractTariff = tariffThatNedeedTobeSet

            } else {
                //If no we take any tariff with tariffID and set as tariff instance
                var correctInstance: MinimizedSdkTariff? = null
                // No candidate names a provider, so the first one with the ID is taken. With no
                // candidates at all this is null.
                correctInstance =  instances.firstOrNull()

                cardcontract.contractTariff = correctInstance
            }

            // A missing tariff is only logged. Parsing goes on, and isTariffExpired then judges
            // the contract by end date, priority and status.
            if (cardcontract.contractTariff == null) {
                AppLogger.debug("TARIFF ELEMENT INSTANCE IS NULL FOR TARIFF ID " + tariffID + " AND CONTRACT TARIFF PROVIDER " + cardcontract.contractProvider)
            }


            //Set contract serial number
            cardcontract.contractSerialNumber = RecordFieldReader.readField(contract, 31, 32)


            // Optional fields start right after the 32-bit serial that begins at 31.
            var currentIndexInContractString = 63
            // Main bitmap bit 3 announces an 8-bit passenger class.
            if (invertedContractBitmap[3] == '1') {
                //Set contract passenger class
                cardcontract.contractPassengerClass = RecordFieldReader.readField(contract, currentIndexInContractString, 8)
                currentIndexInContractString += 8
            }
            // Bit 4 announces a 2-bit presence mask for the start and end dates. Each date, when
            // present, is a 14-bit compact date.
            if (invertedContractBitmap[4] == '1') {
                //Validitiy start date and validity end date
                val validityDatesBits = RecordFieldReader.readBits(contract, currentIndexInContractString, 2)
                currentIndexInContractString += 2

                val invertedDatesBits = java.lang.StringBuilder(validityDatesBits).reverse().toString()

                //Validity start date presence
                if (invertedDatesBits[0] == '1') {
                    // The start date is kept as the text returned by readDate and plays no part in
                    // the expiry computation.
                    cardcontract.contractValidityStartDate = RecordFieldReader.readDate(contract, currentIndexInContractString, CompactFormat.DateCompact)
                    currentIndexInContractString += 14
                }

                //Validity end date presence
                AppLogger.debug("WE WILL CHECK FOR A VALIDITY END DATE IN CONTRACT")
                // The end date is parsed twice. The first parse uses the device locale and sets
                // the instant used for expiry. The second uses the French locale and produces the
                // dd/MM/yyyy display text. The cursor moves past the 14 bits as soon as they are
                // read, so a parse failure leaves later fields aligned.
                if (invertedDatesBits[1] == '1') {
                    // This inner try keeps a malformed end date from discarding the whole
                    // contract. cardEndValidityDate then keeps the value it had before.
                    try {
                        val validityEndDateText = RecordFieldReader.readDate(contract, currentIndexInContractString, CompactFormat.DateCompact)
                        currentIndexInContractString += 14
                        // With the dd/MM/yy pattern, readDate's compact-date text must have that
                        // shape for the parse to succeed. SimpleDateFormat places a two-digit year
                        // between 80 years before and 20 years after the moment the format is
                        // created, so 31/12/25 becomes 31 December 2025 at local midnight.
                        val parserPattern = SimpleDateFormat("dd/MM/yy", Locale.getDefault())
                        val parsedEndDate: java.util.Date? = parserPattern.parse(validityEndDateText)
                        if (parsedEndDate != null) {
                            cardEndValidityDate = parsedEndDate
                        }
                        AppLogger.debug("VALIDITY END DATE FOUND : $validityEndDateText")
                        val previousPattern = SimpleDateFormat("dd/MM/yy", Locale.FRANCE)
                        val previousEndValidityDate: java.util.Date? = previousPattern.parse(validityEndDateText)
                        if (previousEndValidityDate != null) {
                            try {
                                // Example: the text 05/03/24 is stored as 05/03/2024. A failure
                                // here leaves contractValidityEndDate unset but keeps the expiry
                                // instant parsed above.
                                val targetPattern = SimpleDateFormat("dd/MM/yyyy", Locale.FRANCE)
                                cardcontract.contractValidityEndDate = targetPattern.format(previousEndValidityDate)
                            } catch (e: Exception) {
                            }
                        }
                        AppLogger.debug("THERE IS A VALIDITY END DATE IN CONTRACT BASIC $validityEndDateText")
                        AppLogger.debug("THERE IS A VALIDITY END DATE IN CONTRACT $cardEndValidityDate")
                    } catch (e: Exception) {
                        //Bad validity end date
                    }
                }
            }
            if (invertedContractBitmap[5] == '1') {
                // readStatus takes the offset before the record, unlike readField. The 8-bit
                // status is the only input to the revert flag used for expiry, and when bit 5 is
                // clear the status is never read.
                cardcontract.contractStatus = RecordFieldReader.readStatus(currentIndexInContractString, contract)
                AppLogger.debug("CONTRACT STATUS " + cardcontract.contractStatus)
                currentIndexInContractString += 8
            }

            // Type 17 has no data bitmap. Every field sits at a fixed offset from the cursor, each
            // offset being the previous one plus its width, with the 14-bit sale date spanning 155
            // to 169, and the last field ends 301 bits on. The cursor is not moved because nothing
            // is read after these fields.
            if (cardcontract.contractType.equals("17")) {
                cardcontract.contractDataValidityJourneys = RecordFieldReader.readField(contract, currentIndexInContractString, 16)
                cardcontract.contractDataJourneyOrigin = RecordFieldReader.readField(contract, currentIndexInContractString + 16, 16)
                cardcontract.contractDataJourneyDestination =
                    RecordFieldReader.readField(contract, currentIndexInContractString + 32, 16)
                cardcontract.contractDataJourneyVia = RecordFieldReader.readField(contract, currentIndexInContractString + 48, 16)
                cardcontract.contractDataJourneyOrigin2 = RecordFieldReader.readField(contract, currentIndexInContractString + 64, 16)
                cardcontract.contractDataJourneyDestination2 =
                    RecordFieldReader.readField(contract, currentIndexInContractString + 80, 16)
                cardcontract.contractDataJourneyDistance = RecordFieldReader.readField(contract, currentIndexInContractString + 96, 16)
                cardcontract.contractDataValidityZoneOrigin = RecordFieldReader.readField(contract, currentIndexInContractString + 112, 8)
                cardcontract.contractDataValidityZoneDestination = RecordFieldReader.readField(contract, currentIndexInContractString + 120, 8)
                cardcontract.contractDataPayMethod = RecordFieldReader.readField(contract, currentIndexInContractString + 128, 11)
                cardcontract.contractDataPriceAmount = RecordFieldReader.readField(contract, currentIndexInContractString + 139, 16)
                cardcontract.contractDataSaleDate = RecordFieldReader.readDate(contract, currentIndexInContractString + 155, CompactFormat.DateCompact)
                cardcontract.contractDataSaleAgent = RecordFieldReader.readField(contract, currentIndexInContractString + 169, 8)
                cardcontract.contractDataSaleDevice = RecordFieldReader.readField(contract, currentIndexInContractString + 177, 16)
                cardcontract.contractDataLinkedContract = RecordFieldReader.readField(contract, currentIndexInContractString + 193, 5)
                cardcontract.contractDataReceiptDelivered = RecordFieldReader.readField(contract, currentIndexInContractString + 198, 1)
                cardcontract.contractDataException = RecordFieldReader.readField(contract, currentIndexInContractString + 199, 2)
                cardcontract.contractDataProxy = RecordFieldReader.readField(contract, currentIndexInContractString + 201, 20)
                cardcontract.contractDataType = RecordFieldReader.readField(contract, currentIndexInContractString + 221, 4)
                cardcontract.contractDataRate = RecordFieldReader.readField(contract, currentIndexInContractString + 225, 7)
                cardcontract.contractDataAmount = RecordFieldReader.readField(contract, currentIndexInContractString + 232, 16)
                cardcontract.contractDataNumber = RecordFieldReader.readField(contract, currentIndexInContractString + 248, 47)
                cardcontract.contractDataProxyReversion = RecordFieldReader.readField(contract, currentIndexInContractString + 295, 2)
                cardcontract.contractDataVehicleAllowed = RecordFieldReader.readField(contract, currentIndexInContractString + 297, 4)
            } else if (cardcontract.contractType.equals("20")) {
                // Type 20 carries a 10-bit data bitmap. After reversal, index i says whether group
                // i is present. Groups are read in index order, and each moves the cursor by its
                // total width.
                val contractDataBitmap = RecordFieldReader.readBits(contract, currentIndexInContractString, 10)
                currentIndexInContractString += 10

                val invertedContractData = java.lang.StringBuilder(contractDataBitmap).reverse().toString()

                //Journey elements
                if (invertedContractData[0] == '1') {
                    cardcontract.contractDataJourneyOrigin = RecordFieldReader.readField(contract, currentIndexInContractString, 16)
                    cardcontract.contractDataJourneyVia = RecordFieldReader.readField(contract, currentIndexInContractString + 16, 16)
                    cardcontract.contractDataJourneyDestination =
                        RecordFieldReader.readField(contract, currentIndexInContractString + 32, 16)
                    currentIndexInContractString += 48
                }
                if (invertedContractData[1] == '1') {
                    cardcontract.contractDataJourneyOrigin2 = RecordFieldReader.readField(contract, currentIndexInContractString, 16)
                    cardcontract.contractDataJourneyDestination2 =
                        RecordFieldReader.readField(contract, currentIndexInContractString + 16, 16)
                    currentIndexInContractString += 32
                }
                if (invertedContractData[2] == '1') {
                    cardcontract.contractDataValidityZone1 = RecordFieldReader.readField(contract, currentIndexInContractString, 8)
                    cardcontract.contractDataValidityZone2 = RecordFieldReader.readField(contract, currentIndexInContractString + 8, 8)
                    currentIndexInContractString += 16
                }
                // Sale group: a 14-bit date, a 16-bit device and an 8-bit agent, 38 bits in all.
                if (invertedContractData[3] == '1') {
                    cardcontract.contractDataSaleDate = RecordFieldReader.readDate(contract, currentIndexInContractString, CompactFormat.DateCompact)
                    cardcontract.contractDataSaleDevice = RecordFieldReader.readField(contract, currentIndexInContractString + 14, 16)
                    cardcontract.contractDataSaleAgent = RecordFieldReader.readField(contract, currentIndexInContractString + 30, 8)
                    currentIndexInContractString += 38
                }
                // Payment group: 11 + 16 + 1 = 28 bits.
                if (invertedContractData[4] == '1') {
                    cardcontract.contractDataPayMethod = RecordFieldReader.readField(contract, currentIndexInContractString, 11)
                    cardcontract.contractDataPriceAmount = RecordFieldReader.readField(contract, currentIndexInContractString + 11, 16)
                    cardcontract.contractDataReceiptDelivered =
                        RecordFieldReader.readField(contract, currentIndexInContractString + 27, 1)
                    currentIndexInContractString += 28
                }
                if (invertedContractData[5] == '1') {
                    cardcontract.contractDataPassengerTotal = RecordFieldReader.readField(contract, currentIndexInContractString, 6)
                    currentIndexInContractString += 6
                }
                // In type 20 the second sold-period field is 6 bits wide, so this group takes 20
                // bits. Type 46 uses 8 bits, so its group takes 22.
                if (invertedContractData[6] == '1') {
                    cardcontract.contractDataEndPeriod = RecordFieldReader.readField(contract, currentIndexInContractString, 14)
                    cardcontract.contractDataSoldPeriod2 = RecordFieldReader.readField(contract, currentIndexInContractString + 14, 6)
                    currentIndexInContractString += 20
                }
                if (invertedContractData[7] == '1') {
                    cardcontract.contractDataSoldX = RecordFieldReader.readField(contract, currentIndexInContractString, 8)
                    cardcontract.contractDataDebitSoldX = RecordFieldReader.readField(contract, currentIndexInContractString + 8, 5)
                    currentIndexInContractString += 13
                }
                if (invertedContractData[8] == '1') {
                    cardcontract.contractDataVehicleAllowed = RecordFieldReader.readField(contract, currentIndexInContractString, 4)
                    currentIndexInContractString += 4
                }
                // This is the last group, so the cursor is not advanced after it.
                if (invertedContractData[9] == '1') {
                    cardcontract.contractDataLinkedContract = RecordFieldReader.readField(contract, currentIndexInContractString, 5)
                }
            } else if (cardcontract.contractType == "46") {


                // Type 46 uses a 17-bit data bitmap. Its groups 0 to 9 share type 20's layout,
                // except for the 8-bit sold period in group 6. Groups 10 to 16 add times, dates,
                // lines, a journey count and a 32-bit field.
                val contractDataBitmap = RecordFieldReader.readBits(contract, currentIndexInContractString, 17)
                currentIndexInContractString += 17

                val invertedContractData = java.lang.StringBuilder(contractDataBitmap).reverse().toString()

                if (invertedContractData[0] == '1') {
                    cardcontract.contractDataJourneyOrigin = RecordFieldReader.readField(contract, currentIndexInContractString, 16)
                    cardcontract.contractDataJourneyVia = RecordFieldReader.readField(contract, currentIndexInContractString + 16, 16)
                    cardcontract.contractDataJourneyDestination =
                        RecordFieldReader.readField(contract, currentIndexInContractString + 32, 16)
                    currentIndexInContractString += 48
                }
                if (invertedContractData[1] == '1') {
                    cardcontract.contractDataJourneyOrigin2 = RecordFieldReader.readField(contract, currentIndexInContractString, 16)
                    cardcontract.contractDataJourneyDestination2 =
                        RecordFieldReader.readField(contract, currentIndexInContractString + 16, 16)
                    currentIndexInContractString += 32
                }
                if (invertedContractData[2] == '1') {
                    cardcontract.contractDataValidityZone1 = RecordFieldReader.readField(contract, currentIndexInContractString, 8)
                    cardcontract.contractDataValidityZone2 = RecordFieldReader.readField(contract, currentIndexInContractString + 8, 8)
                    currentIndexInContractString += 16
                }
                if (invertedContractData[3] == '1') {
                    cardcontract.contractDataSaleDate = RecordFieldReader.readDate(contract, currentIndexInContractString, CompactFormat.DateCompact)
                    cardcontract.contractDataSaleDevice = RecordFieldReader.readField(contract, currentIndexInContractString + 14, 16)
                    cardcontract.contractDataSaleAgent = RecordFieldReader.readField(contract, currentIndexInContractString + 30, 8)
                    currentIndexInContractString += 38
                }
                if (invertedContractData[4] == '1') {
                    cardcontract.contractDataPayMethod = RecordFieldReader.readField(contract, currentIndexInContractString, 11)
                    cardcontract.contractDataPriceAmount = RecordFieldReader.readField(contract, currentIndexInContractString + 11, 16)
                    cardcontract.contractDataReceiptDelivered =
                        RecordFieldReader.readField(contract, currentIndexInContractString + 27, 1)
                    currentIndexInContractString += 28
                }
                if (invertedContractData[5] == '1') {
                    cardcontract.contractDataPassengerTotal = RecordFieldReader.readField(contract, currentIndexInContractString, 6)
                    currentIndexInContractString += 6
                }
                if (invertedContractData[6] == '1') {
                    cardcontract.contractDataEndPeriod = RecordFieldReader.readField(contract, currentIndexInContractString, 14)
                    cardcontract.contractDataSoldPeriod2 = RecordFieldReader.readField(contract, currentIndexInContractString + 14, 8)
                    currentIndexInContractString += 22
                }
                if (invertedContractData[7] == '1') {
                    cardcontract.contractDataSoldX = RecordFieldReader.readField(contract, currentIndexInContractString, 8)
                    cardcontract.contractDataDebitSoldX = RecordFieldReader.readField(contract, currentIndexInContractString + 8, 5)
                    currentIndexInContractString += 13
                }
                if (invertedContractData[8] == '1') {
                    cardcontract.contractDataVehicleAllowed = RecordFieldReader.readField(contract, currentIndexInContractString, 4)
                    currentIndexInContractString += 4
                }
                if (invertedContractData[9] == '1') {
                    cardcontract.contractDataLinkedContract = RecordFieldReader.readField(contract, currentIndexInContractString, 5)
                    currentIndexInContractString += 5
                }
                if (invertedContractData[10] == '1') {
                    AppLogger.debug("INDEX VALIDITY START TIME FOUND : " + currentIndexInContractString)

                    // The start time is an 11-bit compact time. It is stored only and does not
                    // enter the expiry computation.
                    cardcontract.contractValidityStartTime =
                        RecordFieldReader.readDate(contract, currentIndexInContractString, CompactFormat.TimeCompact)
                    currentIndexInContractString += 11
                }
                if (invertedContractData[11] == '1') {
                    AppLogger.debug("INDEX VALIDITY END TIME FOUND : " + currentIndexInContractString)
                    // Keeping the end time in foundValidityEndTime makes the final step apply this
                    // time to the end date instead of adding a day. The same 11 bits are decoded
                    // three times, once only for the log.
                    foundValidityEndTime = RecordFieldReader.readDate(contract, currentIndexInContractString, CompactFormat.TimeCompact)
                    cardcontract.contractValidityEndTime =
                        RecordFieldReader.readDate(contract, currentIndexInContractString, CompactFormat.TimeCompact)
                    AppLogger.debug("VALIDITY END TIME FOUND : " + RecordFieldReader.readDate(contract, currentIndexInContractString, CompactFormat.TimeCompact))

                    currentIndexInContractString += 11
                }
                // Groups 12 and 13 are 14-bit compact dates kept as text. Neither enters the
                // expiry result.
                if (invertedContractData[12] == '1') {
                    cardcontract.contractDataEndInhibitionDate =
                        RecordFieldReader.readDate(contract, currentIndexInContractString, CompactFormat.DateCompact)
                    currentIndexInContractString += 14
                }
                if (invertedContractData[13] == '1') {
                    cardcontract.contractDataValidityLimitDate =
                        RecordFieldReader.readDate(contract, currentIndexInContractString, CompactFormat.DateCompact)
                    currentIndexInContractString += 14
                }
                if (invertedContractData[14] == '1') {
                    // Two 14-bit line fields, 28 bits together.
                    cardcontract.contractDataJourneyLine1 = RecordFieldReader.readField(contract, currentIndexInContractString, 14)
                    cardcontract.contractDataJourneyLine2 = RecordFieldReader.readField(contract, currentIndexInContractString + 14, 14)
                    currentIndexInContractString += 28
                }
                if (invertedContractData[15] == '1') {
                    cardcontract.contractDataValidityJourneys = RecordFieldReader.readField(contract, currentIndexInContractString, 16)
                    currentIndexInContractString += 16
                }
                if (invertedContractData[16] == '1') {
                    // This 32-bit field closes the layout, so the cursor is left where it is.
                    cardcontract.contractDataSaleSecureDevice = RecordFieldReader.readField(contract, currentIndexInContractString, 32)

                }

            } else if (cardcontract.contractType.equals("50")) {

                //Validity end date
                if (invertedContractBitmap[6] == '1') {
                    // Only type 50 looks at main bitmap bit 6, which announces a 46-bit block: a
                    // 14-bit end date, a 14-bit grey list, a 16-bit chrono and a 2-bit flag.
                    // Unlike the end date behind bit 4, a parse failure here is not caught
                    // locally. It reaches the outer catch, and the whole contract comes back null.
                    val validityDates = RecordFieldReader.readDate(contract, currentIndexInContractString, CompactFormat.DateCompact)
                    val parserPattern = SimpleDateFormat("dd/MM/yy", Locale.getDefault())
                    val parsedEndDate: java.util.Date? = parserPattern.parse(validityDates)
                    if (parsedEndDate != null) {
                        cardEndValidityDate = parsedEndDate

                    }
                    AppLogger.debug("VALIDITY END DATE FOUND : $validityDates")
                    val previousPattern = SimpleDateFormat("dd/MM/yy", Locale.FRANCE)
                    val previousEndValidityDate: java.util.Date? = previousPattern.parse(validityDates)
                    if (previousEndValidityDate != null) {
                        try {
                            val targetPattern = SimpleDateFormat("dd/MM/yyyy", Locale.FRANCE)
                            cardcontract.contractValidityEndDate = targetPattern.format(previousEndValidityDate)
                        } catch (e: Exception) {
                            //Bad validity end date
                        }
                    }
                    AppLogger.debug("THERE IS A VALIDITY END DATE IN CONTRACT BASIC $validityDates")
                    AppLogger.debug("THERE IS A VALIDITY END DATE IN CONTRACT $cardEndValidityDate")

                    // Moves past the 14-bit date read above before reading the rest of the block.
                    currentIndexInContractString += 14
                    // These three are kept as the raw bit strings from readBits, not as values
                    // from readField.
                    val greyListBits: String = RecordFieldReader.readBits(contract, currentIndexInContractString, 14)
                    currentIndexInContractString += 14
                    val chrono = RecordFieldReader.readBits(contract, currentIndexInContractString, 16)
                    currentIndexInContractString += 16
                    val flag: String = RecordFieldReader.readBits(contract, currentIndexInContractString, 2)
                    currentIndexInContractString += 2

                    cardcontract.contractDataGreyList = greyListBits
                    cardcontract.contractDataChrono = chrono
                    cardcontract.contractDataFlag = flag
                }

                //Contract data bitmap
                val contractDataBitmap = RecordFieldReader.readBits(contract, currentIndexInContractString, 16)
                currentIndexInContractString += 16

                val invertedContractData = java.lang.StringBuilder(contractDataBitmap).reverse().toString()
                AppLogger.debug("BITMAP $invertedContractData")

                if (invertedContractData[0] == '1') {
                    //SaleAgent
                    cardcontract.contractDataSaleAgent = RecordFieldReader.readField(contract, currentIndexInContractString, 8)
                    currentIndexInContractString += 8
                }
                //Journey elements
                if (invertedContractData[1] == '1') {
                    //JourneyOrigin
                    cardcontract.contractDataJourneyOrigin = RecordFieldReader.readField(contract, currentIndexInContractString, 14)
                    currentIndexInContractString += 14

                    //JourneydestinationCode
                    cardcontract.contractDataJourneyDestination = RecordFieldReader.readField(contract, currentIndexInContractString, 14)
                    currentIndexInContractString += 14

                    //JourneyVia
                    cardcontract.contractDataJourneyViaA = RecordFieldReader.readField(contract, currentIndexInContractString, 14)
                    currentIndexInContractString += 14
                }
                // Group 2 is 60 bits that are not stored, but the cursor must still pass them to
                // keep later groups aligned.
                if (invertedContractData[2] == '1') {
                    //Skip four 15-bit fields
                    currentIndexInContractString += 15
                    currentIndexInContractString += 15
                    currentIndexInContractString += 15
                    currentIndexInContractString += 15
                }
                if (invertedContractData[3] == '1') {
                    //SoldX
                    cardcontract.contractDataSoldX = RecordFieldReader.readField(contract, currentIndexInContractString, 8)
                    currentIndexInContractString += 8

                    //debitSoldX
                    cardcontract.contractDataDebitSoldX = RecordFieldReader.readField(contract, currentIndexInContractString, 5)
                    currentIndexInContractString += 5
                }
                // The purse and its debit take 19 + 16 = 35 bits.
                if (invertedContractData[4] == '1') {
                    //TPurse
                    cardcontract.contractDataTPurse = RecordFieldReader.readField(contract, currentIndexInContractString, 19)
                    currentIndexInContractString += 19

                    //debitTPurse
                    cardcontract.contractDataDebitTPurse = RecordFieldReader.readField(contract, currentIndexInContractString, 16)
                    currentIndexInContractString += 16
                }
                if (invertedContractData[5] == '1') {
                    //passengerTotal
                    cardcontract.contractDataPassengerTotal = RecordFieldReader.readField(contract, currentIndexInContractString, 6)
                    currentIndexInContractString += 6
                }
                if (invertedContractData[6] == '1') {
                    //EndPeriod
                    cardcontract.contractDataEndPeriod = RecordFieldReader.readField(contract, currentIndexInContractString, 14)
                    currentIndexInContractString += 14
                }
                if (invertedContractData[7] == '1') {
                    //geoZone1
                    cardcontract.contractDataGeoZone1 = RecordFieldReader.readField(contract, currentIndexInContractString, 6)
                    currentIndexInContractString += 6

                    //geoZone2
                    cardcontract.contractDataGeoZone2 = RecordFieldReader.readField(contract, currentIndexInContractString, 6)
                    currentIndexInContractString += 6

                    //geoZone3
                    cardcontract.contractDataGeoZone3 = RecordFieldReader.readField(contract, currentIndexInContractString, 6)
                    currentIndexInContractString += 6
                }
                if (invertedContractData[8] == '1') {
                    //zones
                    cardcontract.contractDataZones = RecordFieldReader.readField(contract, currentIndexInContractString, 6)
                    currentIndexInContractString += 6

                    //SoldZones
                    cardcontract.contractDataSoldZones = RecordFieldReader.readField(contract, currentIndexInContractString, 6)
                    currentIndexInContractString += 6
                }

                if (invertedContractData[9] == '1') {
                    //JourneyOrigin
                    cardcontract.contractDataJourneyOrigin_2 = RecordFieldReader.readField(contract, currentIndexInContractString, 14)
                    currentIndexInContractString += 14

                    //JourneydestinationCode
                    cardcontract.contractDataJourneyDestination_2 = RecordFieldReader.readField(contract, currentIndexInContractString, 14)
                    currentIndexInContractString += 14

                    //Second JourneyOrigin
                    cardcontract.contractDataJourneyOrigin_3 = RecordFieldReader.readField(contract, currentIndexInContractString, 14)
                    currentIndexInContractString += 14

                    cardcontract.contractDataJourneyDestination_3 = RecordFieldReader.readField(contract, currentIndexInContractString, 14)
                    currentIndexInContractString += 14
                }
                if (invertedContractData[10] == '1') {
                    //JourneyLine1
                    cardcontract.contractDataJourneyLine1 = RecordFieldReader.readField(contract, currentIndexInContractString, 14)
                    currentIndexInContractString += 14

                    //JourneyLine2
                    cardcontract.contractDataJourneyLine2 = RecordFieldReader.readField(contract, currentIndexInContractString, 14)
                    currentIndexInContractString += 14
                }
                if (invertedContractData[11] == '1') {
                    //restrictHebdo
                    cardcontract.contractDataRestrictHebdo = RecordFieldReader.readField(contract, currentIndexInContractString, 14)
                    currentIndexInContractString += 14
                }

                if (invertedContractData[12] == '1') {
                    // In type 50 the validity start date comes from data group 12, not from the
                    // date mask behind main bit 4.
                    cardcontract.contractValidityStartDate = RecordFieldReader.readDate(contract, currentIndexInContractString, CompactFormat.DateCompact)
                    currentIndexInContractString += 14
                }
                if (invertedContractData[13] == '1') {
                    // This end time is written only to contractValidityEndTime, not to
                    // foundValidityEndTime, so the final step still takes the add-a-day branch for
                    // type 50.
                    cardcontract.contractValidityEndTime = RecordFieldReader.readDate(contract, currentIndexInContractString, CompactFormat.TimeCompact)
                }
            }

            //Attach the end time to the validity end date
            val defaultTime = AppLogger.parseTime("00:00:00")


            //New category tariffs keep their end date when the contract has the default one
            var isNewTariffCategory: Boolean = false
            // Copied to a local so the nullable property can be smart-cast for the type checks.
            val contractTariff = cardcontract.contractTariff
            if (contractTariff != null) {
                // A tariff type in either category counts as new. The same test is repeated in
                // isTariffExpired.
                if (TariffTypeChecker.isCategoryOne(contractTariff.type) || TariffTypeChecker.isCategoryTwo(contractTariff.type)) {
                    isNewTariffCategory = true
                }
            }


            // For a new-category tariff whose contract has the default end date,
            // cardEndValidityDate is left exactly as parsed or defaulted, with no day added and no
            // time applied.
            if (isNewTariffCategory && cardcontract.isDefaultEndDate()) {

                //We do nothing as we already have end date
            } else if (foundValidityEndTime.isEmpty()) {

                //Shift the date with joda time
                val jodaDate = DateTime(Instant(cardEndValidityDate)).plusDays(1).toDate()

                //Attach default time to date
                val aDate = java.util.Calendar.getInstance(java.util.TimeZone.getDefault())
                // No end time was read, so the end date moves one day forward and its time of day
                // is set to 00:00:00. Example: an end date of 31/12/25, parsed as 31 December 2025
                // 00:00, becomes 1 January 2026 00:00:00, so the contract covers all of its last
                // day. With the default of now, the result is the start of tomorrow.
                val aTime = java.util.Calendar.getInstance(java.util.TimeZone.getDefault())

                aDate.setTime(jodaDate)
                aTime.setTime(defaultTime)

                // Only hour, minute and second are copied from aTime, so the calendar date in
                // aDate stays as set.
                aDate.set(java.util.Calendar.SECOND, aTime.get(java.util.Calendar.SECOND))
                aDate.set(java.util.Calendar.MINUTE, aTime.get(java.util.Calendar.MINUTE))
                aDate.set(java.util.Calendar.HOUR_OF_DAY, aTime.get(java.util.Calendar.HOUR_OF_DAY))

                cardEndValidityDate = aDate.getTime()
                AppLogger.debug("END VALIDITY DATE AND TIME FOR LOADED TARIFF $cardEndValidityDate")
            } else {

                //Take end date found before as date
                //And end Time found above as end time
                val aDate = java.util.Calendar.getInstance(java.util.TimeZone.getDefault())
                val aTime = java.util.Calendar.getInstance(java.util.TimeZone.getDefault())

                // An end time was read in type 46, so its time of day is applied to the end date
                // with no day added. Example: a time parsed as 18:30:00 on an end date of 31
                // December 2025 gives 31 December 2025 18:30:00.
                aTime.setTime(AppLogger.parseTime(foundValidityEndTime))
                aDate.setTime(cardEndValidityDate)

                aDate.set(java.util.Calendar.SECOND, aTime.get(java.util.Calendar.SECOND))
                aDate.set(java.util.Calendar.MINUTE, aTime.get(java.util.Calendar.MINUTE))
                aDate.set(java.util.Calendar.HOUR_OF_DAY, aTime.get(java.util.Calendar.HOUR_OF_DAY))

                cardEndValidityDate = aDate.getTime()

                AppLogger.debug("END VALIDITY DATE PLUS TIME $aDate")
            }
            // Stored as the count of milliseconds since the epoch, written as decimal text.
            val validityEndDateMillis = cardEndValidityDate.getTime().toString()
            cardcontract.contractValidityEndDateAndTimeInMs = validityEndDateMillis


            var is_revert = false
            // These four status strings set the revert flag, and any other status value leaves it
            // false.
            if (cardcontract.contractStatus == "3F" || cardcontract.contractStatus == "FF" || cardcontract.contractStatus == "OD" || cardcontract.contractStatus == "7F") {
                is_revert = true
            }

            // The revert flag is passed as 1 or 0. The expiry test compares against the same end
            // instant that was stored above.
            cardcontract.contractTariffIsExpired = isTariffExpired(cardcontract.contractTariff, cardEndValidityDate, cardcontract.priorityContract, if (is_revert) 1 else 0)

            return cardcontract
        } catch (e: Exception) {
            // Any exception from a field read, a type-50 date parse or the calendar step discards
            // the partly filled contract and returns null.
            return null
        }
    }

    /**
     * Returns true when the contract counts as expired, based on tariff category, end instant,
     * priority letter and revert flag. There are three paths. A new-category tariff whose end date
     * formats to 01/01/97 is expired only by priority E, C or F or by revert. Any other non-null
     * tariff that is neither type 5 nor new-category uses only priority and revert. A null tariff,
     * type 5, or a new-category tariff with any other date is also expired once now is after the
     * end instant. Any exception yields false.
     */
    @JvmStatic
    fun isTariffExpired(tariff: MinimizedSdkTariff?, validityEndDate: java.util.Date?, contractPriority: String?, revertFlag: Int): Boolean {
        try {
            // && binds tighter than ||, so this is true only for a non-null tariff in category one
            // or two.
            val isNewCategory = tariff != null && TariffTypeChecker.isCategoryOne(tariff.type) || tariff != null && TariffTypeChecker.isCategoryTwo(
                    tariff.type)
            // The comparison is on the dd/MM/yy text in the French locale, so any time on that
            // calendar day matches. When it matches but neither priority nor revert applies,
            // control skips the else and reaches the final false, so the date alone never expires
            // such a contract.
            if (isNewCategory && java.text.SimpleDateFormat("dd/MM/yy", java.util.Locale.FRANCE).format(validityEndDate) == "01/01/97") {
                if (contractPriority == "E" || contractPriority == "C" || contractPriority == "F" || revertFlag == 1) {
                    return true
                }
            } else {
                // Type 5 joins the null and new-category cases in the date check below.
                if (tariff != null && tariff.type != 5 && !TariffTypeChecker.isCategoryOne(tariff.type) && !TariffTypeChecker.isCategoryTwo(
                        tariff.type)
                ) {
                    //Other tariff types only depend on contract priority and status
                    return contractPriority == "E" || contractPriority == "C" || contractPriority == "F" || revertFlag == 1
                }

                //Tariff is null, of type 5 or of a new category: check the end validity date
                val endDate: java.util.Date = java.util.Date()
                // A null end date makes !! throw, and the catch returns false. Example: an end
                // instant of 1 January 2026 00:00 with now at 31 December 2025 23:00 is not after
                // it, so the result is false unless priority or revert applies.
                val cardEndDate = Date(validityEndDate!!.time)
                if (endDate.after(cardEndDate) || contractPriority == "E" || contractPriority == "C" || contractPriority == "F" || revertFlag == 1) {
                    return true
                }
            }
        } catch (e: Exception) {
            // Failures count as not expired, so parseContract never receives an exception from
            // this call.
            return false
        }
        // Reached on the 01/01/97 path when neither priority nor revert applies.
        return false
    }
}
