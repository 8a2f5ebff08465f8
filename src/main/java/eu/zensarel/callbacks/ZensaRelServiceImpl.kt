/*
 * Implements the SDK's public service calls by guarding each one and handing the work to feature
 * helpers. Most calls follow one path: PrepareLock.prepare(), acquire PrepareLock's shared
 * semaphore, record the numeric service id in the SdkConfig singleton, return a rooted-environment
 * code when SecurityChecks flags the device, and return a corrupted-environment code when an
 * installed service fails its status check. Otherwise the call delegates to ServiceManager,
 * TariffFacade, TariffService, RemoteUserActions, CouponValidator or NotificationHelper. Results
 * start as GLOBAL_UNKNOWN_ERROR, so an exception, which is logged and swallowed, still yields that
 * code, and the permit is released in finally. onApplicationStarted schedules daily sync work and
 * resumes an interrupted installation.
 */
package eu.zensarel.callbacks

import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.google.gson.Gson
import eu.zensarel.api2.HceApi
import eu.zensarel.api2.SecurityChecks
import eu.zensarel.constants.AidRefresher
import eu.zensarel.coupon.CouponValidator
import eu.zensarel.crypto.MasterFileStore
import eu.zensarel.diagnostics.ErrorLogger
import eu.zensarel.diagnostics.StringUtils
import eu.zensarel.hce.HceSubscriber
import eu.zensarel.keys.PreferencesStore
import eu.zensarel.locale.AppLocale
import eu.zensarel.sorting.ArraySorter
import eu.zensarel.logging.LogEntry
import eu.zensarel.remoteuser.RemoteUserActions
import eu.zensarel.sdkticketing.CallerCredentials
import eu.zensarel.sdkticketing.EmulatedCardUpdateInterface
import eu.zensarel.sdkticketing.ZensaRelService
import eu.zensarel.sdkticketing.PrepareLock
import eu.zensarel.sdkticketing.R
import eu.zensarel.sdkticketing.SdkConfig
import eu.zensarel.sdkticketing.SdkInitializer
import eu.zensarel.sdkticketing.corelibfunctions.common.returnedenum.GlobalReturnEnum
import eu.zensarel.sdkticketing.library.worker.PrepareApplicationWorker
import eu.zensarel.sdkticketing.corelibfunctions.services.ServiceInstallationCallback
import eu.zensarel.sdkticketing.corelibfunctions.services.entities.GetServiceListModeEnum
import eu.zensarel.sdkticketing.types.functionexecution.ApplicationInformationReturnedData
import eu.zensarel.sdkticketing.types.functionexecution.CouponListReturnedData
import eu.zensarel.sdkticketing.types.functionexecution.InUseTariffInfoReturnedData
import eu.zensarel.sdkticketing.types.functionexecution.LoadTariffReturnedData
import eu.zensarel.sdkticketing.types.functionexecution.LoadedTariffListReturnedData
import eu.zensarel.sdkticketing.types.functionexecution.PurchasedHistoryReturnedData
import eu.zensarel.sdkticketing.types.functionexecution.RemoteUserConnectionReturnedData
import eu.zensarel.sdkticketing.types.functionexecution.RemoteUserCreationReturnedData
import eu.zensarel.sdkticketing.types.functionexecution.RemoteUserUpdateReturnedData
import eu.zensarel.sdkticketing.types.functionexecution.ServiceContextInformationReturnedData
import eu.zensarel.sdkticketing.types.functionexecution.ServiceListReturnedData
import eu.zensarel.sdkticketing.types.functionexecution.TariffListReturnedData
import eu.zensarel.sdkticketing.types.functionexecution.UpdateStatusOrderReturnedData
import eu.zensarel.sdkticketing.types.global.InfoElement
import eu.zensarel.sdkticketing.types.services.ServiceInformation
import eu.zensarel.sdkticketing.types.services.ServiceInformationStatusEnum
import eu.zensarel.service2.NotificationHelper
import eu.zensarel.service2.ServiceManager
import eu.zensarel.tariff.TariffFacade
import eu.zensarel.tariff2.TariffService
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

/**
 * Service entry points; most calls run under the core library's shared semaphore.
 */
class ZensaRelServiceImpl : ZensaRelService {
    /**
     * Core library instance holding the context, language and service-status checker that the
     * calls read. It is created once in the constructor, and setNewLanguage keeps its language in
     * step with this object's. getServicesList and installService delegate to it entirely.
     */
    val coreLib: PrepareLock

    /**
     * An empty language falls back to AppLocale.defaultLanguage for the core library only. The
     * superclass still receives the caller's value unchanged, so the two languages can differ
     * until setNewLanguage is called. For example, language "" gives coreLib the default while
     * super receives "".
     */
    constructor(context: Context, key: String?, language: String) : super(context, key, language) {
        this.coreLib = PrepareLock(context, language.ifEmpty { AppLocale.defaultLanguage })
    }

