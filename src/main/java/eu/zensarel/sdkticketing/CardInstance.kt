package eu.zensarel.sdkticketing

import common.AppSettingsHolder
import common.CryptoUtils
import common.TariffType
import android.content.Context
import android.util.Log
import androidx.annotation.Keep
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.google.gson.Gson
import eu.zensarel.sdkticketing.shared.entitiesforapicalls.ReturnedDataForApiCall
import eu.zensarel.sdkticketing.shared.entitiesforapicalls.isSuccessful
import eu.zensarel.sdkticketing.shared.retrofit.RetrofitManager
import eu.zensarel.sdkticketing.shared.worker.SyncLocalValidationDataWithServerWorker
import eu.zensarel.sdkticketing.types.functionexecution.InUseTariffInfoReturnedData
import eu.zensarel.sdkticketing.types.functionexecution.InfoElementListReturnedData
import eu.zensarel.sdkticketing.types.functionexecution.LoadedTariffListReturnedData
import eu.zensarel.sdkticketing.types.global.InfoElement
import eu.zensarel.sdkticketing.types.tariff.LoadedTariff
import eu.zensarel.sdkticketing.validation.domain.entities.DUMP_TYPE
import eu.zensarel.sdkticketing.validation.domain.entities.Dump
import eu.zensarel.sdkticketing.validation.domain.entities.EfTypes
import eu.zensarel.sdkticketing.validation.domain.entities.FileData
import eu.zensarel.sdkticketing.validation.domain.entities.FileUsage
import eu.zensarel.sdkticketing.validation.domain.entities.LidFiles
import eu.zensarel.sdkticketing.validation.domain.entities.SimulatedCounterIdEnum
import eu.zensarel.sdkticketing.validation.domain.entities.UserPushValidationRESP
import eu.zensarel.sdkticketing.validation.domain.entities.Validation
import eu.zensarel.sdkticketing.validation.domain.entities.ValidationKind
import config.AppConfig
import `j$`.util.DesugarTimeZone
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.Semaphore
import java.util.concurrent.TimeUnit
import repository.ServiceRepository
import service.CommandStatus
import service.ServiceStore
import command.CommandResult
import retrofit2.Response
import prefs.Prefs
import util.IdGenerator

@Keep
abstract class CardInstance (context: Context)
{
    companion object {

        var sharedLock = Semaphore(1)
    }

    var context: Context = context

    @JvmField var ADDITIONAL_INFO_EVENT_CONTRACT_POINTER = "eventContractPointer"
    @JvmField var ADDITIONAL_INFO_CONTRACT_SERIAL_NUMBER = "contractSerialNumber"
    @JvmField var ADDITIONAL_INFO_CONTRACT_VALIDITY_START_DATE = "contractValidityStartDate"
    @JvmField var ADDITIONAL_INFO_CONTRACT_VALIDITY_END_DATE = "contractValidityEndDate"
    @JvmField var ADDITIONAL_INFO_COUNTER_REMAINING_TICKETS = "remaining_tickets"
    @JvmField var ADDITIONAL_INFO_CONTRACT_PROVIDER = "contractProvider"
    @JvmField var ADDITIONAL_INFO_CONTRACT_TYPE = "contract_type"

