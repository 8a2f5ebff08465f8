/*
 * Assembles a Dump snapshot of a service's card image by locating the service by ID in
 * ServiceRegistry, finding its device file in MasterFileStore by AID, and reading records from
 * that file's elementary files using the first dedicated file. Header fields come first: the
 * Calypso number from CacheUpdater, the customer ID from shared preferences and the current UTC
 * time. Records are then appended to cardImage as FileData in a fixed order: environment,
 * contracts list, each contract record, four counters and the event records. Any exception is
 * logged and the partly filled dump is returned, so callers get a Dump even on failure.
 */
package eu.zensarel.card

import android.content.Context
import android.content.SharedPreferences
import eu.zensarel.cache.CacheUpdater
import eu.zensarel.cache.SemaphoreHolder
import eu.zensarel.crypto.MasterFileStore
import eu.zensarel.date.DateConverter
import eu.zensarel.diagnostics.ErrorLogger
import eu.zensarel.diagnostics.StringUtils
import eu.zensarel.locale.AppLocale
import eu.zensarel.registry.ServiceRegistry
import eu.zensarel.sdkticketing.service.domain.entities.Service
import eu.zensarel.sdkticketing.validation.domain.entities.Dump
import eu.zensarel.sdkticketing.validation.domain.entities.EfTypes
import eu.zensarel.sdkticketing.validation.domain.entities.FileData
import eu.zensarel.sdkticketing.validation.domain.entities.FileUsage
import eu.zensarel.sdkticketing.validation.domain.entities.LidFiles
import eu.zensarel.sdkticketing.validation.domain.entities.SimulatedCounterIdEnumForInternalUsage
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.Semaphore

