/*
 * Reads transport-contract data from a card through ReaderManager command exchanges, parses it
 * with CalypsoModuleSdk, matches it against tariffs stored in DatabaseHolder, and returns SDK
 * result objects. loadTariffList reads the best-contract list, takes an entry and a record for
 * each listed contract (from caller-supplied hex lists or from the card), and hands them to
 * buildLoadedTariff, which keeps only contracts that pass status, expiry and counter checks.
 * getInUseTariffInfo parses the latest event record, finds its tariff through findTariffElement,
 * and derives a validity end either from the card contract (readValidityEndDate) or from first
 * validation plus connection duration. checkBestContracts checks the list's contract count and
 * pointers. The public methods log exceptions through ErrorLogger and turn them into a return code
 * or a null or default value.
 */
package eu.zensarel.callbacks

import android.content.Context

import com.minevel.calypsomodule.CalypsoModuleSdk
import com.minevel.calypsomodule.card.CardBestContractList
import com.minevel.calypsomodule.data.MinimizedSdkTariff
import com.google.gson.GsonBuilder

import eu.zensarel.registry.DatabaseHolder
import eu.zensarel.sse.OperationResult
import eu.zensarel.sse.ReaderManager
import eu.zensarel.dto.TariffInfo
import eu.zensarel.dto.TariffInfoMapper
import eu.zensarel.dto.TariffType
import eu.zensarel.diagnostics.ErrorLogger
import eu.zensarel.diagnostics.StringUtils
import eu.zensarel.locale.AppLocale
import eu.zensarel.sdkticketing.corelibfunctions.common.returnedenum.GlobalReturnEnum
import eu.zensarel.sdkticketing.types.functionexecution.InUseTariffInfoReturnedData
import eu.zensarel.sdkticketing.types.functionexecution.LoadedTariffListReturnedData
import eu.zensarel.sdkticketing.types.global.InfoElement
import eu.zensarel.sdkticketing.types.tariff.InUseTariff
import eu.zensarel.sdkticketing.types.tariff.LoadedTariff
import eu.zensarel.sdkticketing.types.tariff.TariffElement

import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Uses the context held by ValidationSync to reach the ReaderManager instance for every card
 * exchange, and overrides getInUseTariffInfo, getRawEventData and loadTariffList from it.
 */
class TariffLoader(context: Context) : ValidationSync(context) {

    /**
     * Hex fragments concatenated into the command strings sent with sendApdu; for example
     * readPrefix + slot + tailCodeB gives "00B201F4", the command that checkBestContracts,
     * findTariffElement, readValidityEndDate and loadTariffList each send to get the best-contract
     * list.
     */
    private val readPrefix = "00B2"
    private val writePrefix = "94B2"
    private val slot = "01"
    private val tailCodeA = "44"
    private val tailCodeB = "F4"
    private val indexSuffix = "4C"
    /**
     * Not part of any command: buildLoadedTariff uses it only as the key under which the raw
     * record binary is added to additionalInfo.
     */
    private val keyCode = "CC"
    /**
     * readRecordForSlot appends one of these four suffixes to writePrefix + slot, one per contract
     * slot 1 to 4.
     */
    private val suffixFirst = "54"
    private val suffixSecond = "5C"
    private val suffixThird = "64"
    private val suffixFourth = "6C"

    companion object {
        /**
         * 1 day plus 4 hours, i.e. 28 hours or 100,800,000 ms; buildLoadedTariff treats a contract
         * as still valid until this long after its parsed end date.
         */
        val validityWindowMillis =
            TimeUnit.DAYS.toMillis(1) + TimeUnit.HOURS.toMillis(
                4
            )
        /**
         * Mutable nullable slot for a shared instance; nothing in this class assigns or reads it.
         */
        var instance: TariffLoader? = null

        /**
         * Delegates to getInUseTariffInfo on the given loader, so callers without an instance
         * reference in scope get the same result object, including its error code on failure.
         */
        fun fetchInUseTariffInfo(loader: TariffLoader, serviceId: String) = loader.getInUseTariffInfo(serviceId)
    }

