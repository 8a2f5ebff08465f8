/*
 * Builds a validation record from tariff and event data supplied by subclasses, stores it with a
 * card dump, and pushes unsent validations to the server. Subclasses provide the raw event data,
 * the in-use tariff info and the loaded tariff list, and buildValidation merges them into one
 * Validation, converting dates to dd/MM/yy and marking success or failure from the event result
 * code. runSync, started on a new thread by syncInBackground, holds a process-wide semaphore for
 * the whole run. It skips the run when the raw event data matches the last stored validation or is
 * empty or all zeros, stores the dump and validation, then sends each validation fetched for
 * upload and marks it archived when the server accepts it. Its finally block schedules an hourly
 * worker that needs a network connection, calls completion and releases the semaphore.
 */
package eu.zensarel.callbacks

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import eu.zensarel.cache.CacheUpdater
import eu.zensarel.cache.SemaphoreHolder
import eu.zensarel.date.DateConverter
import eu.zensarel.sdkticketing.shared.entitiesforapicalls.isSuccessful
import eu.zensarel.registry.DatabaseHolder
import eu.zensarel.gateway.GatewayProvider
import eu.zensarel.card.DumpBuilder
import eu.zensarel.diagnostics.ErrorLogger
import eu.zensarel.diagnostics.StringUtils
import eu.zensarel.sdkticketing.SdkConfig
import eu.zensarel.sdkticketing.SdkInitializer
import eu.zensarel.sdkticketing.shared.worker.SyncLocalValidationDataWithServerWorker
import eu.zensarel.sdkticketing.types.functionexecution.InUseTariffInfoReturnedData
import eu.zensarel.sdkticketing.types.functionexecution.LoadedTariffListReturnedData
import eu.zensarel.sdkticketing.types.global.InfoElement
import eu.zensarel.sdkticketing.types.tariff.LoadedTariff
import eu.zensarel.sdkticketing.validation.domain.entities.DUMP_TYPE
import eu.zensarel.sdkticketing.validation.domain.entities.Dump
import eu.zensarel.sdkticketing.validation.domain.entities.UserPushValidationRESP
import eu.zensarel.sdkticketing.validation.domain.entities.Validation
import eu.zensarel.sdkticketing.validation.domain.entities.ValidationKind
import eu.zensarel.locale.AppLocale
import retrofit2.Response
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.Semaphore
import java.util.concurrent.TimeUnit

/**
 * Subclasses supply the three per-service data sources; the concrete methods here only combine,
 * store and send what those sources return.
 */
abstract class ValidationSync(val context: Context) {

    companion object {
        // Shared by all instances so that only one sync runs at a time
        @JvmField
        val syncSemaphore = Semaphore(1)
    }

    /**
     * Null is treated as an empty string by both buildValidation and runSync, and the value is
     * compared with the last stored validation to detect a new event.
     */
    abstract fun getRawEventData(serviceId: String): String?
    abstract fun getInUseTariffInfo(serviceId: String): InUseTariffInfoReturnedData
    /**
     * buildValidation calls this with test set to true and both ticket lists null.
     */
    abstract fun loadTariffList(
        serviceId: String,
        test: Boolean,
        archivedTickets: ArrayList<String>?,
        informativeTickets: ArrayList<String>?
    ): LoadedTariffListReturnedData

    /**
     * Returns null instead of throwing when DumpBuilder fails, so buildValidation still returns a
     * validation without a dump, and runSync then stops before storing it.
     */
    fun createDump(
        serviceId: Int,
        dumpType: DUMP_TYPE,
        context: Context
    ): Dump? {
        return try {
            val dump = DumpBuilder.buildDump(context,serviceId.toString())
            dump.dumpType = dumpType.code
            dump
        } catch (e: Exception) {
            ErrorLogger.logException(e)
            null
        }
    }

