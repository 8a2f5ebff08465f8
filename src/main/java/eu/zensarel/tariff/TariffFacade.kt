/*
 * Answers three queries for one service: the tariff currently in use, the list of loaded tariffs,
 * and the purchase history. Each method runs the same guards before reading local data. It checks
 * installation in offline list mode and then connectivity. If the service is marked offline, it
 * synchronizes, re-checks installation, and refuses if the service is still offline.
 * getInUseTariffInfo and getLoadedTariffList also refuse while events are pending. Failures come
 * back as execution codes, and exceptions are logged and swallowed; getLoadedTariffList calls
 * getPurchasedHistory, so its guards and any synchronization can run twice.
 */
package eu.zensarel.tariff

import android.content.Context

import eu.zensarel.connectivity.ConnectivityChecker
import eu.zensarel.callbacks.DatabaseProvider
import eu.zensarel.callbacks.TariffLoader
import eu.zensarel.events.EventLogger
import eu.zensarel.diagnostics.ErrorLogger
import eu.zensarel.diagnostics.StringUtils
import eu.zensarel.registry.ServiceRegistry
import eu.zensarel.execution.ExecutionCode
import eu.zensarel.sync.DataSynchronizer
import eu.zensarel.service2.ServiceManager
import eu.zensarel.mapper.PurchaseHistoryMapper
import eu.zensarel.offline.OfflineChecker
import eu.zensarel.sdkticketing.CallerCredentials
import eu.zensarel.sdkticketing.corelibfunctions.common.returnedenum.GlobalReturnEnum
import eu.zensarel.sdkticketing.corelibfunctions.services.entities.GetServiceListModeEnum
import eu.zensarel.sdkticketing.purchasehistory.domain.entities.PurchaseHistory
import eu.zensarel.sdkticketing.types.functionexecution.InUseTariffInfoReturnedData
import eu.zensarel.sdkticketing.types.functionexecution.LoadedTariffListReturnedData
import eu.zensarel.sdkticketing.types.functionexecution.PurchasedHistoryReturnedData

import java.util.ArrayList
import java.util.Date

