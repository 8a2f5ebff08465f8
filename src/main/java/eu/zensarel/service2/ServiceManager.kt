/*
 * Manages services backed by applets that SseManager reports: it checks eligibility through a
 * gateway, lists services from the local applet list or the server, installs and removes them, and
 * answers whether one is installed. Most functions read SseManager's applet list, copy each
 * applet's serial number into ServiceRegistry, and then build ServiceInformation through
 * ServiceMapper and ServiceInformationMapper. verifyEligibility stores a customer id in the
 * private preferences file, and activateService later reads it, calling verifyEligibility first
 * when none is stored yet. Every function catches exceptions, logs them through ErrorLogger and
 * returns a failure result or false rather than throwing.
 */
package eu.zensarel.service2

import android.content.Context
import android.content.SharedPreferences
import android.nfc.NfcAdapter
import eu.zensarel.sdkticketing.shared.entitiesforapicalls.isSuccessful
import eu.zensarel.cache.CacheUpdater
import eu.zensarel.diagnostics.ErrorLogger
import eu.zensarel.gateway.GatewayProvider
import eu.zensarel.mapper.ServiceInformationMapper
import eu.zensarel.registry.ServiceRegistry
import eu.zensarel.result.ReturnCodeMapper
import eu.zensarel.sdkticketing.CallerCredentials
import eu.zensarel.sdkticketing.corelibfunctions.common.returnedenum.GlobalReturnEnum
import eu.zensarel.sdkticketing.corelibfunctions.services.entities.GetServiceListModeEnum
import eu.zensarel.sdkticketing.types.functionexecution.ApplicationInformationReturnedData
import eu.zensarel.sdkticketing.types.functionexecution.ServiceListReturnedData
import eu.zensarel.sdkticketing.types.services.ServiceInformationStatusEnum
import eu.zensarel.sdkticketing.types.services.toServiceInformationStatusEnum
import eu.zensarel.securestore.SecureStoreProvider
import eu.zensarel.service.ServiceMapper
import eu.zensarel.sse.OperationResult
import eu.zensarel.sse.OperationResultMapper
import eu.zensarel.sse.SseManager
import java.math.BigInteger

/**
 * Stateless singleton; all shared state lives in SseManager, ServiceRegistry, GatewayProvider and
 * the preferences file, so callers must initialise those first or the !! accesses throw and are
 * logged.
 */
object ServiceManager {
    /**
     * Returns 0 on success, 2 when the device has no NFC adapter or the server reports an
     * unsuccessful call, SERVER_ERROR for a non-2xx HTTP status, and GLOBAL_UNKNOWN_ERROR when
     * anything throws.
     */
    @JvmStatic
    fun verifyEligibility(
        context: Context,
        callerCredentials: CallerCredentials,
        language: String
    ): Int {
        var result = GlobalReturnEnum.GLOBAL_UNKNOWN_ERROR.code
        try {
            val nfcAdapter = NfcAdapter.getDefaultAdapter(context)
            if (nfcAdapter == null) {
                // Checked before any network call, so a device without NFC never contacts the
                // gateway.
                return 2
            }
            // execute() is a blocking call, so this function must not run on the main thread.
            val call = GatewayProvider.instance!!.getServiceGateway().checkEligibility(language, callerCredentials)
            val response = call.execute()
            if (response.isSuccessful) {
                val eligibilityRESP = response.body()
                val returnedData = eligibilityRESP?.returnedDataForApiCall
                // A missing returnedDataForApiCall counts as success; only an explicit
                // unsuccessful payload is rejected.
                if (returnedData != null && !returnedData.isSuccessful()) {
                    return 2
                }
                // Success is set before the preference write, so a later exception still leaves
                // the result at 0.
                result = 0

                val preferences: SharedPreferences? =
                    context.getSharedPreferences("LibraryPreferencesFileName", Context.MODE_PRIVATE)

                val customerIdFromPrefs =
                    preferences?.getString("SHARED_PREFERENCES_SSE_CUSTOMER_ID", "")
                // The customer id is written only once: an id already stored is never overwritten
                // by later eligibility responses.
                if (customerIdFromPrefs == null || customerIdFromPrefs.isEmpty()) {
                    val newPreferences: SharedPreferences? =
                        context.getSharedPreferences("LibraryPreferencesFileName", Context.MODE_PRIVATE)
                    // A null body or null customerId stores an empty string, so the next call
                    // finds it empty and tries to store it again.
                    val customerId = response.body()?.customerId ?: ""
                    newPreferences?.edit()?.putString("SHARED_PREFERENCES_SSE_CUSTOMER_ID", customerId)?.apply()
                }
            } else {
                result = GlobalReturnEnum.SERVER_ERROR.code
            }
            
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }
        
        return result
    }