    @JvmField var ADDITIONAL_INFO_EVENT_DATE_STAMP = "eventDateStamp"
    @JvmField var ADDITIONAL_INFO_EVENT_TIME_STAMP = "eventTimeStamp"
    @JvmField var ADDITIONAL_INFO_EVENT_CODE = "eventCode"
    @JvmField var ADDITIONAL_INFO_EVENT_RESULT = "eventCode_RESULT"
    @JvmField var ADDITIONAL_INFO_EVENT_SERVICE_PROVIDER = "eventServiceProvider"
    @JvmField var ADDITIONAL_INFO_EVENT_LOCATION_ID = "eventLocationID"
    @JvmField var ADDITIONAL_INFO_EVENT_ROUTE_NUMBER = "eventRouteNumber"
    @JvmField var ADDITIONAL_INFO_EVENT_VEHICULE_ID = "eventVehicleId"
    @JvmField var ADDITIONAL_INFO_EVENT_JOURNEY_INTERCHANGE = "eventJourneyInterChanges"
    @JvmField var ADDITIONAL_INFO_EVENT_TOTAL_JOURNEYS = "eventTotalJourneys"
    @JvmField var ADDITIONAL_INFO_EVENT_DATA_DATE_FIRST_STAMP = "eventDataDateFirstStamp"
    @JvmField var ADDITIONAL_INFO_EVENT_DATA_TIME_FIRST_STAMP = "eventDataTimeFirstStamp"
    @JvmField var ADDITIONAL_INFO_EVENT_DATA_SIMULATION = "eventDataSimulation"
    @JvmField var ADDITIONAL_INFO_EVENT_DATA_ROUTE_DIRECTION = "eventDataRouteDirection"
    @JvmField var ADDITIONAL_INFO_DIRECTION = "direction"
    @JvmField var ADDITIONAL_INFO_MAIN_BITMAP = "mainBitmap"
    @JvmField var ADDITIONAL_INFO_EVENT_CODE_MODE = "eventCode_MODE"
    @JvmField var ADDITIONAL_INFO_EVENT_CODE_TYPE = "eventCode_TYPE"
    @JvmField var ADDITIONAL_INFO_AFFICHAGE_ZONE_PEAGE = "affichageZonePeage"
    @JvmField var ADDITIONAL_INFO_LINE_ID = "line_ID"
    @JvmField var ADDITIONAL_INFO_EVENT_JOURNEY_RUN = "eventJourneyRun"
    @JvmField var ADDITIONAL_INFO_PRIORITY_CONTRACT = "priority_contract"
    @JvmField var ADDITIONAL_INFO_CONTRACT_TARIFF = "contractTariff"
    @JvmField var ADDITIONAL_INFO_CONTRACT_STATUS = "contractStatus"
    @JvmField var ADDITIONAL_INFO_CONTRACT_DATA_SALE_DATE = "contractDataSaleDate"
    @JvmField var ADDITIONAL_INFO_CONTRACT_DATA_SALE_DEVICE = "contractDataSaleDevice"
    @JvmField var ADDITIONAL_INFO_CONTRACT_DATA_SALE_AGENT = "contractDataSaleAgent"
    @JvmField var ADDITIONAL_INFO_CONTRACT_DATA_PASSENGER_TOTAL = "contractDataPassengerTotal"
    @JvmField var ADDITIONAL_INFO_CONTRACT_DATA_SOLD_X = "contractDataSoldX"
    @JvmField var ADDITIONAL_INFO_CONTRACT_DATA_DEBIT_SOLD_X = "contractDataDebitSoldX"
    @JvmField var ADDITIONAL_INFO_CONTRACT_DATA_PAY_METHOD = "contractDataPayMethod"
    @JvmField var ADDITIONAL_INFO_CONTRACT_DATA_PRICE_AMOUNT = "contractDataPriceAmount"
    @JvmField var ADDITIONAL_INFO_CONTRACT_DATA_RECEIPT_DELIVERED = "contractDataReceiptDelivered"
    @JvmField var ADDITIONAL_INFO_COUNTER = "counter"
    @JvmField var ADDITIONAL_INFO_CONTRACT_VALIDITY_END_TIME = "contractValidityEndTime"
    @JvmField var ADDITIONAL_INFO_CONTRACT_DATA_END_INHIBITION_DATE = "contractDataEndInhibitionDate"
    @JvmField var ADDITIONAL_INFO_CONTRACT_VALIDITY_JOURNEYS = "contractValidityJourneys"