    /**
     * Returns a LoadedTariff only when the parsed contract names a tariff, that tariff exists in
     * the database for selectedApp, its mapped form has a tariffElement, and the status, expiry
     * and counter checks at the end pass; every other path, including any exception, ends at the
     * final return null.
     */
    private fun buildLoadedTariff(
        bestContracts: CardBestContractList.CardSubBestContractList,
        entry: String,
        record: String,
        selectedApp: String,
        returnCounters: Boolean
    ): LoadedTariff? {
        try {
            StringUtils.logModuleUsage("GET OPTIONAL LOADED TARIFF FOR FUNCTION CALLED")

            // The service context is looked up by selectedApp read as an Int, using 0 when it is
            // not numeric; a missing context or end time falls back to "00:00:00" before the
            // format check.
            val tariffLimit = DatabaseHolder.getDatabase().getServiceContext(selectedApp.toIntOrNull() ?: 0)?.endOperationTime ?: "00:00:00"

            StringUtils.validateTimeFormat(tariffLimit)

            var serialNbr = ""
            var contractTariff: String?
            var contractValidityStartDate: String
            var contractDataSaleAgent: String
            var contractDataSaleDevice: String
            var contractDataPayMethod: String
            var contractDataReceiptDelivered: String
            var contractProvider: String
            var contractValidityEndDate: String
            var contractStatus: String
            var contractDataSaleDate: String
            var contractDataPriceAmount: String
            var contractDataPassengerTotal: String
            var contractDataSoldX: String
            var contractDataDebitSoldX: String

            // Starts as the current time, so when the contract has no end date, or its end date is
            // empty or fails to parse, the expiry check compares against now plus 28 hours and the
            // contract counts as not expired.
            var validityEndDate = Date()

            val additionalInfo = ArrayList<InfoElement>()

            // Contract DF Type
            val contractListTariffStructure = bestContracts.contractListTariffStructure
            // Contract type and priority come from the best-contract item itself and are added
            // before any parsing, so they head the additionalInfo list whenever a LoadedTariff is
            // returned.
            additionalInfo.add(InfoElement("contract_type", contractListTariffStructure))

            // Contract DF Priority
            val contractListTariffPriority = bestContracts.contractListTariffPriority
            additionalInfo.add(InfoElement("priority_contract", contractListTariffPriority))

            // Every stored tariff for selectedApp is reduced to a MinimizedSdkTariff with its id
            // and type and an empty second field, and the array goes to parseContractFor together
            // with the best-contract item and the entry binary.
            val failedTariffs = DatabaseHolder.getDatabase().getTariffs(selectedApp)
            val unknownTariffsArray = failedTariffs.map { tariffInfo ->
                MinimizedSdkTariff(tariffInfo.tariffId, "", tariffInfo.type)
            }.toTypedArray()
            val contracts = CalypsoModuleSdk.parseContractFor(
                bestContracts,
                entry,
                unknownTariffsArray
            )

            // Logs the whole parsed contract as pretty-printed JSON; a new Gson instance is built
            // on each call.
            StringUtils.logModuleUsage("CONTRACTS INFORMATIONS FIRST ${GsonBuilder().setPrettyPrinting().create().toJson(contracts)}")

            contracts?.contractProvider?.let {
                contractProvider = it
                additionalInfo.add(InfoElement("contractProvider", contractProvider))
            }

            // Everything that can produce a result sits inside this block, so a contract without
            // contractTariff (or a null parse result) falls through to return null.
            contracts?.contractTariff?.let { itParam ->

                contractTariff = itParam.tariffId
                additionalInfo.add(InfoElement("contractTariff", contractTariff))

                val tariff =
                    DatabaseHolder.getDatabase().findTariff(contracts.contractTariff?.tariffId ?: "", selectedApp)?.let {
                        TariffInfoMapper.toTariff(it)
                    }

                tariff?.let {
                    val tariffElement = it.tariffElement

                    tariffElement?.let {
                        // From here the fields are appended in a fixed order; values the parse
                        // left null are skipped, so the keys present vary from contract to
                        // contract.
                        contracts.contractSerialNumber.let {
                            serialNbr = it
                            additionalInfo.add(InfoElement("contractSerialNumber", serialNbr))
                        }

                        contracts.contractValidityStartDate?.let {
                            contractValidityStartDate = it
                            additionalInfo.add(InfoElement("contractValidityStartDate", contractValidityStartDate))
                        }

                        contracts.contractValidityEndDate?.let {
                            try {
                                contractValidityEndDate = it
                                additionalInfo.add(InfoElement("contractValidityEndDate", contractValidityEndDate))

                                // The end date is parsed as dd/MM/yy in the app locale, so
                                // "31/12/24" becomes midnight at the start of 31 December 2024; an
                                // empty string leaves validityEndDate at now, and a parse failure
                                // is logged and also leaves it at now.
                                if (it.isNotEmpty()) {
                                    val timestamp = SimpleDateFormat("dd/MM/yy", AppLocale.getLocale()).parse(contractValidityEndDate)
                                    validityEndDate = timestamp ?: Date()
                                    StringUtils.logModuleUsage("VALIDITY END DATE FOUND : $validityEndDate")
                                }
                            } catch (e: Exception) {
                                ErrorLogger.logException(e)
                            }
                        }

                        contracts.contractStatus.let {
                            contractStatus = it
                            additionalInfo.add(InfoElement("contractStatus", contractStatus))
                        }

                        contracts.contractDataSaleDate.let {
                            contractDataSaleDate = it
                            additionalInfo.add(InfoElement("contractDataSaleDate", contractDataSaleDate))
                        }

                        contracts.contractDataSaleDevice.let {
                            contractDataSaleDevice = it
                            additionalInfo.add(InfoElement("contractDataSaleDevice", contractDataSaleDevice))
                        }

                        contracts.contractDataSaleAgent.let {
                            contractDataSaleAgent = it
                            additionalInfo.add(InfoElement("contractDataSaleAgent", contractDataSaleAgent))
                        }

                        contracts.contractDataPassengerTotal?.let {
                            contractDataPassengerTotal = it
                            additionalInfo.add(InfoElement("contractDataPassengerTotal", contractDataPassengerTotal))
                        }

                        contracts.contractDataSoldX?.let {
                            contractDataSoldX = it
                            additionalInfo.add(InfoElement("contractDataSoldX", contractDataSoldX))
                        }

                        contracts.contractDataDebitSoldX?.let {
                            contractDataDebitSoldX = it
                            additionalInfo.add(InfoElement("contractDataDebitSoldX", contractDataDebitSoldX))
                        }

                        contracts.contractDataPayMethod.let {
                            contractDataPayMethod = it
                            additionalInfo.add(InfoElement("contractDataPayMethod", contractDataPayMethod))
                        }

                        contracts.contractDataPriceAmount.let {
                            contractDataPriceAmount = it
                            additionalInfo.add(InfoElement("contractDataPriceAmount", contractDataPriceAmount))
                        }

                        contracts.contractDataReceiptDelivered.let {
                            contractDataReceiptDelivered = it
                            additionalInfo.add(InfoElement("contractDataReceiptDelivered", contractDataReceiptDelivered))
                        }

                        // Start time, inhibition end date and validity journeys are added under
                        // their own keys after the fixed sale fields.
                        contracts.contractValidityStartTime?.let {
                            contractValidityStartDate = it
                            additionalInfo.add(InfoElement("contractValidityStartTime", contractValidityStartDate))
                        }

                        contracts.contractDataEndInhibitionDate?.let {
                            contractValidityStartDate = it
                            additionalInfo.add(InfoElement("contractDataEndInhibitionDate", contractValidityStartDate))
                        }

                        contracts.contractDataValidityJourneys?.let {
                            contractDataPassengerTotal = it
                            additionalInfo.add(InfoElement("contractValidityJourneys", contractDataPassengerTotal))
                        }

                        contracts.contractValidityEndTime?.let {
                            try {
                                contractValidityEndDate = it
                                additionalInfo.add(InfoElement("contractValidityEndTime", contractValidityEndDate))

                                StringUtils.logModuleUsage("VALIDITY END TIME FOUND : $contractValidityEndDate")
                            } catch (e: Exception) {
                                ErrorLogger.logException(e)
                            }
                        }

                        // The record binary is added twice, once under keyCode and once under
                        // "counter".
                        additionalInfo.add(InfoElement(keyCode, record))
                        additionalInfo.add(InfoElement("counter", record))

                        var remainingNumber = 0
                        try {
                            // The record is hex-encoded before parseCounter; a null counter gives
                            // 0, and on an exception remainingNumber stays 0 and no
                            // "remaining_tickets" entry is added.
                            val counter =
                                CalypsoModuleSdk.parseCounter(0, StringUtils.hexEncode(record))
                            remainingNumber = counter?.remainingCounter ?: 0
                            additionalInfo.add(InfoElement("remaining_tickets", remainingNumber.toString()))
                        } catch (e: Exception) {
                            ErrorLogger.logException(e)
                        }

                        var active = false
                        // A contract is active unless its status equals one of the five listed
                        // codes; any other value, including an empty one, counts as active.
                        if (contracts.contractStatus != "13" && contracts.contractStatus != "3F" && contracts.contractStatus != "FF" && contracts.contractStatus != "OD" && contracts.contractStatus != "7F") {
                            active = true
                        }

                        // Expired is the default, but an exception during the check sets it to
                        // false, so a failed comparison keeps the contract.
                        var expired = true
                        try {
                            if ((tariffElement.type == TariffType.SLIDING_SUBSCRIPTION_TO_VALIDATION.value ||
                                        tariffElement.type == TariffType.ROLLING_VALIDATION_SUBSCRIPTION_WITH_TRAVEL_TOKENS.value) &&
                                validityEndDate.equals("01/01/97")
                            ) {
                                expired = false
                            } else {
                                // For example, an end date of 31/12/24 gives an expiry instant of
                                // 1 January 2025 at 04:00; the contract stays not expired up to
                                // and including that instant.
                                val currentDate = Date()
                                val expiredDate = Date(
                                    validityEndDate.time
                                            + validityWindowMillis
                                )

                                if (!currentDate.after(expiredDate)) {
                                    expired = false
                                }
                            }
                        } catch (e: Exception) {
                            ErrorLogger.logException(e)
                            expired = false
                        }

                        // With returnCounters, the active check is skipped and the counter test is
                        // remainingNumber >= 0; without it, the contract must be active and needs
                        // at least one remaining ticket unless its type is one of the three
                        // subscription types. For example, a not-expired contract of another type
                        // with 0 remaining is returned in the first case and gives null in the
                        // second.
                        if (returnCounters){
                            return if (!expired && (tariffElement.type == TariffType.SLIDING_SUBSCRIPTION_ON_SALE.value || tariffElement.type == TariffType.CALENDAR_SUBSCRIPTION.value || tariffElement.type == TariffType.SLIDING_SUBSCRIPTION_TO_VALIDATION.value || remainingNumber >= 0)) {
                                LoadedTariff(tariffElement, false, additionalInfo)
                            } else {
                                null
                            }
                        } else{
                            return if (active && !expired && (tariffElement.type == TariffType.SLIDING_SUBSCRIPTION_ON_SALE.value || tariffElement.type == TariffType.CALENDAR_SUBSCRIPTION.value || tariffElement.type == TariffType.SLIDING_SUBSCRIPTION_TO_VALIDATION.value || remainingNumber > 0)) {
                                LoadedTariff(tariffElement, false, additionalInfo)
                            } else {
                                null
                            }
                        }
                    }

                }

            }
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }
        // Reached when the contract has no tariff, the tariff is not in the database, the mapped
        // tariff has no element, or an exception was logged.
        return null
    }