    /**
     * Validates a coupon for a service through the shared guard sequence, passing down the
     * caller-supplied language rather than coreLib.language. Unlike most service-scoped calls, it
     * does not write the service id into SdkConfig.
     */
    override fun checkCoupon(
        couponValue: String,
        serviceId: String,
        language: String,
        callerCredentials: CallerCredentials
    ): CouponListReturnedData {
        // prepare() runs before the try block, so an exception from it propagates to the caller
        // instead of being logged and turned into an error code.
        PrepareLock.prepare()
        // Built with the no-argument constructor and then given GLOBAL_UNKNOWN_ERROR. An exception
        // anywhere in the try block, including in acquire, therefore returns that code.
        var returnedCouponListData = CouponListReturnedData()
        returnedCouponListData.executionCode = GlobalReturnEnum.GLOBAL_UNKNOWN_ERROR.code
        try {
            PrepareLock.semaphore.acquire()
            val updates = HceApi.updates
            // The rooted check comes first, so a flagged device gets
            // TELEPHONE_ROOTED_OR_ENVIRONMENT_NOT_SECURED even when the service is also broken. A
            // fresh result object carrying only that code replaces the default.
            if (SecurityChecks.isCompromised(coreLib.context)) {
                returnedCouponListData =
                    CouponListReturnedData(GlobalReturnEnum.TELEPHONE_ROOTED_OR_ENVIRONMENT_NOT_SECURED.code)
            } else if (ServiceManager.hasInstalledService(
                    coreLib.context.applicationContext,
                    serviceId
                ) && coreLib.serviceStatus.checkService(serviceId) != GlobalReturnEnum.SUCCESS
            ) {
                // Reached only when the service is installed and checkService returns anything
                // other than SUCCESS. For example, an installed service "12" whose check fails
                // yields CORRUPTED_ENVIRONMENT, while a service "12" that is not installed skips
                // this branch and goes on to validation. The existing object is kept and only its
                // code is overwritten.
                returnedCouponListData.executionCode = GlobalReturnEnum.CORRUPTED_ENVIRONMENT.code
            } else {
                returnedCouponListData = CouponValidator.validateCoupon(
                    couponValue,
                    serviceId,
                    language,
                    callerCredentials,
                    coreLib.context.applicationContext
                )
            }
        } catch (e: Exception) {
            // Exceptions are logged and swallowed. The returned object then carries whatever code
            // it held when the throw happened, which is normally GLOBAL_UNKNOWN_ERROR.
            ErrorLogger.logException(e)
        } finally {
            // Runs on every exit path, including after an exception, so that callers waiting on
            // the shared semaphore can proceed.
            PrepareLock.semaphore.release()
        }
        return returnedCouponListData
    }

    /**
     * Returns a plain Int code rather than a result object. GLOBAL_UNKNOWN_ERROR is what callers
     * see if anything in the try block throws. No service id is involved, so neither SdkConfig nor
     * the corrupted-environment check is touched.
     */
    override fun checkEligibility(language: String, callerCredentials: CallerCredentials): Int {
        var eligibilityCode: Int = GlobalReturnEnum.GLOBAL_UNKNOWN_ERROR.code
        PrepareLock.prepare()
        try {
            PrepareLock.semaphore.acquire()
            val updates = HceApi.updates
            eligibilityCode = if (SecurityChecks.isCompromised(coreLib.context.applicationContext)) {
                GlobalReturnEnum.TELEPHONE_ROOTED_OR_ENVIRONMENT_NOT_SECURED.code
            } else {
                // The whole eligibility decision is made by ServiceManager, given the application
                // context, the credentials and the core library's current language.
                ServiceManager.verifyEligibility(
                    coreLib.context.applicationContext,
                    callerCredentials,
                    coreLib.language
                )
            }
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        } finally {
            PrepareLock.semaphore.release()
        }
        return eligibilityCode
    }

    /**
     * Links a remote account to a service through the same guard order as checkCoupon. It passes
     * coreLib.language down, so the result follows the last setNewLanguage call.
     */
    override fun connectRemoteUser(
        accountId: String,
        remoteUserInfo: Array<InfoElement>,
        serviceId: String,
        callerCredentials: CallerCredentials
    ): RemoteUserConnectionReturnedData {
        var remoteUserConnectionReturnedData =
            RemoteUserConnectionReturnedData(GlobalReturnEnum.GLOBAL_UNKNOWN_ERROR.code)
        PrepareLock.prepare()
        try {
            PrepareLock.semaphore.acquire()
            val updates = HceApi.updates
            if (SecurityChecks.isCompromised(coreLib.context)) {
                remoteUserConnectionReturnedData =
                    RemoteUserConnectionReturnedData(GlobalReturnEnum.TELEPHONE_ROOTED_OR_ENVIRONMENT_NOT_SECURED.code)
            } else if (ServiceManager.hasInstalledService(
                    coreLib.context.applicationContext,
                    serviceId
                ) && coreLib.serviceStatus.checkService(serviceId) != GlobalReturnEnum.SUCCESS
            ) {
                remoteUserConnectionReturnedData.executionCode =
                    GlobalReturnEnum.CORRUPTED_ENVIRONMENT.code
            } else {
                remoteUserConnectionReturnedData = RemoteUserActions.connectRemoteUser(
                    accountId,
                    remoteUserInfo,
                    serviceId,
                    coreLib.language,
                    callerCredentials,
                    coreLib.context.applicationContext
                )
            }
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        } finally {
            PrepareLock.semaphore.release()
        }
        return remoteUserConnectionReturnedData
    }

