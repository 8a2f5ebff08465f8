package eu.zensarel.sdkticketing

import android.content.Context
import android.content.Intent
import eu.zensarel.crypto.MasterFileStore
import eu.zensarel.diagnostics.ErrorLogger
import eu.zensarel.gateway.GatewayProvider
import com.google.firebase.messaging.FirebaseMessaging
import eu.zensarel.codec.AppPreferences
import eu.zensarel.registry.ServiceRegistry
import eu.zensarel.sdkticketing.corelibfunctions.common.returnedenum.GlobalReturnEnum
import eu.zensarel.sdkticketing.corelibfunctions.services.ServiceInstallationCallback
import eu.zensarel.sdkticketing.types.functionexecution.ServiceListReturnedData
import eu.zensarel.securestore.SecureStoreProvider
import eu.zensarel.service2.NotificationHelper
import eu.zensarel.service2.ServiceInstallCoroutine
import eu.zensarel.service2.ServiceManager
import java.util.concurrent.Semaphore

/**
 * The core library shared by ZensaRelServiceImpl's entry points: its context and language, the
 * installed services' integrity check, the set-up each entry point makes first (prepare) and the
 * semaphore that runs one SDK operation at a time.
 */
class PrepareLock(val context: Context, var language: String) {

    init {
        appContext = context.applicationContext
    }

    val serviceStatus = ServiceStatus()

    /** An installed service is whole while the card image holds its application. */
    inner class ServiceStatus {
        fun checkService(serviceId: String): GlobalReturnEnum {
            val aid = ServiceRegistry.instance?.findService(serviceId)?.aid ?: return GlobalReturnEnum.CORRUPTED_ENVIRONMENT
            return try {
                if (MasterFileStore.load(context.applicationContext)?.getServices()?.containsKey(aid) == true) GlobalReturnEnum.SUCCESS
                else GlobalReturnEnum.CORRUPTED_ENVIRONMENT
            } catch (e: Exception) {
                GlobalReturnEnum.CORRUPTED_ENVIRONMENT
            }
        }
    }

    fun fetchServicesList(mode: Int, language: String, callerCredentials: CallerCredentials): ServiceListReturnedData {
        prepare()
        try {
            semaphore.acquire()
            return ServiceManager.getServiceListByMode(mode, context.applicationContext, callerCredentials, language)
        } finally {
            semaphore.release()
        }
    }

    /** Keeps the notification settings (read again when an installation resumes) and installs the service. */
    fun installService(
        serviceId: String, callerCredentials: CallerCredentials, callback: ServiceInstallationCallback,
        title: String, description: String, errorTitle: String, errorDescription: String,
        successTitle: String, successDescription: String, intent: Intent, icon: Int, successIcon: Int, errorIcon: Int
    ) {
        prepare()
        try {
            val prefs = AppPreferences.prefs?.edit()
            listOf(
                "TITLE" to title, "DESCRIPTION" to description, "ERROR_TITLE" to errorTitle,
                "ERROR_DESCRIPTION" to errorDescription, "SUCCESS_TITLE" to successTitle,
                "SUCCESS_DESCRIPTION" to successDescription
            ).forEach { (key, value) -> prefs?.putString("SHARED_PREFERENCES_INSTALL_SERVICE_NOTIFICATION_$key", value) }
            prefs?.putInt("SHARED_PREFERENCES_NOTIFICATION_RES_ICON", icon)
                ?.putInt("SHARED_PREFERENCES_NOTIFICATION_SUCCESS_RES_ICON", successIcon)
                ?.putInt("SHARED_PREFERENCES_NOTIFICATION_ERROR_RES_ICON", errorIcon)
                ?.putInt(SdkConfig.CURRENT_SERVICE_ID_KEY, serviceId.toIntOrNull() ?: 0)?.apply()
            NotificationHelper.launchIntent = intent
            ServiceInstallCoroutine(serviceId, language, callerCredentials, context.applicationContext, callback)
                .install(NotificationHelper.applicationScope)
        } catch (e: Exception) {
            ErrorLogger.logException(e)
            callback.onInstallFinishedWith(GlobalReturnEnum.GLOBAL_UNKNOWN_ERROR.code)
        }
    }

    companion object {
        @JvmField
        val semaphore = Semaphore(1)

        private var appContext: Context? = null

        /** The set-up of the SDK's stores and gateways before a call (PrepareApplicationWorker's). */
        @JvmStatic
        fun prepare() {
            val context = appContext ?: return
            SdkInitializer.initialize(context)
            if (GatewayProvider.instance == null) GatewayProvider.instance = GatewayProvider(context)
            if (ServiceRegistry.instance == null) ServiceRegistry.instance = ServiceRegistry(context)
            SecureStoreProvider(context).load()
            MasterFileStore.init(context)
            // The device's push token, which the services' installation sends as their token
            val library = context.getSharedPreferences("LibraryPreferencesFileName", Context.MODE_PRIVATE)
            if (library.getString("SHARED_PREFERENCES_FIREBASE_TOKEN", "").isNullOrEmpty()) {
                val token = FirebaseMessaging.getInstance().token
                val keep = { value: String -> library.edit().putString("SHARED_PREFERENCES_FIREBASE_TOKEN", value).apply() }
                if (token.isComplete) token.result?.let(keep) else token.addOnSuccessListener { keep(it) }
            }
        }
    }
}