object TariffFacade {
    @JvmStatic
    fun getInUseTariffInfo(context: Context, callerCredentials: CallerCredentials, serviceNumber: String, language: String): InUseTariffInfoReturnedData {
        // The result starts at GLOBAL_UNKNOWN_ERROR, so an exception thrown before any code is set
        // is reported as that unknown error.
        val executionCodeNoSuccess = GlobalReturnEnum.GLOBAL_UNKNOWN_ERROR
        var inUseTariffInfoReturnedData = InUseTariffInfoReturnedData(executionCodeNoSuccess.code)
        try {
            if (!ServiceManager.isServiceInstalled(
                    serviceNumber, language, callerCredentials, context, GetServiceListModeEnum.OFFLINE
                )
            ) {
                StringUtils.logModuleUsage("SERVICE NOT INSTALLED $serviceNumber $language $callerCredentials")
                inUseTariffInfoReturnedData.executionCode = ExecutionCode.SERVICE_NOT_FOUND.code
                return inUseTariffInfoReturnedData
            }
            // A serviceNumber that is not a plain integer, such as "12A", is passed as 0 here and
            // also to hasPendingEvents below.
            if (!ConnectivityChecker.isConnectionAvailable(
                    serviceNumber.toIntOrNull() ?: 0, context, callerCredentials, language
                )
            ) {
                inUseTariffInfoReturnedData.executionCode = GlobalReturnEnum.NEED_INTERNET_CONNECTION.code
                return inUseTariffInfoReturnedData
            }
            // Synchronizing can change what is installed, so installation is checked again
            // afterwards; this early return builds a fresh result rather than reusing the shared
            // one.
            if (OfflineChecker.isOffline(context, serviceNumber)) {
                DataSynchronizer.synchronize(context, callerCredentials, serviceNumber, language)
                if (!ServiceManager.isServiceInstalled(
                        serviceNumber, language, callerCredentials, context, GetServiceListModeEnum.OFFLINE
                    )
                ) {
                    return InUseTariffInfoReturnedData(ExecutionCode.SERVICE_NOT_FOUND.code)
                }
            }
            // Offline state is read again after synchronizing; if it persists, the caller is told
            // a connection is needed.
            if (OfflineChecker.isOffline(context, serviceNumber)) {
                inUseTariffInfoReturnedData.executionCode = GlobalReturnEnum.NEED_INTERNET_CONNECTION.code
                return inUseTariffInfoReturnedData
            }
            // Pending events are reported as NEED_INTERNET_CONNECTION rather than a separate code,
            // so no tariff is read while events remain.
            if (EventLogger.hasPendingEvents(context, callerCredentials, serviceNumber.toIntOrNull() ?: 0)) {
                inUseTariffInfoReturnedData.executionCode = GlobalReturnEnum.NEED_INTERNET_CONNECTION.code
                return inUseTariffInfoReturnedData
            }
            // The loader's result is kept separate so that only a successful, still-valid tariff
            // is copied into the object returned to the caller.
            val inUseTariffInfoReturnedData2 = TariffLoader.fetchInUseTariffInfo(
                DatabaseProvider.getDatabase(context), serviceNumber
            )
            StringUtils.probe("IN USE TARIFF INFO ENTITY RECEIVED : $inUseTariffInfoReturnedData2")
            if (inUseTariffInfoReturnedData2.executionCode == GlobalReturnEnum.SUCCESS.code) {
                val inUseTariff = inUseTariffInfoReturnedData2.inUseTariff
                // Each of these counts as no tariff in use and still returns SUCCESS with a null
                // inUseTariff: a missing record, a record without a tariff, or a validityEndDate
                // before now. A null end date is not expired, because the safe call yields null
                // and true == null is false. For example, an end date of yesterday gives SUCCESS
                // with null, while tomorrow returns the tariff.
                if (inUseTariff == null || inUseTariff.tariff == null ||
                    true == inUseTariff.validityEndDate?.before(
                        Date()
                    )
                ) {
                    if (inUseTariff != null) {
                        inUseTariff.validityEndDate?.before(Date())
                    }
                    inUseTariffInfoReturnedData.executionCode = GlobalReturnEnum.SUCCESS.code
                    inUseTariffInfoReturnedData.inUseTariff = null
                } else {
                    inUseTariffInfoReturnedData.inUseTariff = inUseTariffInfoReturnedData2.inUseTariff
                    inUseTariffInfoReturnedData.executionCode = GlobalReturnEnum.SUCCESS.code
                }
            } else {
                // Any non-success code from the loader becomes GLOBAL_UNKNOWN_ERROR, so the caller
                // never sees the loader's specific code.
                inUseTariffInfoReturnedData.executionCode = executionCodeNoSuccess.code
                inUseTariffInfoReturnedData.inUseTariff = null
            }
        } catch (e: java.lang.Exception) {
            ErrorLogger.logException(e)
        }
        return inUseTariffInfoReturnedData
    }

    /**
     * Uses the same guards as getInUseTariffInfo, then loads the tariff list only if the purchase
     * history call succeeds.
     */
    @JvmStatic
    fun getLoadedTariffList(context: Context, callerCredentials: CallerCredentials, serviceNumber: String, language: String): LoadedTariffListReturnedData {
        // Declared var because the success path replaces this object entirely with the database's
        // own result.
        var loadedTariffListReturnedData = LoadedTariffListReturnedData(GlobalReturnEnum.GLOBAL_UNKNOWN_ERROR.code)
        try {
            if (!ServiceManager.isServiceInstalled(
                    serviceNumber, language, callerCredentials, context, GetServiceListModeEnum.OFFLINE
                )
            ) {
                // service not found
                loadedTariffListReturnedData.executionCode = 7
                return loadedTariffListReturnedData
            }
            if (!ConnectivityChecker.isConnectionAvailable(
                    serviceNumber.toIntOrNull() ?: 0, context, callerCredentials, language
                )
            ) {
                loadedTariffListReturnedData.executionCode = GlobalReturnEnum.NEED_INTERNET_CONNECTION.code
                return loadedTariffListReturnedData
            }
            if (OfflineChecker.isOffline(context, serviceNumber)) {
                DataSynchronizer.synchronize(context, callerCredentials, serviceNumber, language)
                if (!ServiceManager.isServiceInstalled(
                        serviceNumber, language, callerCredentials, context, GetServiceListModeEnum.OFFLINE
                    )
                ) {
                    // service not found
                    return LoadedTariffListReturnedData(7)
                }
            }
            if (OfflineChecker.isOffline(context, serviceNumber)) {
                loadedTariffListReturnedData.executionCode = GlobalReturnEnum.NEED_INTERNET_CONNECTION.code
                return loadedTariffListReturnedData
            }
            if (EventLogger.hasPendingEvents(context, callerCredentials, serviceNumber.toIntOrNull() ?: 0)) {
                loadedTariffListReturnedData.executionCode = GlobalReturnEnum.NEED_INTERNET_CONNECTION.code
                return loadedTariffListReturnedData
            }
            // Only the execution code of this call is used here, not its purchase array; the call
            // repeats the installation, connectivity and offline checks and may synchronize again.
            val purchasedHistoryReturnedData = getPurchasedHistory(context, callerCredentials, serviceNumber, language)
            if (purchasedHistoryReturnedData.executionCode == GlobalReturnEnum.SUCCESS.code) {
                // When the history call fails, this step is skipped and the result keeps
                // GLOBAL_UNKNOWN_ERROR, whatever code the history call returned.
                loadedTariffListReturnedData = DatabaseProvider.getDatabase(context.applicationContext).loadTariffList(serviceNumber, false, null, null)
            }
        } catch (e: java.lang.Exception) {
            ErrorLogger.logException(e)
        }
        return loadedTariffListReturnedData
    }

