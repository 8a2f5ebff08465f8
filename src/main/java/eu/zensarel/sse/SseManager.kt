/*
 * Installs, lists, fetches, activates, deletes and queries applets, and sends APDUs to them, all
 * through one HceApi instance and the profile that MasterFileStore keeps on disk. Most methods
 * load that profile and look up the service entry under an AID. They then either answer from it or
 * run a loader under runBlocking, which writes its outcome into a shared holder (IntRef, ObjectRef
 * or a result object). Each holder starts at a failure value such as 255, 2 or EXECUTION_ERROR,
 * and success overwrites it. Most methods catch and log exceptions instead of throwing them.
 */
package eu.zensarel.sse

import android.content.Context
import kotlinx.coroutines.runBlocking
import eu.zensarel.api2.InvalidationLoader
import eu.zensarel.api2.instantiateCoroutine
import eu.zensarel.api2.ProfileTokenUpdateLoader
import eu.zensarel.api2.HceApi
import eu.zensarel.api2.RegistrationLoader
import eu.zensarel.api2.IdentificationLoader
import eu.zensarel.api2.SecurityChecks
import eu.zensarel.apdu.RapduReturnedData
import eu.zensarel.cache.CacheUpdater
import eu.zensarel.card.AppletEntry
import eu.zensarel.codec.AppPreferences
import eu.zensarel.crypto.MasterFileStore
import eu.zensarel.diagnostics.ErrorLogger
import eu.zensarel.diagnostics.StringUtils
import eu.zensarel.events.SseEvent
import eu.zensarel.keys.PreferencesStore
import eu.zensarel.profile.CardProfileHolder
import eu.zensarel.registry.DatabaseHolder
import eu.zensarel.registry.ServiceRegistry
import eu.zensarel.model.AppletInfo
import eu.zensarel.model.AppletListResult
import eu.zensarel.model.AppletResult
import eu.zensarel.model.AppletStateResult
import eu.zensarel.model.ResultCode
import java.io.FileNotFoundException
import java.util.concurrent.ExecutionException
import kotlin.jvm.internal.Ref

class SseManager(val context: Context) {
    /**
     * Set in init from the application context, so it is ready before any method runs; every call
     * to the API goes through it.
     */
    lateinit var apiSseInstance: HceApi

    init {
        if (!::apiSseInstance.isInitialized) {
            apiSseInstance = HceApi(context.applicationContext)
        }
    }

    companion object {
        /**
         * Shared instance, publicly writable. getInstance fills it on first use and returns it
         * afterwards.
         */
        var instance: SseManager? = null

        /**
         * Once an instance is cached, the context argument is ignored and the cached instance is
         * returned.
         */
        @JvmStatic
        fun getInstance(context: Context): SseManager =
            instance ?: SseManager(context.applicationContext).also { instance = it }
    }


    /**
     * Calls the API directly with no catch, so any exception reaches the caller.
     */
    fun loadTariff(aid: String) = apiSseInstance.loadTariff(aid)

    /**
     * Refreshes the registry cache, then returns the code that apiSseInstance.deleteService gives
     * for this AID.
     */
    fun getAidStatus(aid: String): Int {
        try {
            CacheUpdater.loadRegistry(context.applicationContext)
            return apiSseInstance.deleteService(aid).code
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }
        // Reached only when the registry load or the API call throws.
        return 255
    }

    /**
     * Skips the work and returns 0 if an earlier call succeeded. Otherwise it stores the push
     * token and customer ID, then runs the registration loader. For example, tagId 42 is stored as
     * the customer ID "42".
     */
    fun installSse(tagId: Int, aid: String): Int {
        val res = apiSseInstance
        var alreadyDone = false
        try {
            AppPreferences.init(res.context.applicationContext)
            // If preference setup or the read throws, alreadyDone stays false and registration
            // runs again.
            alreadyDone = AppPreferences.getBoolean("HAS_INSTALL_SSE_BEEN_DONE_WITH_SUCCESS", false)
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }
        if (alreadyDone) {
            return 0
        }
        val customerId = tagId.toString()
        // A missing context, preferences file or key all produce an empty token, and that empty
        // token is stored as it is.
        val firebaseToken_ = context.applicationContext?.getSharedPreferences("LibraryPreferencesFileName", Context.MODE_PRIVATE)?.getString("SHARED_PREFERENCES_FIREBASE_TOKEN", "") ?: ""

        // The IntRef lets RegistrationLoader write its result. If the loader throws before
        // writing, the caller gets 255.
        val resultCode = Ref.IntRef()
        resultCode.element = 255

        try {
            // Initialize local persisting.
            AppPreferences.init(apiSseInstance.context.applicationContext)
            // Each store has its own try, so one failed write stops neither the other write nor
            // the registration.
            try {
                PreferencesStore.putString(firebaseToken_, "FCMToken")
            } catch (e: Exception) {
                ErrorLogger.logException(e)
            }
            try {
                PreferencesStore.putString(customerId, "CustomerID")
            } catch (e: Exception) {
                ErrorLogger.logException(e)
            }
            runBlocking { RegistrationLoader(resultCode, apiSseInstance, aid).load() }
            // Only code 0 sets the flag, so a failed registration is tried again on the next call.
            if (resultCode.element == 0) {
                PreferencesStore.putBoolean("HAS_INSTALL_SSE_BEEN_DONE_WITH_SUCCESS", true)
            }
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }
        return resultCode.element
    }