    /**
     * Walks the best-contract list and, for each entry whose wallet field equals useWalletId0_127,
     * reads that contract entry and steps through its bit fields to find a renewal date; returns
     * the last date found, or the current time if none is found or anything throws.
     */
    private fun readValidityEndDate(useWalletId0_127: Int, appId: String?): Date {
        var result = Date()

        try {
            var registerRecord3: String?
            val rapdu3 = ReaderManager.getInstance(context.applicationContext).sendApdu(
                appId ?: "",
                readPrefix + slot + tailCodeB
            ).rapdu
            val rapduBinary3 = DataUtils.hexToBinary(rapdu3)
            // recordFilled, taken from bits 0 to 3 by getElementFromBinaryString, sets how many
            // 24-bit list entries are examined.
            val recordFilled = DataUtils.getElementFromBinaryString(rapduBinary3, 0, 4).toInt()

            // bit position in the contract record, carried over between matching entries
            var counter = 0
            for (j in 0 until recordFilled) {
                // Each list entry takes 24 bits, and its 5-bit wallet field starts at j*24+23 (47
                // for j = 1); a null substring makes !! throw, which ends the walk with the
                // current time as result.
                val walletNumberBin =
                    DataUtils.substringRange(rapduBinary3, j * 24 + 23, 5)!!
                val walletNumberInt = walletNumberBin.toInt(2)

                if (walletNumberInt == useWalletId0_127) {
                    val register =
                        readContractEntry(useWalletId0_127, appId)

                    registerRecord3 = DataUtils.hexToBinary(
                        register
                    )

                    // Seven bits at counter are reversed so that index 4 can be tested; when it is
                    // set, a block follows at counter + 63, otherwise the walk only moves counter
                    // to that position.
                    var age = DataUtils.substringRange(registerRecord3, counter, 7)
                    age = StringBuilder(age).reverse().toString()
                    val positionCounter = counter + 63
                    if (age[4] == '1') {
                        // Two bits at positionCounter, reversed: index 0 set skips a 14-bit field,
                        // and index 1 set means a 14-bit date follows, which formatDateField
                        // renders and which is parsed as dd/MM/yy.
                        var VTPState =
                            DataUtils.substringRange(registerRecord3, positionCounter, 2)
                        VTPState = StringBuilder(VTPState).reverse().toString()

                        var positionCounter2 = positionCounter + 2
                        if (VTPState[0] == '1') {
                            positionCounter2 += 14
                        }

                        if (VTPState[1] == '1') {
                            val nextRenewalDateHex =
                                DataUtils.formatDateField(positionCounter2, registerRecord3)

                            val timestamp = SimpleDateFormat(
                                "dd/MM/yy",
                                AppLocale.getLocale()
                            ).parse(nextRenewalDateHex)

                            result = timestamp ?: Date()
                            positionCounter2 += 14
                        }

                        // Seventeen bits read 8 past the current position and reversed decide how
                        // far counter moves. For example, from counter 0 with both state bits set:
                        // positionCounter 63, date at 79, positionCounter2 93, these bits at 101,
                        // and counter becomes 156, plus 6, 13 or 11 for bits 5, 7 and 11.
                        var VTP = DataUtils.substringRange(
                            registerRecord3,
                            positionCounter2 + 8,
                            17
                        )

                        VTP = StringBuilder(VTP).reverse().toString()
                        counter = positionCounter2 + 63

                        if (VTP[5] == '1') {
                            counter += 6
                        }
                        if (VTP[6] == '1') {
                            // this bit adds no offset
                        }
                        if (VTP[7] == '1') {
                            counter += 13
                        }
                        if (VTP[11] == '1') {
                            counter += 11
                        }

                    } else {
                        // counter carries over to the next matching list entry, so each later
                        // match is read from the position where the previous one stopped.
                        counter = positionCounter
                    }
                }
            }
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }

        return result
    }