    /**
     * Mirrors connectRemoteUser step for step but ends in RemoteUserActions.createRemoteUser. A
     * change to the guard order in either method leaves the two remote-user paths behaving
     * differently.
     */
    override fun createRemoteUser(
        accountId: String,
        remoteUserInfo: Array<InfoElement>,
        serviceId: String,
        callerCredentials: CallerCredentials
    ): RemoteUserCreationReturnedData {
        var remoteUserCreationReturnedData =
            RemoteUserCreationReturnedData(GlobalReturnEnum.GLOBAL_UNKNOWN_ERROR.code)
        PrepareLock.prepare()
        try {
            PrepareLock.semaphore.acquire()
            val updates = HceApi.updates
            if (SecurityChecks.isCompromised(coreLib.context)) {
                remoteUserCreationReturnedData =
                    RemoteUserCreationReturnedData(GlobalReturnEnum.TELEPHONE_ROOTED_OR_ENVIRONMENT_NOT_SECURED.code)
            } else if (ServiceManager.hasInstalledService(
                    coreLib.context.applicationContext,
                    serviceId
                ) && coreLib.serviceStatus.checkService(serviceId) != GlobalReturnEnum.SUCCESS
            ) {
                remoteUserCreationReturnedData.executionCode =
                    GlobalReturnEnum.CORRUPTED_ENVIRONMENT.code
            } else {
                remoteUserCreationReturnedData = RemoteUserActions.createRemoteUser(
                    accountId,
                    remoteUserInfo,
                    serviceId,
                    coreLib.language,
                    callerCredentials,
                    coreLib.context.applicationContext
                )
            }
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        } finally {
            PrepareLock.semaphore.release()
        }
        return remoteUserCreationReturnedData
    }

    /**
     * Removes a service and returns ServiceManager's code. There is no corrupted-environment check
     * here, so a service whose status check fails can still be removed; only the rooted check can
     * stop the call.
     */
    override fun deleteService(serviceId: String): Int {
        var code: Int = GlobalReturnEnum.GLOBAL_UNKNOWN_ERROR.code
        PrepareLock.prepare()
        try {
            PrepareLock.semaphore.acquire()
            // Creates the SdkConfig singleton on first use, so that getInstance() has a value for
            // the !! that follows. This runs while the semaphore is held.
            if (SdkConfig.getInstance() == null) {
                SdkConfig.setInstance(SdkConfig())
            }
            // Service ids arrive as strings. "42" is stored as 42, while a non-numeric id such as
            // "abc" is stored as 0. A value beyond Int range such as "3000000000" also gives 0,
            // because toIntOrNull returns null on overflow.
            SdkConfig.getInstance()!!.setServiceId(serviceId.toIntOrNull() ?: 0)
            val updates = HceApi.updates
            code = if (SecurityChecks.isCompromised(coreLib.context.applicationContext)) {
                GlobalReturnEnum.TELEPHONE_ROOTED_OR_ENVIRONMENT_NOT_SECURED.code
            } else {
                // ServiceManager's return value becomes the method's result directly.
                ServiceManager.removeService(coreLib.context.applicationContext, serviceId)
            }
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        } finally {
            PrepareLock.semaphore.release()
        }
        return code
    }

    /**
     * Runs without acquiring the semaphore and calls prepare() inside the try, so a failure there
     * is logged and turned into GLOBAL_UNKNOWN_ERROR. The result variable has no initial value;
     * each path, including the catch, assigns one before the return.
     */
    override fun getApplicationInformation(serviceId: String): ApplicationInformationReturnedData {
        var applicationInformationReturnedData: ApplicationInformationReturnedData
        try {
            PrepareLock.prepare()
            val updates = HceApi.updates
            applicationInformationReturnedData =
                if (SecurityChecks.isCompromised(coreLib.context.applicationContext)) {
                    ApplicationInformationReturnedData(GlobalReturnEnum.TELEPHONE_ROOTED_OR_ENVIRONMENT_NOT_SECURED.code)
                } else {
                    // Here the SdkConfig service id is set only after the rooted check passes, so
                    // a flagged device leaves the previously stored id in place. The other
                    // service-scoped calls set it before that check.
                    if (SdkConfig.getInstance() == null) {
                        SdkConfig.setInstance(SdkConfig())
                    }
                    SdkConfig.getInstance()!!.setServiceId(serviceId.toIntOrNull() ?: 0)
                    ServiceManager.getApplicationInformation(
                        coreLib.context.applicationContext, serviceId
                    )
                }
        } catch (e: Exception) {
            ErrorLogger.logException(e)
            applicationInformationReturnedData =
                ApplicationInformationReturnedData(GlobalReturnEnum.GLOBAL_UNKNOWN_ERROR.code)
        }
        return applicationInformationReturnedData
    }

    /**
     * Reports the tariff currently in use for a service, passing the caller's language parameter
     * rather than coreLib.language. The service id is recorded in SdkConfig before the rooted
     * check, so it changes even when the call is refused.
     */
    override fun getInUseTariffInfo(
        serviceId: String,
        language: String,
        callerCredentials: CallerCredentials
    ): InUseTariffInfoReturnedData {
        var inUseTariffInfoReturnedData =
            InUseTariffInfoReturnedData(GlobalReturnEnum.GLOBAL_UNKNOWN_ERROR.code)
        PrepareLock.prepare()
        try {
            PrepareLock.semaphore.acquire()
            if (SdkConfig.getInstance() == null) {
                SdkConfig.setInstance(SdkConfig())
            }
            SdkConfig.getInstance()!!.setServiceId(serviceId.toIntOrNull() ?: 0)
            val updates = HceApi.updates
            if (SecurityChecks.isCompromised(coreLib.context)) {
                inUseTariffInfoReturnedData =
                    InUseTariffInfoReturnedData(GlobalReturnEnum.TELEPHONE_ROOTED_OR_ENVIRONMENT_NOT_SECURED.code)
            } else if (ServiceManager.hasInstalledService(
                    coreLib.context.applicationContext,
                    serviceId
                ) && coreLib.serviceStatus.checkService(serviceId) != GlobalReturnEnum.SUCCESS
            ) {
                // Only the code is replaced; the rest of the default object is returned untouched.
                inUseTariffInfoReturnedData.executionCode =
                    GlobalReturnEnum.CORRUPTED_ENVIRONMENT.code
            } else {
                inUseTariffInfoReturnedData = TariffFacade.getInUseTariffInfo(
                    coreLib.context.applicationContext,
                    callerCredentials,
                    serviceId,
                    language
                )
            }
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        } finally {
            PrepareLock.semaphore.release()
        }
        return inUseTariffInfoReturnedData
    }