    @JvmField var ENV_APPLICATION_VERSION_NUMBER = "envApplicationVersionNumber"
    @JvmField var BITMAP_ENV = "bitmapEnv"
    @JvmField var ENV_NETWORK_ID = "envNetWorkID"
    @JvmField var ENV_APPLICATION_ISSUER_ID = "envApplicationIssuerId"
    @JvmField var ENV_APPLICATION_VALIDITY_END_DATE = "envApplicationValidityEndDate"

    @JvmField var HOLDER_BIRTHDATE = "holderBirthDate"
    @JvmField var HOLDER_PROFILE_BITMAP = "holderProfileBitmap"
    @JvmField var NB_STATUS = "nbStatus"
    @JvmField var HOLDER_DATA_BITMAP = "holderDataBitmap"
    @JvmField var HOLDER_DATA_CARD_STATUS = "holderDataCardStatus"
    @JvmField var HOLDER_DATA_COMMERCIAL_ID = "holderDataCommercialID"
    @JvmField var HOLDER_PROFILE_NUMBER = "holderProfileNumber"
    @JvmField var HOLDER_PROFILE_DATE = "holderProfileDate"
    @JvmField var HOLDER_DATA_RESIDENCE = "holderDataResidence"
    @JvmField var HOLDER_PROFILE_NUMBER_1 = "holderProfileNumber_1"
    @JvmField var HOLDER_PROFILE_DATE_1 = "holderProfileDate_1"
    @JvmField var HOLDER_PROFILE_NUMBER_2 = "holderProfileNumber_2"
    @JvmField var HOLDER_PROFILE_DATE_2 = "holderProfileDate_2"

    abstract fun getTypeByTariffID(tariffId: String): TariffType

    abstract fun getEventLogRecordNumber(): Int
    abstract fun getEventLogAPDU(serviceId: String, index: Int): String
    abstract fun getContractRecordNumber(): Int
    abstract fun getCounterRecordNumber(): Int
    abstract fun getHolderInformation(serviceId: String): InfoElementListReturnedData?
    abstract fun getCounter(serviceId: String, index: Int): String
    abstract fun getContractRecord(serviceId: String, index: Int): String
    abstract fun getReadRecordFirstPartCommand(): String
    abstract fun getContractListLid(): String
    abstract fun getContractFileExecuteAPDUString(index: Int): String
    abstract fun getEnvHolderLid(): String

    abstract fun getTemplateFormByServiceId(serviceId: String, certificate: Boolean): InputStream

    abstract fun getInspectionInfo(serviceId: String, language: String): InUseTariffInfoReturnedData

    abstract fun getInUseTariffInfo(serviceId: String): InUseTariffInfoReturnedData

    abstract fun getLoadedTariffList(serviceId: String, methodCalledToFillValidationDumpData: Boolean): LoadedTariffListReturnedData

    abstract fun getZonePeageArrayList(): java.util.ArrayList<ZonePeage>?

    abstract fun registerAIDByApplication()