object DumpBuilder {
    /**
     * Builds a Calypso Dump for a given service.
     */
    fun buildDump(context: Context?,serviceId:String): Dump {
        val dump = Dump()
        if(context == null) {
            return dump
        }
        try {
            // The !! throws when no registry instance exists, and the catch turns that into an
            // empty dump.
            val registry = ServiceRegistry.instance!!
            // Null when no entry has this serviceId, and its AID then falls back to an empty
            // string for the lookup below.
            val service: Service? = registry
                .services
                .firstOrNull { it.serviceId == serviceId }

            // Get the device file from MasterFileStore
            val deviceFile = MasterFileStore
                .load(context.applicationContext)
                ?.findServiceFor(service?.aid ?: "")
                ?: return dump

            // Elementary File list
            val fileList = deviceFile.efData

            // First directory
            val deviceDir = deviceFile.dedicatedFiles.values.firstOrNull()

            val semaphoreStorage: Semaphore = SemaphoreHolder.semaphore
            val key = context.applicationContext

            // Looked up with the application context and serviceId.
            dump.calypsoNumber = CacheUpdater.getCalypsoNumber(key,serviceId)

            // General infos
            val preferences: SharedPreferences? = context.getSharedPreferences(
                 "LibraryPreferencesFileName", Context.MODE_PRIVATE
            )
            // Missing preferences or a missing key leave customerId as an empty string.
            val customerId = preferences?.getString( "SHARED_PREFERENCES_SSE_CUSTOMER_ID", "") ?: ""
            dump.customerId = customerId

            val appLocale = AppLocale.locale
            // Formats the current time in UTC with a literal Z suffix, then passes it through
            // DateConverter with the same pattern as source and target.
            val sdf: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", appLocale)
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"))
            val currentDate = sdf.format(Date())
            dump.dumpDate = (DateConverter.convert(currentDate, "yyyy-MM-dd'T'HH:mm:ss'Z'", "yyyy-MM-dd'T'HH:mm:ss'Z'"))

            // Every block below appends here, fixing the list order; an exception from any
            // readRecord stops the build, keeping entries already added.
            dump.cardImage = ArrayList()
            // Env (record 1, type Linear)
            if (dump.cardImage != null) {
                val sharedMap = StringUtils.cache
                // FileData gets a fresh random ID, the dump's ID, the record number, usage, LID,
                // record content and file type; content is an empty string when fileList has no
                // entry for the LID.
                val fd = FileData(
                    UUID.randomUUID().toString(),
                    dump.dumpId,
                    1,
                    FileUsage.ENV_HOLDER.value,
                    LidFiles.LID_ENV.value,
                    fileList[LidFiles.LID_ENV.value]?.readRecord(1, deviceDir) ?: "",
                    EfTypes.LINEAR_FILE.value
                )
                dump.cardImage!!.add(fd)            }

            // Contracts List (record 1, type Linear)
            if (dump.cardImage != null) {
                val sharedMap = StringUtils.cache
                val fd = FileData(
                    UUID.randomUUID().toString(),
                    dump.dumpId,
                    1,
                    FileUsage.BEST_CONTRACT.value,
                    LidFiles.LID_CONTRACTS_LIST.value,
                    fileList[LidFiles.LID_CONTRACTS_LIST.value]?.readRecord(1, deviceDir) ?: "",
                    EfTypes.LINEAR_FILE.value
                )
                dump.cardImage!!.add(fd)
            }

            // Contract Records
            val contractFile = fileList[LidFiles.LID_CONTRACT.value]
            // A missing contract file still yields one entry with empty content, while a file with
            // an empty recordList yields none; record numbers run from 1, so three records give 1,
            // 2 and 3.
            val contractRecordsCount = contractFile?.recordList?.size ?: 1
            for (i in 0 until contractRecordsCount) {
                if (dump.cardImage != null) {
                    val sharedMap = StringUtils.cache
                    val fd = FileData(
                        UUID.randomUUID().toString(),
                        dump.dumpId,
                        i + 1,
                        FileUsage.CONTRACT.value,
                        LidFiles.LID_CONTRACT.value,
                        fileList[LidFiles.LID_CONTRACT.value]?.readRecord(i + 1, deviceDir) ?: "",
                        EfTypes.LINEAR_FILE.value
                    )
                    dump.cardImage!!.add(fd)
                }
            }

            // Counters (4 records, type Counter)
            for (i in 0 until 4) {
                if (dump.cardImage != null) {
                    val sharedMap = StringUtils.cache
                    val counterId = when (i + 1) {
                        1 -> SimulatedCounterIdEnumForInternalUsage.FIRST_SIMULATED_COUNTER
                        2 -> SimulatedCounterIdEnumForInternalUsage.SECOND_SIMULATED_COUNTER
                        3 -> SimulatedCounterIdEnumForInternalUsage.THIRD_SIMULATED_COUNTER
                        4 -> SimulatedCounterIdEnumForInternalUsage.FOURTH_SIMULATED_COUNTER
                        else -> SimulatedCounterIdEnumForInternalUsage.FIRST_SIMULATED_COUNTER
                    }

                    val internalCounterId = when (i + 1) {
                        1 -> SimulatedCounterIdEnumForInternalUsage.FIRST_SIMULATED_COUNTER
                        2 -> SimulatedCounterIdEnumForInternalUsage.SECOND_SIMULATED_COUNTER
                        3 -> SimulatedCounterIdEnumForInternalUsage.THIRD_SIMULATED_COUNTER
                        4 -> SimulatedCounterIdEnumForInternalUsage.FOURTH_SIMULATED_COUNTER
                        else -> SimulatedCounterIdEnumForInternalUsage.FIRST_SIMULATED_COUNTER
                    }

                    // Every counter entry carries record number 1, though its content is read from
                    // record i + 1.
                    val fd = FileData(
                        UUID.randomUUID().toString(),
                        dump.dumpId,
                        1,
                        FileUsage.COUNTER.value,
                        counterId.value,
                        fileList[internalCounterId.value]?.readRecord(i + 1, deviceDir) ?: "",
                        EfTypes.COUNTERS_FILE.value
                    )
                    dump.cardImage!!.add(fd)
                }
            }

            // Events (type Cyclic)
            val eventFile = fileList[LidFiles.LID_EVENT.value]
            // Uses recordCount, where contracts use the record list size; a missing event file
            // yields one entry with empty content.
            val eventCount = eventFile?.recordCount ?: 1
            for (i in 0 until eventCount) {
                if (dump.cardImage != null) {
                    val sharedMap = StringUtils.cache
                    val fd = FileData(
                        UUID.randomUUID().toString(),
                        dump.dumpId,
                        i + 1,
                        FileUsage.EVENT.value,
                        LidFiles.LID_EVENT.value,
                        fileList[LidFiles.LID_EVENT.value]?.readRecord(i + 1, deviceDir) ?: "",
                        EfTypes.CYCLIC_FILE.value
                    )
                    dump.cardImage!!.add(fd)
                }
            }
        }
        catch (ex:Exception)
        {
            // Logged only; the dump returned below keeps whatever was filled in before the
            // failure.
            ErrorLogger.logException(ex)
        }

        return dump
    }

}