    /**
     * Same guard sequence as getInUseTariffInfo, ending in TariffFacade.getLoadedTariffList with
     * the caller's language parameter.
     */
    override fun getLoadedTariffList(
        serviceId: String,
        language: String,
        callerCredentials: CallerCredentials
    ): LoadedTariffListReturnedData {
        var loadedTariffListReturnedData =
            LoadedTariffListReturnedData(GlobalReturnEnum.GLOBAL_UNKNOWN_ERROR.code)
        PrepareLock.prepare()
        try {
            PrepareLock.semaphore.acquire()
            if (SdkConfig.getInstance() == null) {
                SdkConfig.setInstance(SdkConfig())
            }
            SdkConfig.getInstance()!!.setServiceId(serviceId.toIntOrNull() ?: 0)
            val updates = HceApi.updates
            if (SecurityChecks.isCompromised(coreLib.context)) {
                loadedTariffListReturnedData =
                    LoadedTariffListReturnedData(GlobalReturnEnum.TELEPHONE_ROOTED_OR_ENVIRONMENT_NOT_SECURED.code)
            } else if (ServiceManager.hasInstalledService(
                    coreLib.context.applicationContext,
                    serviceId
                ) && coreLib.serviceStatus.checkService(serviceId) != GlobalReturnEnum.SUCCESS
            ) {
                loadedTariffListReturnedData.executionCode =
                    GlobalReturnEnum.CORRUPTED_ENVIRONMENT.code
            } else {
                loadedTariffListReturnedData = TariffFacade.getLoadedTariffList(
                    coreLib.context.applicationContext,
                    callerCredentials,
                    serviceId,
                    language
                )
            }
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        } finally {
            PrepareLock.semaphore.release()
        }
        return loadedTariffListReturnedData
    }

    /**
     * Returns the stored log entries re-serialised as a JSON array, or an empty string when
     * nothing is stored or anything fails. It takes the semaphore but calls neither prepare() nor
     * any security check.
     */
    override fun getLogs(): String {
        var s: String? = ""
        try {
            PrepareLock.semaphore.acquire()
            // A stored value that is missing, null or of zero length skips parsing, and the
            // initial "" is returned.
            val savedLogs = PreferencesStore.getString(StringUtils.prefsLogsKey, "")
            if ((savedLogs?.length ?: 0) > 0) {
                // Gson parses the stored text as a JSON array of LogEntry. Text that is not such
                // an array makes Gson throw; the catch logs it and the method returns the initial
                // "".
                val logEntries = Gson().fromJson(savedLogs, Array<LogEntry>::class.java)
                // Whatever ordering ArraySorter applies affects only the returned JSON. The stored
                // preference is not rewritten.
                ArraySorter.sortArray(logEntries!!)
                s = Gson().toJson(logEntries)
            }
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        } finally {
            PrepareLock.semaphore.release()
        }
        // The elvis turns a null into an empty string so the declared non-null return type holds.
        return s ?: ""
    }

    /**
     * Returns the purchase history for a service from TariffFacade through the full guard
     * sequence, using the caller's language parameter.
     */
    override fun getPurchaseHistory(
        serviceId: String,
        language: String,
        callerCredentials: CallerCredentials
    ): PurchasedHistoryReturnedData {
        var purchasedHistoryReturnedData =
            PurchasedHistoryReturnedData(GlobalReturnEnum.GLOBAL_UNKNOWN_ERROR.code)
        PrepareLock.prepare()
        try {
            PrepareLock.semaphore.acquire()
            if (SdkConfig.getInstance() == null) {
                SdkConfig.setInstance(SdkConfig())
            }
            SdkConfig.getInstance()!!.setServiceId(serviceId.toIntOrNull() ?: 0)
            val updates = HceApi.updates
            if (SecurityChecks.isCompromised(coreLib.context)) {
                purchasedHistoryReturnedData =
                    PurchasedHistoryReturnedData(GlobalReturnEnum.TELEPHONE_ROOTED_OR_ENVIRONMENT_NOT_SECURED.code)
            } else if (ServiceManager.hasInstalledService(
                    coreLib.context.applicationContext, serviceId
                ) && coreLib.serviceStatus.checkService(serviceId) != GlobalReturnEnum.SUCCESS
            ) {
                purchasedHistoryReturnedData.executionCode =
                    GlobalReturnEnum.CORRUPTED_ENVIRONMENT.code
            } else {
                purchasedHistoryReturnedData = TariffFacade.getPurchasedHistory(
                    coreLib.context.applicationContext, callerCredentials, serviceId, language
                )
            }
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        } finally {
            PrepareLock.semaphore.release()
        }
        return purchasedHistoryReturnedData
    }