    /**
     * Rebuilt from the stored profile on every access. A missing profile file gives code 1 and no
     * applets. A null profile or null services map gives an empty list with code 0.
     */
    val appletList: AppletListResult
        get() {
        val appletListResult = AppletListResult(emptyArray())
        try {
            val fileSystemDirectory = MasterFileStore.instance.loadProfile(apiSseInstance.context.applicationContext)
            val appList: MutableList<AppletInfo> = ArrayList<AppletInfo>()
            val serviceList: Collection<AppletEntry?> = fileSystemDirectory?.getServices()?.values ?: ArrayList()
            for (app in serviceList) {
                // Null entries in the services map are skipped and do not appear in the result.
                if (app == null) {
                    continue
                }
                val appletInfo = AppletInfo(app.aid, app.state, app.serialNumber)
                // Serial numbers of 16 or more characters lose their first four. For example, 20
                // characters become 16 and 16 become 12. Shorter serials are kept unchanged.
                if (app.serialNumber.length >= 16) {
                    appletInfo.serialNumber = app.serialNumber.substring(4)
                } else {
                    appletInfo.serialNumber = app.serialNumber
                }
                appList.add(appletInfo)
            }
            appletListResult.applets = appList.toTypedArray()
            appletListResult.code = 0
        } catch (e: FileNotFoundException) {
            appletListResult.code = 1
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }
        return appletListResult
    }

    /**
     * Sends a SELECT for the service's AID followed by the caller's command, and returns only the
     * response to the second. An unknown service makes the AID empty in both the SELECT and the
     * send.
     */
    fun sendApduCommand(serviceId: String, apduCommand: String): RapduReturnedData {
        val data = RapduReturnedData(OperationResult.EXECUTION_ERROR, "")
        try {
            val commandList = mutableListOf<String>()
            // If ServiceRegistry.instance is null, the !! throws, and the catch returns the
            // default EXECUTION_ERROR with an empty rapdu.
            val aid = ServiceRegistry.instance!!.findService(serviceId)?.aid ?: ""
            // Adds the select command.
            commandList.add(SecurityChecks.buildSelectAidCommand(ServiceRegistry.instance!!.findService(serviceId)?.aid ?: ""))
            // Adds the user command.
            commandList.add(apduCommand)
            // Sends the commands to the SE.
            val returnData = apiSseInstance.sendApduList(aid, commandList.toTypedArray(), false)
            // Reads the response to the user command.
            val response = returnData.entries?.get(1)?.response ?: ""
            // Index 1 is the caller's command, because index 0 is the SELECT. If entries holds
            // fewer than two items, get(1) throws and the default result is returned.
            data.rapdu = response
            // Maps the execution code.
            val executionError = OperationResultMapper.fromCode(returnData.code)
            data.executionCode = executionError
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }
        return data
    }

    /**
     * Has no catch, so exceptions from the lookup or startService reach the caller. After a
     * successful start, an SseEvent is pushed to HceApi.updates subscribers.
     */
    fun getAppletForService(serviceId: String): AppletResult {
        val applet = apiSseInstance.startService(ServiceRegistry.instance!!.findService(serviceId)?.aid ?: "")
        HceApi.updates.accept(SseEvent())
        return applet
    }

    /**
     * Looks the service up through DatabaseHolder.getRegistry(), not ServiceRegistry. It logs the
     * serial and returns an empty string if the serial is null or any step throws.
     */
    fun getFullServiceSerialNumber(serviceId: String): String {
        var serialNumber: String = ""
        try {
            val fullSN = apiSseInstance.getServiceInfo(DatabaseHolder.getRegistry().findService(serviceId)?.aid ?: "")
            StringUtils.logModuleUsage("SERVICE SERIAL NUMBER in getFullServiceSerialNumberFor => " + (fullSN.serialNumber ?: ""))
            serialNumber = fullSN.serialNumber ?: ""
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }
        return serialNumber
    }