    /**
     * Any mode value other than ONLINE falls back to OFFLINE; for example, an unrecognised mode
     * reads the local applet list and makes no server call.
     */
    @JvmStatic
    fun getServiceListByMode(
        mode: Int,
        context: Context,
        callerCredentials: CallerCredentials,
        language: String
    ): ServiceListReturnedData {
        var result = ServiceListReturnedData(GlobalReturnEnum.GLOBAL_UNKNOWN_ERROR.code)

        try {
            val modeEnum = when (mode) {
                GetServiceListModeEnum.OFFLINE.mode -> GetServiceListModeEnum.OFFLINE
                GetServiceListModeEnum.ONLINE.mode -> GetServiceListModeEnum.ONLINE
                else -> GetServiceListModeEnum.OFFLINE
            }

            // The returned object replaces the default, so on success the result carries the code
            // the chosen fetch function set.
            result = when (modeEnum) {
                GetServiceListModeEnum.ONLINE -> {
                    fetchServiceListOnline(context, callerCredentials, language)
                }
                GetServiceListModeEnum.OFFLINE -> {
                    fetchLocalServiceList(context.applicationContext)
                }
            }

        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }

        return result
    }

    // Fetch local service list
    @JvmStatic
    fun fetchLocalServiceList(applicationContext: Context): ServiceListReturnedData {
        var result = ServiceListReturnedData(GlobalReturnEnum.GLOBAL_UNKNOWN_ERROR.code)

        try {
            val sseManager = SseManager.getInstance(applicationContext.applicationContext)

            val appletInfoList = sseManager.appletList
            // Only the not-initialised code stops here; any other result code goes on to read
            // serviceList.
            if (OperationResultMapper.toOperationResult(appletInfoList.resultCode) == OperationResult.SSE_NOT_INITIALIZED) {
                result.executionCode = GlobalReturnEnum.GLOBAL_UNKNOWN_ERROR.code
                return result
            }
            val appletInfoArray = appletInfoList.serviceList

            // An empty applet list is a success with an empty array, not an error.
            if (appletInfoArray.isEmpty()) {
                result.serviceList = arrayOf()
                result.executionCode = GlobalReturnEnum.SUCCESS.code
                return result
            }

            // Serials are pushed into the registry before mapping, so registry entries reflect the
            // applet list just read.
            appletInfoArray.forEach { applet ->
                ServiceRegistry.instance!!.updateServiceSerial(applet.serviceId, applet.serialNumber)
            }

            result.serviceList = appletInfoArray.map { applet ->
                val service = ServiceRegistry.instance!!.getAllServices().firstOrNull { it.aid == applet.serviceId }

                val mappedService = ServiceMapper.toService(applet).apply{
                    serviceName = service?.serviceName ?: ""
                    shortDescription = service?.shortDescription ?: ""
                }
                applet.status.toServiceInformationStatusEnum().let { mapStatus ->
                    ServiceInformationMapper.toServiceInformation(mappedService,mapStatus)
                }
            }.filter {it.status == ServiceInformationStatusEnum.SERVICE_INSTALLED.status || it.status == ServiceInformationStatusEnum.SERVICE_BLOCKED_BY_SAV.status }.toTypedArray()

            result.executionCode = GlobalReturnEnum.SUCCESS.code

        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }

        return result
    }