    /**
     * Skips the semaphore, prepare() and the security checks at this level and hands everything to
     * coreLib.fetchServicesList. Before that, it logs coreLib's identity hash, so log lines show
     * whether separate calls reach the same core library instance.
     */
    override fun getServicesList(
        mode: Int,
        language: String,
        callerCredentials: CallerCredentials
    ): ServiceListReturnedData {
        val hashCode = System.identityHashCode(coreLib).toString()
        StringUtils.logModuleUsage("CORE LIB MEMORY ADDRESS $hashCode")
        return coreLib.fetchServicesList(mode, language, callerCredentials)
    }

    /**
     * Lists tariffs for a service through the full guard sequence. This method has no language
     * parameter, so TariffService receives coreLib.language.
     */
    override fun getTariffList(
        serviceId: String,
        callerCredentials: CallerCredentials
    ): TariffListReturnedData {
        var tariffListReturnedData = TariffListReturnedData(GlobalReturnEnum.GLOBAL_UNKNOWN_ERROR.code)
        val start = System.nanoTime()
        PrepareLock.prepare()
        try {
            PrepareLock.semaphore.acquire()
            if (SdkConfig.getInstance() == null) {
                SdkConfig.setInstance(SdkConfig())
            }
            SdkConfig.getInstance()!!.setServiceId(serviceId.toIntOrNull() ?: 0)
            val updates = HceApi.updates
            if (SecurityChecks.isCompromised(coreLib.context.applicationContext)) {
                tariffListReturnedData =
                    TariffListReturnedData(GlobalReturnEnum.TELEPHONE_ROOTED_OR_ENVIRONMENT_NOT_SECURED.code)
            } else if (ServiceManager.hasInstalledService(
                    coreLib.context.applicationContext,
                    serviceId
                ) && coreLib.serviceStatus.checkService(serviceId) != GlobalReturnEnum.SUCCESS
            ) {
                tariffListReturnedData.executionCode =
                    GlobalReturnEnum.CORRUPTED_ENVIRONMENT.code
            } else {
                tariffListReturnedData = TariffService.getTariffList(
                    coreLib.context.applicationContext,
                    callerCredentials,
                    serviceId,
                    coreLib.language
                )
            }
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        } finally {
            PrepareLock.semaphore.release()
        }
        return tariffListReturnedData
    }

    /**
     * Passes the notification texts, the tap intent and the three icon resource ids straight to
     * coreLib.installService, with no semaphore or checks at this level. The outcome is reported
     * through serviceInstallationCallback. onApplicationStarted calls the same core method to
     * resume an installation left in progress.
     */
    override fun installService(
        serviceId: String,
        callerCredentials: CallerCredentials,
        serviceInstallationCallback: ServiceInstallationCallback,
        serviceNotificationTitle: String,
        serviceNotificationDescription: String,
        serviceNotificationErrorTitle: String,
        serviceNotificationErrorDescription: String,
        serviceNotificationSuccessTitle: String,
        serviceNotificationSuccessDescription: String,
        intentToOpenWhenNotificationIsTouched: Intent,
        icon: Int,
        successIcon: Int,
        errorIcon: Int
    ) {
        coreLib.installService(
            serviceId,
            callerCredentials,
            serviceInstallationCallback,
            serviceNotificationTitle,
            serviceNotificationDescription,
            serviceNotificationErrorTitle,
            serviceNotificationErrorDescription,
            serviceNotificationSuccessTitle,
            serviceNotificationSuccessDescription,
            intentToOpenWhenNotificationIsTouched,
            icon,
            successIcon,
            errorIcon
        )
    }

    /**
     * Returns the code from ServiceManager.getServiceState for the service after the SdkConfig
     * update and the rooted check. There is no corrupted-environment branch.
     */
    override fun invalidateService(serviceId: String): Int {
        var code: Int = GlobalReturnEnum.GLOBAL_UNKNOWN_ERROR.code
        PrepareLock.prepare()
        try {
            PrepareLock.semaphore.acquire()
            if (SdkConfig.getInstance() == null) {
                SdkConfig.setInstance(SdkConfig())
            }
            SdkConfig.getInstance()!!.setServiceId(serviceId.toIntOrNull() ?: 0)
            val updates = HceApi.updates
            code = if (SecurityChecks.isCompromised(coreLib.context.applicationContext)) {
                GlobalReturnEnum.TELEPHONE_ROOTED_OR_ENVIRONMENT_NOT_SECURED.code
            } else {
                // Passes coreLib.context itself rather than its applicationContext, which most
                // neighbouring calls use.
                val serviceState = ServiceManager.getServiceState(coreLib.context, serviceId)
                serviceState
            }
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        } finally {
            PrepareLock.semaphore.release()
        }
        return code
    }