    fun fetchApplet(aid: String): AppletResult {
        val res = apiSseInstance
        val result = Ref.ObjectRef<AppletResult>()
        result.element = AppletResult()
        // Code 2 is what the blocked branch returns, because that branch sets only the status.
        result.element.code = 2
        try {
            AppPreferences.init(res.context.applicationContext)
            try {
                // If loading throws, CardProfileHolder keeps whatever profile it held before, and
                // the checks below read that profile.
                CardProfileHolder.cardProfile = MasterFileStore.instance.loadProfile(res.context.applicationContext)
            } catch (e: Exception) {
                ErrorLogger.logException(e)
            }
            // This is true when the AID is present (or the services map is null), its state is not
            // 3, and its entry is null or blocked. An AID absent from the map skips both this
            // branch and the next and goes to instantiation. A present entry whose serviceStatus
            // is not 1 is prepared directly.
            if (CardProfileHolder.cardProfile != null &&
                CardProfileHolder.cardProfile?.getServices()?.containsKey(aid) != false &&
                CardProfileHolder.cardProfile?.getServices()?.get(aid)?.state != 3 &&
                (CardProfileHolder.cardProfile?.getServices()?.containsKey(aid) != true ||
                        CardProfileHolder.cardProfile?.getServices()?.get(aid)?.isBlocked() != false)
            ) {
                // Missing or blocked service entry.
                result.element.status = 1
            } else if (CardProfileHolder.cardProfile != null &&
                CardProfileHolder.cardProfile?.getServices()?.containsKey(aid) != false &&
                CardProfileHolder.cardProfile?.getServices()?.get(aid)?.serviceStatus != 1
            ) {
                result.element = res.prepareService(aid)
            } else {
                val serv = AppletResult()
                serv.code = 255
                try {
                    // instantiateCoroutine writes its code into serv. If it throws, serv keeps 255
                    // and the steps below are skipped.
                    runBlocking { instantiateCoroutine(serv, res, aid) }
                } catch (e: Exception) {
                    ErrorLogger.logException(e)
                }
                result.element = serv
                if (serv.code == 0) {
                    // IdentificationLoader gets the ObjectRef, so it can replace or change
                    // result.element. Preparation follows only if its code is 0.
                    runBlocking { IdentificationLoader(result, res, aid).load() }
                    if (result.element.code == 0) {
                        result.element = res.prepareService(aid)
                    }
                }
            }
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }
        return result.element
    }

    /**
     * Returns 7 for a missing record or profile file. It returns 255 when the profile is null or
     * any other step throws. Otherwise it returns the code that InvalidationLoader sets.
     */
    fun deleteApplet(aid: String): Int {
        val rc = ResultCode()
        rc.code = 255
        try {
            // Gets the current profile.
            val dir = MasterFileStore.instance.loadProfile(apiSseInstance.context.applicationContext)
            if (dir != null) {
                val record = dir.findRecord(aid)
                if (record != null) {
                    // Deletes Applet service info.
                    record.applicationDf.activate()
                    // The !! throws if the DF list has no entry for the application DF's lid. The
                    // profile is then left unsaved and the method returns 255.
                    record.dfList[record.applicationDf.lid]!!.activate()
                    // State 3 is what fetchApplet and activateApplet read as a deleted service.
                    dir.getServices()[aid]?.state = 3
                    // Update the file system.
                    MasterFileStore.saveProfile(apiSseInstance.context.applicationContext, dir)
                    runBlocking { InvalidationLoader(rc, apiSseInstance, aid).load() }
                } else {
                    rc.code = 7
                }
            }
        } catch (e: FileNotFoundException) {
            rc.code = 7
            ErrorLogger.logException(e)
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }
        return rc.code
    }

    /**
     * True only if the record's application DF is active. A null profile, a missing record or any
     * exception gives false.
     */
    fun isAppletActive(aid: String): Boolean {
        var result = false
        try {
            // Looks up the profile.
            val f = MasterFileStore.instance.loadProfile(apiSseInstance.context.applicationContext)
            val record = f?.findRecord(aid)
            if (record?.applicationDf?.isActive == true) {
                result = true
            }
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }
        return result
    }

    fun activateApplet(aid: String): AppletStateResult {
        val l = AppletStateResult()
        l.code = 255
        try {
            // The lock covers the profile read and the token update. The finally releases it on
            // every return inside the try.
            apiSseInstance.dbLock.acquire()
            // Looks up the profile.
            val f = MasterFileStore.instance.loadProfile(apiSseInstance.context.applicationContext)
            if (f != null) {
                if (!f.getServices().containsKey(aid)) {
                    // No service is assigned to the key.
                    l.code = 7
                } else {
                    // Only state 2 starts a token update, which sets l.code. State 3 gives 8, and
                    // any other state gives 9.
                    if ((f.getServices()[aid]?.state == 2)) {
                        runBlocking { ProfileTokenUpdateLoader(l, apiSseInstance, aid, f).load() }
                    } else if ((f.getServices()[aid]?.state == 3)) {
                        l.code = 8
                    } else {
                        l.code = 9
                    }
                    return l
                }
            }
        } catch (e: FileNotFoundException) {
            l.code = 7
            return l
        } catch (e: InterruptedException) {
            l.code = 255
            ErrorLogger.logException(e)
            return l
        } catch (e: ExecutionException) {
            l.code = 255
            ErrorLogger.logException(e)
            return l
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        } finally {
            apiSseInstance.dbLock.release()
        }
        // Reached when the profile is null or a general exception was caught, leaving code 255.
        return l
    }
}