    // Fetch service information list
    @JvmStatic
    fun fetchServiceInformationList(context: Context): ServiceListReturnedData {
        var result = ServiceListReturnedData(GlobalReturnEnum.GLOBAL_UNKNOWN_ERROR.code)

        try {
            val applicationContext = context.applicationContext
            val sseManager = SseManager.getInstance(applicationContext)

            val appletInfoList = sseManager.appletList
            if (OperationResultMapper.toOperationResult(appletInfoList.resultCode) == OperationResult.SSE_NOT_INITIALIZED) {
                result.executionCode = GlobalReturnEnum.GLOBAL_UNKNOWN_ERROR.code
                return result
            }
            val appletInfoArray = appletInfoList.serviceList

            if (appletInfoArray.isEmpty()) {
                result.serviceList = arrayOf()
                result.executionCode = GlobalReturnEnum.SUCCESS.code
                return result
            }

            appletInfoArray.forEach { applet ->
                ServiceRegistry.instance!!.updateServiceSerial(applet.serviceId, applet.serialNumber)
            }

            // Status comes from each applet, so the array has one entry per applet in the list's
            // order.
            result.serviceList = appletInfoArray.map { applet ->
                ServiceMapper.toService(applet).let { service ->
                    ServiceInformationMapper.toServiceInformation(
                        service,
                        applet.status.toServiceInformationStatusEnum()
                    )
                }
            }.toTypedArray()
            result.executionCode = GlobalReturnEnum.SUCCESS.code

        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }

        return result
    }

    /**
     * Returns the full registry service list after a server refresh, with each entry's status
     * taken from the matching local applet.
     */
    @JvmStatic
    fun fetchServiceListOnline(
        context: Context,
        credentials: CallerCredentials,
        language: String
    ): ServiceListReturnedData {
        var result = ServiceListReturnedData(GlobalReturnEnum.GLOBAL_UNKNOWN_ERROR.code)

        try {
            val sseManager = SseManager.getInstance(context.applicationContext)
            val appletInfoList = sseManager.appletList
            if (OperationResultMapper.toOperationResult(appletInfoList.resultCode) == OperationResult.SSE_NOT_INITIALIZED) {
                result.executionCode = GlobalReturnEnum.GLOBAL_UNKNOWN_ERROR.code
                return result
            }
            val appletInfoArray = appletInfoList.serviceList

            // Serials are refreshed before the server call so the registry has current values when
            // it is read below.
            if (appletInfoArray.isNotEmpty()) {
                appletInfoArray.forEach { applet ->
                    ServiceRegistry.instance!!.updateServiceSerial(applet.serviceId, applet.serialNumber)
                }
            }

            val response = GatewayProvider.instance!!.getServiceGateway().getServiceList(credentials, language).execute()

            if (response.isSuccessful) {
                val serviceListResp = response.body()
                val returnedData = serviceListResp?.returnedDataForApiCall

                // Proceeds when the body or its returnedDataForApiCall is missing, or the payload
                // reports success; only an explicit failure yields SERVER_ERROR.
                if (serviceListResp == null || returnedData == null || returnedData.isSuccessful()) {
                    val services = response.body()?.serviceList
                    if (services != null) {
                        val registry = ServiceRegistry.instance!!
                        // Persistence failures are logged and swallowed, so the list is still
                        // built from whatever the registry holds.
                        try {
                            services.forEach { service ->
                                registry.getRoomRepository()?.insertOrUpdateServiceWith(service)
                            }
                        } catch (e: Exception) {
                            ErrorLogger.logException(e)
                        }

                        // Built from all registry services, not only the server response; a
                        // service with no applet whose serviceId equals its aid gets
                        // SERVICE_NOT_INSTALLED.
                        val serviceInformations = ServiceRegistry.instance!!.getAllServices().map { service ->
                            val applet = appletInfoArray.firstOrNull { it.serviceId == service.aid }

                            val status = applet?.status?.toServiceInformationStatusEnum()
                                ?: ServiceInformationStatusEnum.SERVICE_NOT_INSTALLED

                            ServiceInformationMapper.toServiceInformation(service, status)
                        }.toTypedArray()

                        // An empty registry after the refresh counts as failure rather than an
                        // empty success.
                        if (serviceInformations.isNotEmpty()) {
                            return ServiceListReturnedData(GlobalReturnEnum.SUCCESS.code, serviceInformations)
                        }
                        result.executionCode = GlobalReturnEnum.GLOBAL_UNKNOWN_ERROR.code
                    } else {
                        result.executionCode = GlobalReturnEnum.GLOBAL_UNKNOWN_ERROR.code
                    }
                } else {
                    result.executionCode = GlobalReturnEnum.SERVER_ERROR.code
                }
            } else {
                result.executionCode = GlobalReturnEnum.SERVER_ERROR.code
            }
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }

        return result
    }