    /**
     * Hands the transaction id, service id, caller language and credentials to
     * TariffService.loadTariff once the guards pass. Its code and data become the result.
     */
    override fun loadTariff(
        transactionId: String,
        serviceId: String,
        language: String,
        callerCredentials: CallerCredentials
    ): LoadTariffReturnedData {
        var loadTariffReturnedData =
            LoadTariffReturnedData(GlobalReturnEnum.GLOBAL_UNKNOWN_ERROR.code)
        PrepareLock.prepare()
        try {
            PrepareLock.semaphore.acquire()
            if (SdkConfig.getInstance() == null) {
                SdkConfig.setInstance(SdkConfig())
            }
            SdkConfig.getInstance()!!.setServiceId(serviceId.toIntOrNull() ?: 0)
            val updates = HceApi.updates
            if (SecurityChecks.isCompromised(coreLib.context)) {
                loadTariffReturnedData =
                    LoadTariffReturnedData(GlobalReturnEnum.TELEPHONE_ROOTED_OR_ENVIRONMENT_NOT_SECURED.code)
            } else if (ServiceManager.hasInstalledService(
                    coreLib.context.applicationContext, serviceId
                ) && coreLib.serviceStatus.checkService(serviceId) != GlobalReturnEnum.SUCCESS
            ) {
                loadTariffReturnedData.executionCode =
                    GlobalReturnEnum.CORRUPTED_ENVIRONMENT.code
            } else {
                loadTariffReturnedData = TariffService.loadTariff(
                    transactionId,
                    serviceId,
                    language,
                    callerCredentials,
                    coreLib.context.applicationContext
                )
            }
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        } finally {
            PrepareLock.semaphore.release()
        }
        return loadTariffReturnedData
    }

    /**
     * Runs at app start. It subscribes to HCE events, schedules daily sync work and initialises
     * MasterFileStore, then either refreshes AIDs for the remembered service or resumes an
     * installation still marked as installing. It neither prepares nor takes the semaphore, and an
     * exception ends the remaining steps and is only logged.
     */
    override fun onApplicationStarted(
        application: Application,
        callerCredentials: CallerCredentials
    ) {
        try {
            // Subscribing comes first, so event subscription is in place even if a later step
            // throws.
            HceSubscriber.subscribeToHceEvents(application)
            // The daily synchronisation with the servers (pending actions), only with a network
            WorkManager.getInstance(application).enqueueUniquePeriodicWork(
                "WORKER_TAG_SYNC_DATA_WITH_SERVER",
                ExistingPeriodicWorkPolicy.REPLACE,
                PeriodicWorkRequest.Builder(PrepareApplicationWorker::class.java, 24, TimeUnit.HOURS)
                    .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                    .build()
            )
            // Initialised before the service list is read and before any resumed installation
            // starts.
            MasterFileStore.init(application)
            val serviceList =
                ServiceManager.fetchServiceInformationList(coreLib.context.applicationContext).serviceList
            val installingServices = ArrayList<ServiceInformation>()
            serviceList.forEach {
                // Entries are compared by the enum's status value, so only services whose status
                // equals SERVICE_INSTALLING's value are collected.
                if (it.status == ServiceInformationStatusEnum.SERVICE_INSTALLING.status) {
                    installingServices.add(it)
                }
            }
            // When no installation is pending, the stored current service id decides whether AIDs
            // are refreshed. The value 0, passed to getInt as the default, means no service is
            // remembered, and nothing more happens.
            if (installingServices.isEmpty()) {
                // SdkInitializer is initialised with the application before its stored values are
                // read below.
                SdkInitializer.init(application)
                if (SdkInitializer.getInstance().getInt(
                        0, "SHARED_PREFERENCES_CURRENT_SDK_SERVICE_ID"
                    ) != 0
                ) {
                    // The same id is read again and turned into a String, so a stored 42 becomes
                    // "42". It is then checked with GetServiceListModeEnum.OFFLINE.
                    val check = ServiceManager.isServiceInstalled(
                        SdkInitializer.getInstance().getInt(
                            0,
                            "SHARED_PREFERENCES_CURRENT_SDK_SERVICE_ID"
                        ).toString(),
                        coreLib.language,
                        callerCredentials,
                        application,
                        GetServiceListModeEnum.OFFLINE
                    )
                    if (check) {
                        // AIDs are refreshed only when the remembered service is confirmed
                        // installed.
                        AidRefresher.refresh(application)
                    }
                }
            } else {
                // Resume the first service whose installation was still in progress
                val serviceToInstall = installingServices.first()
                // A fresh InstallCallback receives the outcome of the resumed installation.
                val installCallback: ServiceInstallationCallback = InstallCallback()
                // Notification texts come from stored preferences, and each falls back to an empty
                // string when missing or null.
                val serviceNotificationTitle: String = SdkInitializer.getInstance().getString(
                    "SHARED_PREFERENCES_INSTALL_SERVICE_NOTIFICATION_TITLE",
                    ""
                ) ?: ""
                val serviceNotificationDescription: String = SdkInitializer.getInstance().getString(
                    "SHARED_PREFERENCES_INSTALL_SERVICE_NOTIFICATION_DESCRIPTION",
                    ""
                ) ?: ""
                val successTitle: String = SdkInitializer.getInstance().getString(
                    "SHARED_PREFERENCES_INSTALL_SERVICE_NOTIFICATION_SUCCESS_TITLE",
                    ""
                ) ?: ""
                val successDescription: String = SdkInitializer.getInstance().getString(
                    "SHARED_PREFERENCES_INSTALL_SERVICE_NOTIFICATION_SUCCESS_DESCRIPTION",
                    ""
                ) ?: ""
                val errTitle: String = SdkInitializer.getInstance().getString(
                    "SHARED_PREFERENCES_INSTALL_SERVICE_NOTIFICATION_ERROR_TITLE",
                    ""
                ) ?: ""
                val errDescription: String = SdkInitializer.getInstance().getString(
                    "SHARED_PREFERENCES_INSTALL_SERVICE_NOTIFICATION_ERROR_DESCRIPTION",
                    ""
                ) ?: ""
                // NotificationHelper must already hold a launch intent. If it is null, the !!
                // throws, the catch below logs it, and the interrupted installation is not resumed
                // in this call.
                val intentWhenNotificationTouched: Intent = NotificationHelper.launchIntent!!
                // Each icon falls back to notification_default_icon when no resource id was stored
                // under its key.
                val icon: Int = SdkInitializer.getInstance().getInt(
                    R.drawable.notification_default_icon,
                    "SHARED_PREFERENCES_NOTIFICATION_RES_ICON"
                )
                val successIcon: Int = SdkInitializer.getInstance().getInt(
                    R.drawable.notification_default_icon,
                    "SHARED_PREFERENCES_NOTIFICATION_SUCCESS_RES_ICON"
                )
                val errIcon: Int = SdkInitializer.getInstance().getInt(
                    R.drawable.notification_default_icon,
                    "SHARED_PREFERENCES_NOTIFICATION_ERROR_RES_ICON"
                )
                // Arguments follow installService's parameter order: title and description, then
                // the error texts before the success texts, then the tap intent and the normal,
                // success and error icons.
                coreLib.installService(
                    serviceToInstall.serviceId, callerCredentials,
                    installCallback,
                    serviceNotificationTitle,
                    serviceNotificationDescription, errTitle, errDescription,
                    successTitle, successDescription, intentWhenNotificationTouched,
                    icon, successIcon, errIcon
                )
            }
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }
    }