    /**
     * Fills an InUseTariff from the last event record: present event fields become additionalInfo
     * entries, the first and last validation dates are copied, the tariff is resolved from the
     * event's contract pointer, and a validity end is computed. On an exception the partly filled
     * result is dropped and a new object carrying GLOBAL_UNKNOWN_ERROR is returned.
     */
    override fun getInUseTariffInfo(appId: String): InUseTariffInfoReturnedData {

        val result: InUseTariffInfoReturnedData = InUseTariffInfoReturnedData()
        result.inUseTariff = InUseTariff()

        try {
            // A null raw event is parsed as an empty string, so a failed card read yields a parse
            // of "" rather than an early return.
            val parsedEvent = CalypsoModuleSdk.parseCardEvent(getRawEventData(appId) ?: "")
            val additionalInfo = ArrayList<InfoElement>()

            parsedEvent?.eventDateStamp?.let {
                additionalInfo.add(InfoElement("eventDateStamp", it))
            }
            parsedEvent?.eventTimeStamp?.let {
                additionalInfo.add(InfoElement("eventTimeStamp", it))
            }
            parsedEvent?.mainBitmap?.let {
                additionalInfo.add(InfoElement("mainBitmap", it))
            }
            parsedEvent?.eventCodeTransportType?.let {
                additionalInfo.add(InfoElement("eventCode_MODE", it))
            }
            parsedEvent?.eventCodeTransactionType?.let {
                additionalInfo.add(InfoElement("eventCode_TYPE", it))
            }
            try {
                val eventCode = parsedEvent?.eventCode
                try {
                    // The event code is read as a binary string and stored in decimal, so "0101"
                    // becomes "5"; a value that is not binary is logged and its key left out.
                    if (!eventCode.isNullOrEmpty()) {
                        additionalInfo.add(InfoElement("eventCode", eventCode.toInt(2).toString()))
                    }
                } catch (e: Exception) {
                    ErrorLogger.logException(e)
                }
            } catch (e: Exception) {
                ErrorLogger.logException(e)
            }

            parsedEvent?.eventResult?.let {
                additionalInfo.add(InfoElement("eventCode_RESULT", it))
            }
            parsedEvent?.eventServiceProvider?.let {
                additionalInfo.add(InfoElement("eventServiceProvider", it))
            }
            parsedEvent?.eventLocationId?.let {
                additionalInfo.add(InfoElement("eventLocationID", it))
            }
            parsedEvent?.eventRouteNumber?.let {
                additionalInfo.add(InfoElement("eventRouteNumber", it))
            }
            parsedEvent?.eventJourneyRun?.let {
                additionalInfo.add(InfoElement("eventJourneyRun", it))
            }
            parsedEvent?.eventVehicleId?.let {
                additionalInfo.add(InfoElement("eventVehicleId", it))
            }
            parsedEvent?.eventJourneyInterchanges?.let {
                additionalInfo.add(InfoElement("eventJourneyInterChanges", it))
            }
            parsedEvent?.eventTotalJourneys?.let {
                additionalInfo.add(InfoElement("eventTotalJourneys", it))
            }
            parsedEvent?.eventContractPointer?.let {
                additionalInfo.add(InfoElement("eventContractPointer", it))
            }
            parsedEvent?.eventDataDateFirstStamp?.let {
                additionalInfo.add(InfoElement("eventDataDateFirstStamp", it))
            }
            parsedEvent?.eventDataTimeFirstStamp?.let {
                additionalInfo.add(InfoElement("eventDataTimeFirstStamp", it))
            }
            parsedEvent?.eventDataSimulation?.let {
                additionalInfo.add(InfoElement("eventDataSimulation", it))
            }
            parsedEvent?.eventDataRouteDirection?.let {
                // The route direction is stored under two keys, "direction" and
                // "eventDataRouteDirection".
                additionalInfo.add(InfoElement("direction", it))
                additionalInfo.add(InfoElement("eventDataRouteDirection", it))
            }

            parsedEvent?.firstValidationDate?.let {
                result.inUseTariff?.firstValidationDate = it
            }

            parsedEvent?.lastValidationDate?.let {
                result.inUseTariff?.lastValidationDate = it
            }

            // The contract pointer is parsed as an Int, with 0 when it is missing or not numeric,
            // and is used as the wallet id to match list entries.
            result.inUseTariff?.tariff =
                findTariffElement(parsedEvent?.eventContractPointer?.toIntOrNull() ?: 0, appId)
            // tariff types whose validity end is read from the card contract
            if ((result.inUseTariff?.tariff?.type == 3
                    || result.inUseTariff?.tariff?.type == 5
                    || result.inUseTariff?.tariff?.type == 4
                    || result.inUseTariff?.tariff?.type == 6)
            ) {
                // Tariff types 3, 4, 5 and 6 take the date read from the card contract; for other
                // types the end is first validation plus connectionDuration minutes. For example,
                // first validation at 10:00 with duration 90 gives 11:30; a missing first
                // validation uses now, and a missing tariff gives duration 0.
                result.inUseTariff?.validityEndDate = Date(
                    readValidityEndDate(
                        parsedEvent?.eventContractPointer?.toIntOrNull() ?: 0,
                        appId
                    ).time
                )
            } else {
                result.inUseTariff?.validityEndDate = Date(
                    (result.inUseTariff?.firstValidationDate ?: Date()).time
                            + TimeUnit.MINUTES.toMillis(
                        (result.inUseTariff?.tariff?.connectionDuration ?: 0).toLong()
                    )
                )
            }

            // additionalInfo is attached only here, so it is absent from the result whenever an
            // exception occurs.
            result.inUseTariff?.additionalInfo = additionalInfo.toTypedArray()

            result.executionCode = GlobalReturnEnum.SUCCESS.code
            return result
        } catch (e: Exception) {
            ErrorLogger.logException(e)
            return InUseTariffInfoReturnedData(GlobalReturnEnum.GLOBAL_UNKNOWN_ERROR.code)
        }
    }