    /**
     * Any exception not caught by the inner conversion blocks is logged and makes the result null,
     * for example a non-numeric serviceId, remaining_tickets or eventCode_RESULT.
     */
    fun buildValidation(serviceId: String) : Validation? {
        try {

            StringUtils.touch("CAFVOF - START CAFVOF")
            //Function helpers
            fun fetchInUseTariffInfo(serviceId: String): InUseTariffInfoReturnedData {
                return getInUseTariffInfo(serviceId)
            }

            fun fetchLoadedTariffList(serviceId: String): LoadedTariffListReturnedData {
                return loadTariffList(serviceId,true,null,null)
            }

            val validation = Validation()

            // Set service identifier
            validation.serviceId = serviceId.toInt()

            // Set current creation date and time
            val dateFormat = SimpleDateFormat("yyyy-MM-dd", AppLocale.current)
            dateFormat.timeZone = TimeZone.getTimeZone("UTC")
            validation.validationCreationDate = dateFormat.format(Date())

            // TARIFF INFORMATIONS
            var inUseTariffInfos: InUseTariffInfoReturnedData? = null
            var loadedTariffList: LoadedTariffListReturnedData? = null

            inUseTariffInfos = fetchInUseTariffInfo(serviceId)
            StringUtils.touch("CAFVOF - PASSED GET IN USE TARIFF INFO")
            loadedTariffList = fetchLoadedTariffList(serviceId)
            StringUtils.touch("CAFVOF - PASSED GET LOADED TARIFF LIST")

            // A missing in-use tariff or tariff id leaves tariffId empty, which then matches only
            // a loaded tariff whose id is also an empty string.
            validation.tariffId = inUseTariffInfos!!.inUseTariff?.tariff?.id ?: ""

            val cacheSemaphore = SemaphoreHolder.semaphore
            validation.calypsoNumber = CacheUpdater.calypsoNumber(context, serviceId)

            // A null raw event string is stored as empty.
            validation.rawEventData = getRawEventData(serviceId) ?: ""
            StringUtils.touch("CAFVOF - PASSED SET RAW EVENT DATA WITH ${getRawEventData(serviceId)}")


            // Build tariffInfo
            var tariffInfoBuild: LoadedTariff? = null
            // The loop never breaks, so when several loaded tariffs share the id, the last one
            // wins.
            for (tarif in loadedTariffList.loadedTariffList) {
                if (tarif.tariff?.id == validation.tariffId) {
                    //We've found the tariff
                    tariffInfoBuild = tarif
                    StringUtils.touch("CAFVOF - IN IF TARIFF ID EQUALS ${validation.tariffId}")

                }
            }

            //temp values for transform date
            var contractStartDate: String = ""
            var contractEndDate: String = ""

            // With no matching tariff, the list is empty and all contract fields keep their
            // defaults.
            for (tarifInfoElem in tariffInfoBuild?.tariffInformationList
                ?: mutableListOf<InfoElement>()) {

                // Labels not listed are ignored, and a non-numeric remaining_tickets value throws
                // to the outer catch, so the whole build returns null.
                when (tarifInfoElem.label) {
                    "contractSerialNumber" -> validation.contractSerialNumber =
                        tarifInfoElem.value

                    "contractValidityStartDate" -> contractStartDate =
                        tarifInfoElem.value

                    "contractValidityEndDate" -> contractEndDate =
                        tarifInfoElem.value

                    "remaining_tickets" -> validation.counterCount =
                        tarifInfoElem.value.toInt()

                    "contractProvider" -> validation.contractProvider =
                        tarifInfoElem.value

                }
            }

            // Convert contract dates to dd/MM/yy

            try {
                // Each conversion sits in its own try, so a malformed start date leaves only that
                // field unset and does not stop the end date or the event fields.
                if (contractStartDate != "") {
                    validation.contractValidityStartDate = DateConverter.convert(contractStartDate,"yyyy-MM-dd'T'HH:mm:ss'Z'","dd/MM/yy")
                }
            }catch (e : java.lang.Exception){
                StringUtils.touch("CAFVOF - CAUGHT EXCEPTION #1")

                ErrorLogger.logException(e)
            }

            try {
                if (contractEndDate != "") {
                    validation.contractValidityEndDate = DateConverter.convert(contractEndDate,"yyyy-MM-dd'T'HH:mm:ss'Z'","dd/MM/yy")
                }
            }
            catch (e : java.lang.Exception ){
                StringUtils.touch("CAFVOF - CAUGHT EXCEPTION #2")

                ErrorLogger.logException(e)
            }

            var convertToDateEvent : String = ""
            var convertToDateEventData : String = ""
            var convertToTimeEventData : String? = ""

            // A missing in-use tariff or missing additional info gives an empty loop, leaving
            // every event field at its default.
            for (additionalInfo in inUseTariffInfos.inUseTariff?.additionalInfo?: emptyArray()) {
                // Date stamps are held in locals and converted after the loop, while time stamps
                // go through DataUtils.padTimeSeconds at once; labels not listed are ignored.
                when (additionalInfo.label) {
                    "eventDateStamp" -> {
                        convertToDateEvent  = additionalInfo.value
                    }

                    "eventTimeStamp" ->    validation.eventTimeStamp =
                        DataUtils.padTimeSeconds(additionalInfo.value)

                    "eventCode" ->      validation.eventCode = additionalInfo.value

                    "eventCode_RESULT" ->   validation.eventResult =
                        additionalInfo.value

                    "eventServiceProvider" ->  validation.eventServiceProvider =
                        additionalInfo.value

                    "eventLocationID" ->   validation.eventLocationId =
                        additionalInfo.value

                    "eventRouteNumber" ->  validation.eventRouteNumber =
                        additionalInfo.value

                    "eventVehicleId" ->    validation.eventVehicleId =
                        additionalInfo.value

                    "eventJourneyInterChanges" ->    validation.eventJourneyInterchanges =
                        additionalInfo.value

                    "eventTotalJourneys" ->    validation.eventTotalJourneys =
                        additionalInfo.value

                    "eventContractPointer" ->  validation.eventContractPointer =
                        additionalInfo.value

                    "eventDataDateFirstStamp" ->  {
                        convertToDateEventData  = additionalInfo.value
                    }

                    "eventDataTimeFirstStamp" ->    convertToTimeEventData =
                        DataUtils.padTimeSeconds(additionalInfo.value )

                    "eventDataSimulation" ->    validation.eventDateSimulation =
                        additionalInfo.value

                    "eventDataRouteDirection" ->   validation.eventDataRouteDirection =
                        additionalInfo.value

                    "eventJourneyRun" ->    validation.eventJourneyRun =
                        additionalInfo.value
                }
            }
            //Convert eventtimedate
            try {
                // The event date is expected as yyyy-MM-dd; if conversion fails, the field stays
                // unset and only the log records it.
                if (convertToDateEvent != "") {
                    validation.eventDateStamp = DateConverter.convert(convertToDateEvent,"yyyy-MM-dd","dd/MM/yy")
                }
            }catch (e : java.lang.Exception){
                StringUtils.touch("CAFVOF - CAUGHT EXCEPTION #3")

                ErrorLogger.logException(e)
            }

            //Convert eventtimedate
            try {
                if (convertToDateEventData.isNotEmpty()) {
                    validation.eventDataDateFirstStamp = DateConverter.convert(convertToDateEventData,"yyyy-MM-dd","dd/MM/yy")
                }
            }
            catch (e : java.lang.Exception){
                StringUtils.touch("CAFVOF - CAUGHT EXCEPTION #4")
                ErrorLogger.logException(e)
            }

            try {

                // Assigns only a non-null, non-empty time, so an absent or empty stamp keeps the
                // validation's default value.
                if (!convertToTimeEventData.isNullOrEmpty()) {
                    validation.eventDataTimeFirstStamp = convertToTimeEventData
                }
            }
            catch (e : java.lang.Exception){
                StringUtils.touch("CAFVOF - CAUGHT EXCEPTION #5")
                ErrorLogger.logException(e)
            }



            // An empty result or one that parses to zero, such as "0" or "00", counts as success,
            // while "3" is a failure; a non-numeric result throws to the outer catch and the build
            // returns null.
            if (validation.eventResult.isNotEmpty() && validation.eventResult.toInt() != 0) {
                // An error occurred, annotate this as a validation failure
                validation.validationType = ValidationKind.FAILURE.code
            } else {
                // Annotate this as a validation success
                validation.validationType = ValidationKind.SUCCESS.code
            }

            // DUMP CREATION
            var dump: Dump? = null
            // A null dump leaves dumpId and dump unset, and runSync then returns before storing
            // anything.
            dump = createDump(serviceId.toInt(), DUMP_TYPE.VALIDATION, context)

            // Connect to validation
            if (dump != null) {
                validation.dumpId = dump.dumpId
                validation.dump = dump
            }

            StringUtils.touch("CAFVOF - CAN RETURN VALIDATION OBJECT TO FILL WITH${validation}")

            return validation
        } catch (e: Exception) {
            ErrorLogger.logException(e)
            return null
        }


    }