    /**
     * Stores the listener in HceSubscriber behind a WeakReference, so registering does not keep
     * ecui alive. The caller must hold its own reference for the stored one to stay set. The
     * assignment happens while the semaphore is held.
     */
    override fun registerBroadcastReceiverCheckApplicationInstalled(ecui: EmulatedCardUpdateInterface) {
        try {
            PrepareLock.semaphore.acquire()
            // The inner catch logs a failed assignment, and the outer finally still releases the
            // permit.
            try {
                HceSubscriber.emulatedCardListener = WeakReference(ecui)
            } catch (e: Exception) {
                ErrorLogger.logException(e)
            }
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        } finally {
            PrepareLock.semaphore.release()
        }
    }

    /**
     * Returns TariffService.applyCoupon's code for the chosen tariff and coupon after the full
     * guard sequence. It passes coreLib.language, because this method has no language parameter.
     */
    override fun selectTariff(
        serviceId: String,
        callerCredentials: CallerCredentials,
        tariffId: String,
        couponValue: String
    ): Int {
        var code: Int = GlobalReturnEnum.GLOBAL_UNKNOWN_ERROR.code
        PrepareLock.prepare()
        try {
            PrepareLock.semaphore.acquire()
            if (SdkConfig.getInstance() == null) {
                SdkConfig.setInstance(SdkConfig())
            }
            SdkConfig.getInstance()!!.setServiceId(serviceId.toIntOrNull() ?: 0)
            val updates = HceApi.updates
            code = if (SecurityChecks.isCompromised(coreLib.context)) {
                GlobalReturnEnum.TELEPHONE_ROOTED_OR_ENVIRONMENT_NOT_SECURED.code
            } else if (ServiceManager.hasInstalledService(
                    coreLib.context.applicationContext,
                    serviceId
                ) && coreLib.serviceStatus.checkService(serviceId) != GlobalReturnEnum.SUCCESS
            ) {
                GlobalReturnEnum.CORRUPTED_ENVIRONMENT.code
            } else {
                val selectionResult: Int = TariffService.applyCoupon(
                    tariffId,
                    couponValue,
                    serviceId,
                    coreLib.language,
                    callerCredentials,
                    coreLib.context.applicationContext
                )
                selectionResult
            }
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        } finally {
            PrepareLock.semaphore.release()
        }
        return code
    }

    /**
     * Builds its result through NotificationHelper.fetchServiceContextInformation once the rooted
     * check passes. Like invalidateService, it has no corrupted-environment branch.
     */
    override fun serviceContextInformation(
        serviceId: String,
        callerCredentials: CallerCredentials
    ): ServiceContextInformationReturnedData {
        var serviceContextInformationReturnedData =
            ServiceContextInformationReturnedData(GlobalReturnEnum.GLOBAL_UNKNOWN_ERROR.code)
        PrepareLock.prepare()
        try {
            PrepareLock.semaphore.acquire()
            if (SdkConfig.getInstance() == null) {
                SdkConfig.setInstance(SdkConfig())
            }
            SdkConfig.getInstance()!!.setServiceId(serviceId.toIntOrNull() ?: 0)
            val updates = HceApi.updates
            if (SecurityChecks.isCompromised(coreLib.context.applicationContext)) {
                serviceContextInformationReturnedData =
                    ServiceContextInformationReturnedData(GlobalReturnEnum.TELEPHONE_ROOTED_OR_ENVIRONMENT_NOT_SECURED.code)
            } else {
                // launchIntent is read with !! before the fetch. A null launch intent therefore
                // throws, is logged, and the call returns GLOBAL_UNKNOWN_ERROR.
                val intentWhenNotificationTouched: Intent = NotificationHelper.launchIntent!!
                serviceContextInformationReturnedData = NotificationHelper
                    .fetchServiceContextInformation(
                        coreLib.context.applicationContext, callerCredentials, serviceId,
                        coreLib.language
                    )
            }
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        } finally {
            PrepareLock.semaphore.release()
        }
        return serviceContextInformationReturnedData
    }