    @JvmStatic
    fun removeService(context: Context, serviceId: String): Int {
        var result = GlobalReturnEnum.GLOBAL_UNKNOWN_ERROR.code
        try {
            val service = ServiceRegistry.instance!!.getService(serviceId)
            // An unknown serviceId gives an empty aid, which is still passed to getAidStatus.
            val aid = service?.aid ?: ""
            val purchaseHistoryHolder = ServiceRegistry.instance!!.getPurchaseHistoryHolder()
            // Each repository is cleared in its own try, so one failure does not stop the others
            // or the secure store clearing.
            try {
                purchaseHistoryHolder?.purchaseHistoryRepository?.clear()
            } catch (e: Exception) {
                ErrorLogger.logException(e)
            }
            val tariffRegistry = ServiceRegistry.instance!!
            try {
                tariffRegistry.getTariffInfoRepository()?.deleteAll()
            } catch (e: Exception) {
                ErrorLogger.logException(e)
            }
            val roomRegistry = ServiceRegistry.instance!!
            try {
                roomRegistry.getRoomRepository()?.clear()
            } catch (e: Exception) {
                ErrorLogger.logException(e)
            }

            // Each call builds a new SecureStoreProvider on the same context.
            SecureStoreProvider(context).clearPreferences()
            SecureStoreProvider(context).clearKeys()
            SecureStoreProvider(context).clearStore(false)

            result = SseManager.getInstance(context.applicationContext).getAidStatus(aid)

            return result
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }
        return result
    }

    /**
     * On success fills the serial in hex and decimal form plus the invalidation flag; otherwise
     * only the GLOBAL_UNKNOWN_ERROR code is set.
     */
    @JvmStatic
    fun getApplicationInformation(
        context: Context,
        serviceId: String
    ): ApplicationInformationReturnedData {
        val result = ApplicationInformationReturnedData()
        result.executionCode = GlobalReturnEnum.GLOBAL_UNKNOWN_ERROR.code

        try {
            val fullSerialNumber =
                CacheUpdater.refreshCache(context.applicationContext, serviceId).substring(4)
            if (fullSerialNumber.isNotEmpty()) {
                result.executionCode = GlobalReturnEnum.SUCCESS.code
                result.applicationInformation.serviceSerialNumber = fullSerialNumber

                // Hexadecimal serial number in decimal form, empty when it cannot be parsed
                result.applicationInformation.decimalServiceSerialNumber =
                    try {
                        // For example "1A" parses to 26; toLong keeps only the low 64 bits, so a
                        // value above Long.MAX_VALUE comes out wrapped.
                        BigInteger(fullSerialNumber, 16).toLong().toString()
                    } catch (e: Exception) {
                        ErrorLogger.logException(e)
                        ""
                    }
                // isInvalidated is the negation of isAppletActive for the service's AID, empty
                // when the service is unknown.
                result.applicationInformation.isInvalidated =
                    !SseManager.getInstance(context.applicationContext)
                        .isAppletActive(ServiceRegistry.instance!!.getService(serviceId)?.aid ?: "")
            }

        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }

        return result

    }