    /**
     * Returns CORRUPTED_ENVIRONMENT when the best-contract list cannot be parsed, lists more than
     * 4 contracts, or any listed pointer falls outside 1 to 4; an empty list is SUCCESS. For
     * example, 2 contracts with pointers 1 and 5 fail on the second.
     */
    fun checkBestContracts(
        serviceId: String
    ): GlobalReturnEnum {
        try {
            val rapdu = ReaderManager.getInstance(context.applicationContext).sendApdu(
                serviceId,
                readPrefix + slot + tailCodeB
            ).rapdu
            val rapduBinary = DataUtils.hexToBinary(rapdu)
            // A null binary makes !! throw; the exception is caught and reported as
            // GLOBAL_UNKNOWN_ERROR rather than as a corrupted list.
            val bestContracts = CalypsoModuleSdk.parseCardBestContractList(rapduBinary!!)

            return if (bestContracts == null) {
                GlobalReturnEnum.CORRUPTED_ENVIRONMENT
            } else if (bestContracts.contractsNumber > 4) {
                GlobalReturnEnum.CORRUPTED_ENVIRONMENT
            } else if (bestContracts.contractsNumber > 0) {
                for (i in 0 until bestContracts.contractsNumber) {
                    val currentBestContracts: CardBestContractList.CardSubBestContractList =
                        bestContracts.subBestContracts[i]
                    if (currentBestContracts.contractListPointer > 4 || currentBestContracts.contractListPointer < 1) {
                        return GlobalReturnEnum.CORRUPTED_ENVIRONMENT
                    }
                }
                GlobalReturnEnum.SUCCESS
            } else {
                GlobalReturnEnum.SUCCESS
            }
        } catch (e: Exception) {
            ErrorLogger.logException(e)
            return GlobalReturnEnum.GLOBAL_UNKNOWN_ERROR
        }
    }