    /**
     * Returns at once; completion runs on the new thread after runSync ends, not on the caller's
     * thread.
     */
    fun syncInBackground(serviceId: String, context: Context, completion: () -> Unit) {

        val task = Thread {

            runSync(serviceId, this, context, completion)

        }

        task.start()
    }
}


/**
 * Runs one full sync for serviceId; every exception in the body is logged, and the finally block
 * still schedules the worker and releases the permit.
 */
fun runSync(
    serviceId: String,
    sync: ValidationSync,
    context: Context,
    completion: () -> Unit
) {
    try {
        // Wait for any running sync to free the semaphore
        val lang  = AppLocale.language
        // Blocks until any other running sync releases its permit.
        ValidationSync.syncSemaphore.acquire()
        try {

            // Init repository states
            StringUtils.logModuleUsage("Init repository in userpush")

            // Init failures are only logged and the run continues to the lookups below.
            DatabaseHolder.init(context.applicationContext)
        } catch (exc: Exception) {
            ErrorLogger.logException(exc)
        }

        try {
            StringUtils.logModuleUsage("Init retrofit in userpush")

            GatewayProvider.getInstance(context.applicationContext)
        } catch (exc: Exception) {
            ErrorLogger.logException(exc)
        }

        // If the raw event data is unchanged since the last stored validation, nothing is stored;
        // this return also skips the upload loop, so earlier unsent validations wait for a later
        // run.
        val oldvalidation = DatabaseHolder.get().getLastValidationElementForServiceId(serviceId.toInt())
        // Conditions Check

        if (oldvalidation != null){
            val lastValidation = DatabaseHolder.get().getLastValidationElementForServiceId(serviceId.toInt())
            if (lastValidation?.rawEventData == sync.getRawEventData(serviceId)) {
                StringUtils.touch("UPV - GET LAST VALIDATION CONDITION RETURNED NULL")

                return
            }
        }
        // Removing every '0' means a null, empty or all-zero string such as "000000" stops the
        // run, while "000100" passes.
        val stringCheckForIgnoreValidation = (sync.getRawEventData(serviceId) ?: "").replace("0","")

        if (stringCheckForIgnoreValidation.isNullOrEmpty()){
            StringUtils.logModuleUsage("VALIDATION HAS EMPTY EVENT LOG OR FULL OF 0, STOP VALIDATION TREATMENT")
            return
        }
        StringUtils.touch("UPV - CHECK RAW DATA IS OK WITH ${sync.getRawEventData(serviceId)}")

        // A failed build or missing dump ends the run before anything is stored.
        val validation = sync.buildValidation(serviceId) ?: return
        val createdDump = validation.dump ?: return

        // Insert dump
        DatabaseHolder.get().storeDump(createdDump)
        StringUtils.touch("UPV - PASSED INSERT DUMP")

        // Insert validation
        DatabaseHolder.get().storeValidation(validation)
        StringUtils.touch("UPV - PASSED INSERT VALIDATION")

        val cacheSemaphore = SemaphoreHolder.semaphore
        // Refresh dump
        CacheUpdater.refreshDump(
            createdDump,
            context
        )

        // A null result ends the run; otherwise each entry is sent in its own request.
        val validations = DatabaseHolder.get().getValidationsAndDumpForArchive(false) ?: return

        if (validations.isNotEmpty()) {
            for (unsentValidation in validations) {
                // The gateway and credentials are fetched again for every validation in the list.
                val cleanedGateway = GatewayProvider.getInstance().getValidationGateway()
                val credentials = CredentialsProvider.getCredentials()
                // Uses the validation's own service id, which shadows the function parameter, so
                // validations of other services in the list are sent under their own id.
                val serviceId = unsentValidation.serviceId
                SdkInitializer.instance()

                // execute() is a blocking Retrofit call, so this loop must run off the main
                // thread; an exception here ends the loop through the outer catch, leaving the
                // rest unsent.
                val response: Response<UserPushValidationRESP> =   cleanedGateway.userPushValidation(
                    arrayOf(unsentValidation),
                    credentials,
                    serviceId,
                    SdkConfig.config()
                ).execute()

                // Archive the validation when the server response is valid
                if (response.isSuccessful) {
                    // The validation is archived only when the HTTP status is successful, the body
                    // and returnedData are present and returnedData reports success; otherwise it
                    // stays unarchived.
                    val responseBody = response.body()

                    responseBody?.let { responseBodyNotNull ->
                        responseBodyNotNull.returnedData?.let { returnedData ->
                            if (returnedData.isSuccessful()) {
                                DatabaseHolder.get()
                                    .update(unsentValidation.apply { archived = true })
                            }
                        }
                    }
                }

            }
        }
    } catch (e: Exception) {
        // Catches any failure from the lookups, storage, cache refresh or upload; the failure is
        // only logged.
        StringUtils.touch("UPV - CAUGHT EXCEPTION")
        ErrorLogger.logException(e)
    }finally {
        // The unique name together with the UPDATE policy means repeated runs update the one
        // hourly request instead of adding duplicates, and the work runs only when a network is
        // connected.
        WorkManager.getInstance(context)
            .enqueueUniquePeriodicWork(
                "WORKER_TAG_SYNC_VALIDATION_DATA_WITH_SERVER",
                ExistingPeriodicWorkPolicy.UPDATE,
                PeriodicWorkRequestBuilder<SyncLocalValidationDataWithServerWorker>(
                    1,
                    TimeUnit.HOURS
                ).setConstraints(
                    Constraints.Builder().setRequiredNetworkType(
                        NetworkType.CONNECTED
                    ).build())
                    .build()
            )
        // Completion runs while the permit is still held, so calling runSync from it on the same
        // thread would block forever in acquire.
        completion()
        ValidationSync.syncSemaphore.release()
    }

}