    /**
     * Returns true only when SseManager reports SUCCESSFUL_OPERATION for the install; every
     * earlier failed check returns false.
     */
    @JvmStatic
    fun activateService(
        context: Context,
        callerCredentials: CallerCredentials,
        serviceId: String,
        language: String
    ): Boolean {

        try {
            val customerIdPrefs: SharedPreferences? =
                context.getSharedPreferences("LibraryPreferencesFileName", Context.MODE_PRIVATE)
            val customerIdFromPrefs =
                customerIdPrefs?.getString("SHARED_PREFERENCES_SSE_CUSTOMER_ID", "")

            // Eligibility is checked only when no customer id is stored yet, because a successful
            // check stores one.
            if (customerIdFromPrefs == null || customerIdFromPrefs.isEmpty()) {
                val executionCode = verifyEligibility(context, callerCredentials, language)
                if (ReturnCodeMapper.toGlobalReturnEnum(executionCode) != GlobalReturnEnum.SUCCESS) {
                    return false
                }
            }

            val serviceToInstall = ServiceRegistry.instance!!.getService(serviceId) ?: return false

            // A service without a token is checked online first; that check can also copy a token
            // from preferences into the registry.
            if (serviceToInstall.zensarelToken.isEmpty()) {
                val isInstalled = isServiceInstalled(
                    serviceId,
                    language,
                    callerCredentials,
                    context,
                    GetServiceListModeEnum.ONLINE
                )
                if (!isInstalled) {
                    return false
                }
            }

            val sseManager = SseManager.getInstance(context.applicationContext)

            val prefs: SharedPreferences? =
                context.getSharedPreferences("LibraryPreferencesFileName", Context.MODE_PRIVATE)
            // A missing or non-numeric stored id becomes 0; for example "12a" becomes 0 and "42"
            // becomes 42.
            val customerID =
                prefs?.getString("SHARED_PREFERENCES_SSE_CUSTOMER_ID", "")?.toIntOrNull() ?: 0

            val installationResultCode =
                sseManager.installSse(customerID, serviceToInstall.aid ?: "")
            val result =
                OperationResultMapper.toOperationResult(installationResultCode)

            return when (result) {
                OperationResult.SUCCESSFUL_OPERATION -> true
                else -> false
            }
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }

        return false
    }

    @JvmStatic
    fun getServiceState(context: Context, serviceId: String): Int {
        try {
            val sseManager = SseManager.getInstance(context.applicationContext)
            val aid = ServiceRegistry.instance!!.getService(serviceId)?.aid ?: ""

            return sseManager.deleteApplet(aid)
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }
        return GlobalReturnEnum.GLOBAL_UNKNOWN_ERROR.code
    }

    @JvmStatic
    fun hasInstalledService(context: Context, serviceId: String): Boolean {
        try {
            val sseManager = SseManager.getInstance(context.applicationContext)
            val appletInfoList = sseManager.appletList
            if (OperationResultMapper.toOperationResult(appletInfoList.resultCode) == OperationResult.SUCCESSFUL_OPERATION) {
                val appletInfoArray = appletInfoList.serviceList

                if (appletInfoArray.isEmpty()) {
                    return false
                }

                appletInfoArray.forEach { applet ->
                    ServiceRegistry.instance!!.updateServiceSerial(applet.serviceId, applet.serialNumber)
                }

                // The registry lookup runs once per applet; an unknown serviceId compares against
                // an empty aid.
                val installedApplet = appletInfoArray.firstOrNull { applet ->
                    applet.serviceId == (ServiceRegistry.instance!!.getService(serviceId)?.aid ?: "") &&
                            applet.status == ServiceInformationStatusEnum.SERVICE_INSTALLED.status
                }
                return installedApplet != null
            }
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }
        return false
    }