    /**
     * Starts from an empty TariffElement, so when no list entry matches the wallet the caller gets
     * that empty element rather than null; a match whose tariff is not in the database gives null,
     * and with several matches the last one wins. On an exception the value reached so far is
     * returned.
     */
    fun findTariffElement(useWalletId0_127: Int, selectedApp: String?): TariffElement? {
        var tariffInfo: TariffInfo?
        var result: TariffElement? = TariffElement()
        try {
            var registerRecord3: String?
            val rapdu3 = ReaderManager.getInstance(context.applicationContext).sendApdu(
                selectedApp ?: "",
                readPrefix + slot + tailCodeB
            ).rapdu
            val rapduBinary3 = DataUtils.hexToBinary(rapdu3)
            val recordFilled = DataUtils.getElementFromBinaryString(rapduBinary3, 0, 4).toInt()

            for (j in 0 until recordFilled) {
                val walletNumberBin =
                    DataUtils.substringRange(rapduBinary3, j * 24 + 23, 5)!!
                val walletNumberInt = walletNumberBin.toInt(2)
                if (walletNumberInt == useWalletId0_127) {
                    registerRecord3 = DataUtils.hexToBinary(
                        readContractEntry(useWalletId0_127, selectedApp)
                    )
                    // The value getElementFromBinaryString takes from the contract entry with
                    // arguments 15 and 16 serves as the tariff id for the database lookup; a null
                    // value makes !! throw, which is logged.
                    val counterField =
                        DataUtils.getElementFromBinaryString(registerRecord3, 15, 16)
                    tariffInfo = DatabaseHolder.getDatabase().findTariff(counterField!!, selectedApp ?: "")
                    result = tariffInfo?.let { TariffInfoMapper.toTariff(it).tariffElement }
                }
            }
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }
        return result
    }