    /**
     * Updates both this object's language and the core library's, so later calls that pass
     * coreLib.language use the new value. Calls that take a language parameter use that parameter
     * instead. An empty string is stored as is here, with no default fallback as in the
     * constructor.
     */
    override fun setNewLanguage(language: String) {
        try {
            this.language = language
            coreLib.language = language
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }
    }

    /**
     * Clears whichever listener is registered by storing an empty WeakReference, while the
     * semaphore is held.
     */
    override fun unRegisterBroadcastReceiverCheckApplicationInstalled(ecui: EmulatedCardUpdateInterface) {
        try {
            PrepareLock.semaphore.acquire()
            try {
                HceSubscriber.emulatedCardListener = WeakReference(null)
            } catch (e: Exception) {
                ErrorLogger.logException(e)
            }
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        } finally {
            PrepareLock.semaphore.release()
        }
    }

    /**
     * The third remote-user call, with the same guard order as connectRemoteUser and
     * createRemoteUser. It ends in RemoteUserActions.updateRemoteUser with coreLib.language.
     */
    override fun updateRemoteUser(
        accountId: String,
        remoteUserInfo: Array<InfoElement>,
        serviceId: String,
        callerCredentials: CallerCredentials
    ): RemoteUserUpdateReturnedData {
        var remoteUserUpdateReturnedData =
            RemoteUserUpdateReturnedData(GlobalReturnEnum.GLOBAL_UNKNOWN_ERROR.code)
        PrepareLock.prepare()
        try {
            PrepareLock.semaphore.acquire()
            val updates = HceApi.updates
            if (SecurityChecks.isCompromised(coreLib.context)) {
                remoteUserUpdateReturnedData =
                    RemoteUserUpdateReturnedData(GlobalReturnEnum.TELEPHONE_ROOTED_OR_ENVIRONMENT_NOT_SECURED.code)
            } else if (ServiceManager.hasInstalledService(
                    coreLib.context.applicationContext,
                    serviceId
                ) && coreLib.serviceStatus.checkService(serviceId) != GlobalReturnEnum.SUCCESS
            ) {
                remoteUserUpdateReturnedData.executionCode =
                    GlobalReturnEnum.CORRUPTED_ENVIRONMENT.code
            } else {
                remoteUserUpdateReturnedData = RemoteUserActions.updateRemoteUser(
                    accountId,
                    remoteUserInfo,
                    serviceId,
                    coreLib.language,
                    callerCredentials,
                    coreLib.context.applicationContext
                )
            }
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        } finally {
            PrepareLock.semaphore.release()
        }
        return remoteUserUpdateReturnedData
    }

    /**
     * Forwards the status and sub-status codes, psp id and parameters, transaction id,
     * authorization number and coupon to TariffService.updateOrderStatus, using the caller's
     * language parameter, once the guards pass.
     */
    override fun updateStatusOrder(
        statusCode: Int,
        subStatusCode: Int,
        pspId: Int,
        pspParam: Array<InfoElement>?,
        transactionId: String,
        reason: String?,
        authorizationNumber: String,
        couponValue: String,
        serviceId: String,
        language: String,
        callerCredentials: CallerCredentials
    ): UpdateStatusOrderReturnedData {
        PrepareLock.prepare()
        // Starts from the no-argument result without setting GLOBAL_UNKNOWN_ERROR. The code
        // returned after an exception is therefore whatever that constructor sets.
        var updateStatusOrderReturnedData = UpdateStatusOrderReturnedData()
        try {
            PrepareLock.semaphore.acquire()
            if (SdkConfig.getInstance() == null) {
                SdkConfig.setInstance(SdkConfig())
            }
            SdkConfig.getInstance()!!.setServiceId(serviceId.toIntOrNull() ?: 0)
            val updates = HceApi.updates
            if (SecurityChecks.isCompromised(coreLib.context)) {
                updateStatusOrderReturnedData =
                    UpdateStatusOrderReturnedData(GlobalReturnEnum.TELEPHONE_ROOTED_OR_ENVIRONMENT_NOT_SECURED.code)
            } else if (ServiceManager.hasInstalledService(
                    coreLib.context.applicationContext, serviceId
                ) && coreLib.serviceStatus.checkService(serviceId) != GlobalReturnEnum.SUCCESS
            ) {
                updateStatusOrderReturnedData.executionCode = GlobalReturnEnum.CORRUPTED_ENVIRONMENT.code
            } else {
                // Nullable inputs are normalised: a null pspParam becomes an empty array and a
                // null reason becomes an empty string. In this call, authorizationNumber and
                // couponValue come before reason in the argument order.
                updateStatusOrderReturnedData = TariffService.updateOrderStatus(
                    coreLib.context.applicationContext,
                    statusCode,
                    subStatusCode,
                    pspId,
                    pspParam ?: arrayOf(),
                    transactionId,
                    authorizationNumber,
                    couponValue,
                    reason ?: "",
                    serviceId,
                    language,
                    callerCredentials
                )
            }
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        } finally {
            PrepareLock.semaphore.release()
        }
        return updateStatusOrderReturnedData
    }

}