    /**
     * Unlike the other two methods, this one does not check for pending events before reading.
     */
    @JvmStatic
    fun getPurchasedHistory(context: Context, callerCredentials: CallerCredentials, serviceNumber: String, language: String): PurchasedHistoryReturnedData {
        val purchasedHistoryReturnedData = PurchasedHistoryReturnedData(GlobalReturnEnum.GLOBAL_UNKNOWN_ERROR.code)
        try {
            if (!ServiceManager.isServiceInstalled(
                    serviceNumber, language, callerCredentials, context, GetServiceListModeEnum.OFFLINE
                )
            ) {
                // service not found
                purchasedHistoryReturnedData.executionCode = 7
                return purchasedHistoryReturnedData
            }
            if (!ConnectivityChecker.isConnectionAvailable(
                    serviceNumber.toIntOrNull() ?: 0, context, callerCredentials, language
                )
            ) {
                purchasedHistoryReturnedData.executionCode = GlobalReturnEnum.NEED_INTERNET_CONNECTION.code
                return purchasedHistoryReturnedData
            }
            if (OfflineChecker.isOffline(context, serviceNumber)) {
                DataSynchronizer.synchronize(context, callerCredentials, serviceNumber, language)
                if (!ServiceManager.isServiceInstalled(
                        serviceNumber, language, callerCredentials, context, GetServiceListModeEnum.OFFLINE
                    )
                ) {
                    // service not found
                    return PurchasedHistoryReturnedData(7)
                }
            }
            if (OfflineChecker.isOffline(context, serviceNumber)) {
                purchasedHistoryReturnedData.executionCode = GlobalReturnEnum.NEED_INTERNET_CONNECTION.code
                return purchasedHistoryReturnedData
            }
            // A null purchase history service or repository gives an empty array, and so SUCCESS
            // with no entries. A null registry instance throws at !!, is caught below, and leaves
            // GLOBAL_UNKNOWN_ERROR.
            val purchaseHistoryArr = ServiceRegistry.instance!!.newPurchaseHistoryService?.repository?.getAllPurchaseHistoryFor(
                serviceNumber
            ) ?: emptyArray<PurchaseHistory>()
            val arrayList = ArrayList<PurchaseHistory>()
            // Entries in any other state are dropped and order is kept; for example, states [2, 1,
            // 2] keep the first and third entries.
            for (purchaseHistory in purchaseHistoryArr) {
                // only purchases whose state code is 2
                if (purchaseHistory.state == 2) {
                    arrayList.add(purchaseHistory)
                }
            }
            // The array and SUCCESS are assigned only after every entry maps, so an exception
            // during mapping leaves no history and GLOBAL_UNKNOWN_ERROR.
            purchasedHistoryReturnedData.purchaseHistory = arrayList.map { PurchaseHistoryMapper.toPurchasedTariff(it) }.toTypedArray()
            purchasedHistoryReturnedData.executionCode = GlobalReturnEnum.SUCCESS.code
            return purchasedHistoryReturnedData
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }
        return purchasedHistoryReturnedData
    }
}