    /**
     * Asks the card for one event record, with expectedEvents rendered by toHexByte between
     * readPrefix and tailCodeA, and returns its hex only when the exchange reports
     * SUCCESSFUL_OPERATION; otherwise, and on an exception, it returns null.
     */
    override fun getRawEventData(selectedApp: String): String? {
        var result: String? = null
        try {
            val expectedEvents = 1
            val rapdu = ReaderManager.getInstance(context.applicationContext).sendApdu(
                selectedApp ?: "",
                readPrefix + DataUtils.toHexByte(expectedEvents) + tailCodeA
            )
            if (rapdu.executionCode == OperationResult.SUCCESSFUL_OPERATION) {
                result = rapdu.rapdu
            }
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }
        return result
    }

    /**
     * Maps slots 1 to 4 to four fixed commands and returns null for any other slot without
     * touching the card; the parameter shadows the slot field, so this.slot refers to the field.
     * The response hex is returned only on SUCCESSFUL_OPERATION.
     */
    private fun readRecordForSlot(slot: Int, appId: String?): String? {
        val code: String = when (slot) {
            1 -> writePrefix + this.slot + suffixFirst
            2 -> writePrefix + this.slot + suffixSecond
            3 -> writePrefix + this.slot + suffixThird
            4 -> writePrefix + this.slot + suffixFourth
            else -> return null
        }

        var result: String? = null
        try {
            val rapdu =
                ReaderManager.getInstance(context.applicationContext).sendApdu(appId ?: "", code)
            if (rapdu.executionCode == OperationResult.SUCCESSFUL_OPERATION) {
                result = rapdu.rapdu
            }
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }

        return result
    }