    /**
     * Any mode other than ONLINE reads the local applet list like hasInstalledService; ONLINE
     * fetches the server list and may store a token for the service.
     */
    @JvmStatic
    fun isServiceInstalled(
        serviceId: String,
        language: String,
        callerCredentials: CallerCredentials,
        context: Context,
        checkServiceModeEnum: GetServiceListModeEnum
    ): Boolean {
        try {
            val isInstalled = if (checkServiceModeEnum.mode != GetServiceListModeEnum.ONLINE.mode) {
                val sseManager = SseManager.getInstance(context.applicationContext)
                val appletInfoList = sseManager.appletList
                if (OperationResultMapper.toOperationResult(appletInfoList.resultCode) == OperationResult.SUCCESSFUL_OPERATION) {
                    val appletInfoArray = appletInfoList.serviceList

                    if (appletInfoArray.isEmpty()) {
                        return false
                    }

                    appletInfoArray.forEach { applet ->
                        ServiceRegistry.instance!!.updateServiceSerial(applet.serviceId, applet.serialNumber)
                    }

                    val installedApplet = appletInfoArray.firstOrNull { applet ->
                        applet.serviceId == (ServiceRegistry.instance!!.getService(serviceId)?.aid ?: "") &&
                                applet.status == ServiceInformationStatusEnum.SERVICE_INSTALLED.status
                    }
                    installedApplet != null
                } else {
                    return false
                }
            } else {
                // Goes through getServiceListByMode, so serials are refreshed and the registry
                // repository updated before the status is read.
                val serviceList = getServiceListByMode(
                    GetServiceListModeEnum.ONLINE.mode,
                    context,
                    callerCredentials,
                    language
                )
                if (serviceList.executionCode == GlobalReturnEnum.SUCCESS.code) {
                    val servicex =
                        serviceList.serviceList.firstOrNull { it.serviceId == serviceId }
                    if (servicex != null) {
                        val availableServiceInfo =
                            serviceList.serviceList.first { it.serviceId == serviceId }
                        if (availableServiceInfo.status.toServiceInformationStatusEnum() == ServiceInformationStatusEnum.SERVICE_INSTALLED) {
                            val installedService = ServiceRegistry.instance!!.getService(serviceId) ?: return false
                            // A service that already has a token counts as installed without
                            // reading preferences.
                            if (installedService.zensarelToken.isNotEmpty()) {
                                return true
                            }
                            val preferences: SharedPreferences? =
                                context.getSharedPreferences(
                                    "LibraryPreferencesFileName",
                                    Context.MODE_PRIVATE
                                )

                            // A missing or empty token in preferences makes the check fail even
                            // when the service is installed.
                            val token =
                                preferences?.getString("SHARED_PREFERENCES_FIREBASE_TOKEN", "")
                                    ?: ""
                            if (token.isEmpty()) {
                                return false
                            }
                            val service = ServiceRegistry.instance!!.getService(serviceId)

                            if (service != null) {
                                // The token is set on the registry's object and then persisted; a
                                // persistence failure is logged and the result stays true.
                                service.zensarelToken = token
                            } else {
                                return false
                            }

                            val registry = ServiceRegistry.instance!!
                            try {
                                registry.getRoomRepository()
                                    ?.insertOrUpdateServiceWith(service)
                            } catch (e: Exception) {
                                ErrorLogger.logException(e)
                            }

                        }
                    } else {
                        return false
                    }
                } else {
                    return false
                }
                true
            }
            return isInstalled
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }
        return false
    }
}