    fun userPushValidation(serviceId: String, context: Context, callback: () -> Unit = {
        //do nothing
    }) {
        val TAG = "UPV"
        Thread(Runnable {
            var finishMethodActionsOfSuccessBeforeReturning : () -> Any? = {

                WorkManager.getInstance(context.applicationContext)
                    .enqueueUniquePeriodicWork(
                        "WORKER_TAG_SYNC_VALIDATION_DATA_WITH_SERVER",
                        ExistingPeriodicWorkPolicy.REPLACE,
                        PeriodicWorkRequest.Builder(SyncLocalValidationDataWithServerWorker::class.java, 15, TimeUnit.MINUTES)
                            .setConstraints(
                                Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED)
                                    .build()
                            )
                            .build()
                    )

                callback.invoke()

                sharedLock.release()

                null

            }

            try {

                if (AppConfig.debug) {
                    Log.e("MODULE USAGE", "in userPushValidation()")
                }
                sharedLock.acquire()
                if (ServiceRepository.getInstance().getLastValidationElementForServiceId(serviceId.toInt()) != null) {
                    val lastValidation: Validation? = ServiceRepository.getInstance().getLastValidationElementForServiceId(
                        serviceId.toInt()
                    )
                    if (lastValidation?.rawEventData == getEventLogAPDU(serviceId, 0)) {
                        IdGenerator.log("$TAG - GET LAST VALIDATION CONDITION RETURNED NULL")
                        return@Runnable
                    }
                }


                if (getEventLogAPDU(serviceId, 0).let {
                        if(it==null){
                            return@let ""
                        }else{
                            return@let it
                        }
                    }.replace("0","").isEmpty()){
                    IdGenerator.logFuncDataForExceptionStartingWithFuncName("VALIDATION HAS EMPTY EVENT LOG OR FULL OF 0, STOP VALIDATION TREATMENT")
                    return@Runnable
                }

                IdGenerator.log("$TAG - CHECK RAW DATA IS OK WITH ${getEventLogAPDU(serviceId, 0)}")
                val validationToFill = createAndFillValidationObjectFor(serviceId)
                if (validationToFill?.dump == null) {
                    return@Runnable
                }
                ServiceRepository.getInstance().insertDump(validationToFill!!.dump!!)
                IdGenerator.log("$TAG - PASSED INSERT DUMP")
                ServiceRepository.getInstance().insertValidation(validationToFill)
                IdGenerator.log("$TAG - PASSED INSERT VALIDATION")

                try{
                    val dumpToSave = validationToFill.dump
                    Prefs.putString("DUMP_SHARED_PREFERENCES", Gson().toJson(dumpToSave))
                }catch (e : java.lang.Exception){
                    CryptoUtils.logException(e)
                }

                /*
                Unarchived elements
                 */
                val AllValidationNotArchived: Array<Validation>? =
                    ServiceRepository.getInstance().findDistinctArchivedValidation(false)

                if (AllValidationNotArchived != null && AllValidationNotArchived.isNotEmpty()) {
                    for (iteration_validation in AllValidationNotArchived) {

                        val sendValidationListApi =
                            RetrofitManager.getInstance().getValidationGateway().userPushValidation(
                                arrayOf(iteration_validation), CallerCredentials(null, null, null,
                                    Prefs.getString("SHARED_PREFERENCES_LOGIN", "") ?: "",
                                    Prefs.getString("SHARED_PREFERENCES_PASSWORD", "") ?: "",
                                    Prefs.getString("SHARED_PREFERENCES_PASSPHRASE", "") ?: "",
                                    Prefs.getString("SHARED_PREFERENCES_VERSION_APP", "") ?: ""),
                                iteration_validation.serviceId, AppSettingsHolder.getInstance().settings)
                        val response: Response<UserPushValidationRESP> = sendValidationListApi.execute()
                        if (response.isSuccessful) {
                            //Check for empty body OR error return message
                            val body = response.body()
                            if (body != null) {
                                val returnedData: ReturnedDataForApiCall? = body.returnedData
                                if (returnedData != null && isSuccessful(returnedData)) {
                                    //Set server archived data to True
                                    iteration_validation.archived = true
                                    ServiceRepository.getInstance().updateValidation(iteration_validation)
                                }
                            }
                        }
                    }
                }

            } catch (ex: Exception) {
                IdGenerator.log("$TAG - CAUGHT EXCEPTION")
                CryptoUtils.logException(ex)
            } finally {
                finishMethodActionsOfSuccessBeforeReturning()
            }


        }).start()
    }

    fun createAndFillDumpObjectWithDataFor(serviceId: Int, dumpType: DUMP_TYPE, context: Context?): Dump? {
        val TAG = "CAFDOWDF"
        var dumpToReturn: Dump?
        try {
            var fullSerialNumberAfterFirstFour = ""
            try {

                val fullserial =
                    Prefs.getString("FULL_SERIAL_NUMBER_PART_SHARED_PREFERENCES", "")
                fullSerialNumberAfterFirstFour = fullserial!!.removeRange(0, 4)
            } catch (e: Exception) {
                CryptoUtils.logException(e)
            }

            val dumpDateString: String = SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss'Z'",
                AppConfig.locale
            ).also {
                it.timeZone = DesugarTimeZone.getTimeZone("UTC")
            }.format(
                Date())
            val dumpDateConvertedString =
                CryptoUtils.convertDate(dumpDateString, "yyyy-MM-dd'T'HH:mm:ss'Z'", "yyyy-MM-dd'T'HH:mm:ss'Z'")
            dumpToReturn =
                Dump(IdGenerator.generateId(), serviceId, fullSerialNumberAfterFirstFour,
                    context?.getSharedPreferences("LibraryPreferencesFileName", Context.MODE_PRIVATE)
                        ?.getString("SHARED_PREFERENCES_SSE_CUSTOMER_ID", "").let {
                        if (it == null) {
                            ""
                        } else {
                            it
                        }
                    },
                    dumpDateConvertedString, dumpType.code, ArrayList<FileData>())
            //We have Dump with ID
            val serviceStore = ServiceStore.getInstance()
            val apduRESP: CommandResult = serviceStore.execute(serviceId.toString(),
                getReadRecordFirstPartCommand() + CryptoUtils.formatRecordNumber(1) + getEnvHolderLid())
            if (apduRESP.status != CommandStatus.SUCCESSFUL_OPERATION) {
                return null
            }

            //We add CODE CONTAINER ENV
            dumpToReturn.cardImage?.add(
                FileData(
                    IdGenerator.generateId(), dumpToReturn.dumpId, 1, FileUsage.ENV_HOLDER.value, LidFiles.LID_ENV.value, apduRESP.rapdu, EfTypes.LINEAR_FILE.value
                )
            )
            val apduListOfContractRESP = serviceStore.execute(
                serviceId.toString(),
                getReadRecordFirstPartCommand() + CryptoUtils.formatRecordNumber(1) + getContractListLid()
            )
            if (apduListOfContractRESP.status != CommandStatus.SUCCESSFUL_OPERATION) {
                return null
            }
            dumpToReturn.cardImage?.add(
                FileData(IdGenerator.generateId(),
                    dumpToReturn.dumpId,
                    1,
                    FileUsage.BEST_CONTRACT.value,
                    LidFiles.LID_CONTRACTS_LIST.value,
                    apduListOfContractRESP.rapdu,
                    EfTypes.LINEAR_FILE.value))
            val maxContractNumber: Int = getContractRecordNumber()
            var i = 0
            while (i < maxContractNumber) {
                dumpToReturn.cardImage?.add(
                    FileData(
                        IdGenerator.generateId(), dumpToReturn.dumpId, i + 1, FileUsage.CONTRACT.value, LidFiles.LID_CONTRACT.value, getContractRecord(serviceId.toString(), i), EfTypes.LINEAR_FILE.value
                    )
                )
                i++
            }
            val maxCounterNumber: Int = getCounterRecordNumber()
            for (i1 in 0 until maxCounterNumber) {
                val counterIdEnum: SimulatedCounterIdEnum = when (i1 + 1) {
                    2 -> SimulatedCounterIdEnum.SECOND_SIMULATED_COUNTER
                    3 -> SimulatedCounterIdEnum.THIRD_SIMULATED_COUNTER
                    4 -> SimulatedCounterIdEnum.FOURTH_SIMULATED_COUNTER
                    else -> SimulatedCounterIdEnum.FIRST_SIMULATED_COUNTER
                }
                dumpToReturn.cardImage?.add(
                    FileData(
                        IdGenerator.generateId(), dumpToReturn.dumpId, 1, FileUsage.COUNTER.value, counterIdEnum.value, getCounter(serviceId.toString(), i1), EfTypes.COUNTERS_FILE.value
                    )
                )
            }
            val maxEventNumber: Int = getEventLogRecordNumber()
            for (i2 in 0 until maxEventNumber) {
                dumpToReturn.cardImage?.add(
                    FileData(IdGenerator.generateId(), dumpToReturn.dumpId, i2 + 1, FileUsage.EVENT.value, LidFiles.LID_EVENT.value, getEventLogAPDU(serviceId.toString(), i2), EfTypes.CYCLIC_FILE.value)
                )
            }

            IdGenerator.log("$TAG - CAN RETURN DUMP OBJECT WITH $dumpToReturn")

            IdGenerator.logLine("****************** CARD IMAGE START *******************************")
            dumpToReturn?.cardImage?.forEach {
                it?.let { fileData -> CryptoUtils.toLogLine(fileData)?.let { it1 -> IdGenerator.logLine(it1) } }
            }
            IdGenerator.logLine("****************** CARD IMAGE END *******************************")

        } catch (ex: java.lang.Exception) {
            IdGenerator.log("$TAG - CAUGHT EXCEPTION #1")
            CryptoUtils.logException(ex)
            return null
        }
        return dumpToReturn
    }

    fun createAndFillValidationObjectFor(serviceId: String): Validation? {
        val TAG = "CAFVOF"
        try {
            IdGenerator.log("$TAG - START CAFVOF")
            val validation = Validation()
            validation.serviceId = serviceId.toInt()
            val dateFormat = SimpleDateFormat("yyyy-MM-dd", AppConfig.locale)
            dateFormat.timeZone = DesugarTimeZone.getTimeZone("UTC")
            validation.validationCreationDate = CryptoUtils.formatDate(Date())
            val inUseTariffInfoReturnedData = getInUseTariffInfo(serviceId)
            IdGenerator.log("$TAG - PASSED GET IN USE TARIFF INFO")
            val loadedTariffListReturnedData = getLoadedTariffList(serviceId, true)
            IdGenerator.log("$TAG - PASSED GET LOADED TARIFF LIST")
            validation.tariffId = inUseTariffInfoReturnedData.inUseTariff?.tariff?.id ?: ""
            var fullSerialNumber: String
            try {
                fullSerialNumber = Prefs.getString("FULL_SERIAL_NUMBER_PART_SHARED_PREFERENCES", "")!!
            } catch (e: java.lang.Exception) {
                CryptoUtils.logException(e)
                fullSerialNumber = ""
            }
            validation.calypsoNumber = fullSerialNumber
            validation.rawEventData = getEventLogAPDU(serviceId, 0) ?: ""
            IdGenerator.log("$TAG - PASSED SET RAW EVENT DATA WITH ${getEventLogAPDU(serviceId, 0)}")
            var loadedTariffFilter: LoadedTariff? = null
            for (index in loadedTariffListReturnedData.loadedTariffList.indices) {
                if (loadedTariffListReturnedData.loadedTariffList[index].tariff?.id ==
                    validation.tariffId
                ) {
                    IdGenerator.log("$TAG - IN IF TARIFF ID EQUALS ${validation.tariffId}")
                    loadedTariffFilter = loadedTariffListReturnedData.loadedTariffList[index]
                }
            }
            var startDateTariffFilter = ""
            var endDateTariffFilter = ""
            if (loadedTariffFilter != null) {
                for (infoElementIterator in loadedTariffFilter.tariffInformationList) {
                    if (infoElementIterator.label == ADDITIONAL_INFO_CONTRACT_SERIAL_NUMBER) {
                        validation.contractSerialNumber = infoElementIterator.value
                    } else if (infoElementIterator.label == ADDITIONAL_INFO_CONTRACT_VALIDITY_START_DATE) {
                        startDateTariffFilter = infoElementIterator.value
                    } else if (infoElementIterator.label == ADDITIONAL_INFO_CONTRACT_VALIDITY_END_DATE) {
                        endDateTariffFilter = infoElementIterator.value
                    } else if (infoElementIterator.label == ADDITIONAL_INFO_COUNTER_REMAINING_TICKETS) {
                        validation.counterCount = infoElementIterator.value.toInt()
                    } else if (infoElementIterator.label == ADDITIONAL_INFO_CONTRACT_PROVIDER) {
                        validation.contractProvider = infoElementIterator.value
                    }
                }
            }
            try {
                if (startDateTariffFilter != "") {
                    validation.contractValidityStartDate = CryptoUtils.convertDate(startDateTariffFilter, "yyyy-MM-dd'T'HH:mm:ss'Z'", "dd/MM/yy")
                }
            } catch (ex: java.lang.Exception) {
                IdGenerator.log("$TAG - CAUGHT EXCEPTION #1")
                CryptoUtils.logException(ex)
            }
            try {
                if (endDateTariffFilter != "") {
                    validation.contractValidityEndDate = CryptoUtils.convertDate(endDateTariffFilter, "yyyy-MM-dd'T'HH:mm:ss'Z'", "dd/MM/yy")
                }
            } catch (ex: java.lang.Exception) {
                IdGenerator.log("$TAG - CAUGHT EXCEPTION #2")
                CryptoUtils.logException(ex)
            }
            val validEvents: Array<InfoElement> = inUseTariffInfoReturnedData.inUseTariff?.additionalInfo ?: emptyArray()
            var eventDateStampFilter: String? = ""
            var dataDateFirstStampFilter: String? = ""
            var dataTimeFirstStampFilter: String? = ""
            for (infoElementIterator in validEvents) {
                if (infoElementIterator.label == ADDITIONAL_INFO_EVENT_DATE_STAMP) {
                    eventDateStampFilter = infoElementIterator.value
                } else if (infoElementIterator.label == ADDITIONAL_INFO_EVENT_TIME_STAMP) {
                    validation.eventTimeStamp = CryptoUtils.formatTimeWithSeconds(infoElementIterator.value)
                } else if (infoElementIterator.label == ADDITIONAL_INFO_EVENT_CODE) {
                    validation.eventCode = infoElementIterator.value
                } else if (infoElementIterator.label == ADDITIONAL_INFO_EVENT_RESULT) {
                    validation.eventResult = infoElementIterator.value
                } else if (infoElementIterator.label == ADDITIONAL_INFO_EVENT_SERVICE_PROVIDER) {
                    validation.eventServiceProvider = infoElementIterator.value
                } else if (infoElementIterator.label == ADDITIONAL_INFO_EVENT_LOCATION_ID) {
                    validation.eventLocationId = infoElementIterator.value
                } else if (infoElementIterator.label == ADDITIONAL_INFO_EVENT_ROUTE_NUMBER) {
                    validation.eventRouteNumber = infoElementIterator.value
                } else if (infoElementIterator.label == ADDITIONAL_INFO_EVENT_VEHICULE_ID) {
                    validation.eventVehicleId = infoElementIterator.value
                } else if (infoElementIterator.label == ADDITIONAL_INFO_EVENT_JOURNEY_INTERCHANGE) {
                    validation.eventJourneyInterchanges = infoElementIterator.value
                } else if (infoElementIterator.label == ADDITIONAL_INFO_EVENT_TOTAL_JOURNEYS) {
                    validation.eventTotalJourneys = infoElementIterator.value
                } else if (infoElementIterator.label == ADDITIONAL_INFO_EVENT_CONTRACT_POINTER) {
                    validation.eventContractPointer = infoElementIterator.value
                } else if (infoElementIterator.label == ADDITIONAL_INFO_EVENT_DATA_DATE_FIRST_STAMP) {
                    dataDateFirstStampFilter = infoElementIterator.value
                } else if (infoElementIterator.label == ADDITIONAL_INFO_EVENT_DATA_TIME_FIRST_STAMP) {
                    dataTimeFirstStampFilter = CryptoUtils.formatTimeWithSeconds(infoElementIterator.value)
                } else if (infoElementIterator.label == ADDITIONAL_INFO_EVENT_DATA_SIMULATION) {
                    validation.eventDateSimulation = infoElementIterator.value
                } else if (infoElementIterator.label == ADDITIONAL_INFO_EVENT_DATA_ROUTE_DIRECTION) {
                    validation.eventDataRouteDirection = infoElementIterator.value
                } else if (infoElementIterator.label == ADDITIONAL_INFO_EVENT_JOURNEY_RUN) {
                    validation.eventJourneyRun = infoElementIterator.value
                }
            }
            try {
                if (eventDateStampFilter!="") {
                    validation.eventDateStamp = CryptoUtils.convertDate(eventDateStampFilter, "yyyy-MM-dd", "dd/MM/yy")
                }
            } catch (ex: java.lang.Exception) {
                IdGenerator.log("$TAG - CAUGHT EXCEPTION #3")
                CryptoUtils.logException(ex)
            }
            try {
                if (dataDateFirstStampFilter!!.isNotEmpty()) {
                    validation.eventDataDateFirstStamp = CryptoUtils.convertDate(dataDateFirstStampFilter, "yyyy-MM-dd", "dd/MM/yy")
                }
            } catch (ex: java.lang.Exception) {
                IdGenerator.log("$TAG - CAUGHT EXCEPTION #4")
                CryptoUtils.logException(ex)
            }
            try {
                if (!dataTimeFirstStampFilter.isNullOrEmpty()) {
                    validation.eventDataTimeFirstStamp = dataTimeFirstStampFilter
                }
            } catch (ex: java.lang.Exception) {
                IdGenerator.log("$TAG - CAUGHT EXCEPTION #5")
                CryptoUtils.logException(ex)
            }
            val tempTypeBoolean = validation.eventResult.isNotEmpty() && validation.eventResult.toInt() != 0
            validation.validationType = (if (tempTypeBoolean) ValidationKind.FAILURE else ValidationKind.SUCCESS).code
            val dump = createAndFillDumpObjectWithDataFor(serviceId.toInt(), DUMP_TYPE.VALIDATION, context)
            if (dump != null) {
                validation.dumpId = dump.dumpId//set same DB id than the Dump
                validation.dump = dump
            }
            IdGenerator.log("$TAG - CAN RETURN VALIDATION OBJECT TO FILL WITH$validation")
            return validation
        } catch (ex: java.lang.Exception) {
            CryptoUtils.logException(ex)
        }
        return null
    }




    fun getZonePeageByIds(eventCodeId: Int, eventRouteNumber: Int, eventLocationId: Int): ZonePeage? {
        var zonePeageToReturn: ZonePeage? = null
        try {
            var zonePeage: ZonePeage? = null

            if (getZonePeageArrayList() != null) {
                for (zonePeage_elem in getZonePeageArrayList()!!) {
                    if (zonePeage_elem.eventCodeId == eventCodeId && zonePeage_elem.eventRouteNumber == eventRouteNumber && zonePeage_elem.eventLocationId == eventLocationId) {
                        zonePeage = zonePeage_elem
                    }
                }
            }

            zonePeageToReturn = zonePeage
                ?: //in case where the ids are not in ZONE_PEAGE array
                ZonePeage(eventCodeId, eventRouteNumber, eventRouteNumber.toString(), eventLocationId, "")
        } catch (ex: java.lang.Exception) {
            CryptoUtils.logException(ex)
        }
        return zonePeageToReturn
    }

    fun capitalize(string: String): String {
        val chars = string.lowercase(Locale.getDefault()).toCharArray()
        var found = false
        for (i in chars.indices) {
            if (!found && chars[i].isLetter()) {
                chars[i] = chars[i].uppercaseChar()
                found = true
            } else if (Character.isWhitespace(chars[i]) || chars[i] == '.' || chars[i] == '\'') { // You can add other chars here
                found = false
            }
        }
        return String(chars)
    }

    inner class ZonePeage(@JvmField var eventCodeId: Int, @JvmField var eventRouteNumber: Int, @JvmField var affichageLigne: String,
                          @JvmField var eventLocationId: Int, @JvmField var extraInfo: String?)

}