    /**
     * For each contract in the best-contract list, an entry and a record are taken from
     * externalEntry and externalRecord at the index equal to the contract pointer, but only when
     * that index exists and its string is not empty; otherwise they are read from the card. For
     * example, with externalEntry ["", "AB12"], pointer 1 uses "AB12" while pointer 2 reads the
     * card.
     */
    override fun loadTariffList(
        appId: String,
        returnCounters: Boolean,
        externalEntry: ArrayList<String>?,
        externalRecord: ArrayList<String>?
    ): LoadedTariffListReturnedData {
        var record: String
        var entry: String
        val result = LoadedTariffListReturnedData()

        try {
            val rapdu = ReaderManager.getInstance(context.applicationContext).sendApdu(
                appId ?: "",
                readPrefix + slot + tailCodeB
            ).rapdu
            val rapduBinary = DataUtils.hexToBinary(rapdu)
            val bestContracts = CalypsoModuleSdk.parseCardBestContractList(rapduBinary!!)

            if (bestContracts == null) {
                // An unparseable best-contract list is reported here as GLOBAL_UNKNOWN_ERROR with
                // an empty array.
                return LoadedTariffListReturnedData(
                    GlobalReturnEnum.GLOBAL_UNKNOWN_ERROR.code,
                    arrayOf()
                )
            } else {
                val loadedWallets = ArrayList<LoadedTariff>()

                if (bestContracts.contractsNumber > 0) {
                    for (i in 0 until bestContracts.contractsNumber) {
                        val currentBestContracts: CardBestContractList.CardSubBestContractList =
                            bestContracts.subBestContracts[i]
                        val pointer = currentBestContracts.contractListPointer

                        // A pointer above 4 returns CORRUPTED_ENVIRONMENT at once and discards any
                        // tariffs already collected in loadedWallets.
                        if (pointer > 4) {
                            return LoadedTariffListReturnedData(
                                GlobalReturnEnum.CORRUPTED_ENVIRONMENT.code,
                                arrayOf()
                            )
                        } else {
                            entry = if (externalEntry != null) {
                                if (externalEntry.size > pointer) {
                                    if (externalEntry[pointer].length != 0) {
                                        DataUtils.hexToBinary(externalEntry[pointer])
                                    } else {

                                        DataUtils.hexToBinary(readContractEntry(pointer, appId))
                                    }
                                } else {

                                    DataUtils.hexToBinary(readContractEntry(pointer, appId))
                                }
                            } else {

                                DataUtils.hexToBinary(readContractEntry(pointer, appId))
                            }

                            record = if (externalRecord != null) {
                                if (externalRecord.size > pointer) {
                                    if (externalRecord[pointer].length != 0) {
                                        DataUtils.hexToBinary(externalRecord[pointer])
                                    } else {

                                        DataUtils.hexToBinary(readRecordForSlot(pointer, appId))
                                    }
                                } else {

                                    DataUtils.hexToBinary(readRecordForSlot(pointer, appId))
                                }
                            } else {

                                DataUtils.hexToBinary(readRecordForSlot(pointer, appId))
                            }
                        }

                        // Contracts for which buildLoadedTariff returns null are skipped, so
                        // SUCCESS can come with an empty array when no contract passes its checks.
                        val loadedTariff = buildLoadedTariff(currentBestContracts, entry, record, appId ?: "", returnCounters)
                        if (loadedTariff != null) {
                            loadedWallets.add(loadedTariff)
                        }
                    }
                }

                result.loadedTariffList = loadedWallets.toTypedArray()
                result.executionCode = GlobalReturnEnum.SUCCESS.code
                return result
            }
        } catch (e: Exception) {
            ErrorLogger.logException(e)
            return LoadedTariffListReturnedData(
                GlobalReturnEnum.GLOBAL_UNKNOWN_ERROR.code,
                arrayOf()
            )
        }
    }

    /**
     * Wallet numbers above 4 return null without a card exchange; otherwise the number is rendered
     * with toHexByte between readPrefix and indexSuffix, and the response hex is returned only on
     * SUCCESSFUL_OPERATION.
     */
    private fun readContractEntry(walletNumberInt: Int, appId: String?): String? {
        if (walletNumberInt > 4) {
            return null
        }

        var result: String? = null
        try {
            val rapdu = ReaderManager.getInstance(context.applicationContext).sendApdu(
                appId ?: "",
                readPrefix + DataUtils.toHexByte(walletNumberInt) + indexSuffix
            )
            if (rapdu.executionCode == OperationResult.SUCCESSFUL_OPERATION) {
                result = rapdu.rapdu
            }
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }
        return result
    }

}
