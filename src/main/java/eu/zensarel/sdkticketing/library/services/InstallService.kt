/*
 * Installs one service on a background thread inside a foreground service and reports a result
 * code through a static callback in the companion. startInstallService stores the notification
 * texts and icon resource ids in Prefs, optionally sets the notification intent and then starts
 * the service. onCreate publishes the instance and, if a callback is already set, starts the
 * installation with that callback's serviceId, language and credentials. The installation loads
 * the service list online, finds the service, skips it if a secure element entry shows it
 * installed, prepares and checks the install, stores the serial number and creates a dump. Each
 * failed check calls finishInstall before reporting an error, and success calls
 * finishInstallSuccess.
 */
package eu.zensarel.sdkticketing.library.services

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import base.BaseService
import core.AppSettingsHolder
import core.createDump
import core.logError
import eu.zensarel.sdkticketing.CallerCredentials
import eu.zensarel.sdkticketing.corelibfunctions.common.returnedenum.GlobalReturnEnum
import eu.zensarel.sdkticketing.corelibfunctions.services.entities.GetServiceListModeEnum
import eu.zensarel.sdkticketing.types.services.ServiceInformationStatusEnum
import eu.zensarel.sdkticketing.validation.domain.entities.DUMP_TYPE
import eventbus.EventDispatcher
import events.ServiceEvent
import installer.InstallCallback
import installer.InstallerRegistry
import prefs.Prefs
import repository.ServiceRepository
import sse.ServiceStore

class InstallService : BaseService() {

    companion object {

        /**
         * The texts and icons are written before the service is started, so they are stored by the
         * time onCreate runs; any exception is only logged, so the caller gets no sign that the
         * start failed.
         */
        fun startInstallService(
            context: Context,
            serviceNotificationTitle: String,
            serviceNotificationDescription: String,
            serviceNotificationErrorTitle: String,
            serviceNotificationErrorDescription: String,
            serviceNotificationSuccessTitle: String,
            serviceNotificationSuccessDescription: String,
            notificationActivityIntent: Intent?,
            notificationIconDrawable: Int,
            notificationIconSuccessDrawable: Int,
            notificationIconErrorDrawable: Int
        ) {
            try {
                AppSettingsHolder.getInstance()
                Prefs.putString("SHARED_PREFERENCES_INSTALL_SERVICE_NOTIFICATION_TITLE", serviceNotificationTitle)
                AppSettingsHolder.getInstance()
                Prefs.putString("SHARED_PREFERENCES_INSTALL_SERVICE_NOTIFICATION_DESCRIPTION", serviceNotificationDescription)
                AppSettingsHolder.getInstance()
                Prefs.putString("SHARED_PREFERENCES_INSTALL_SERVICE_NOTIFICATION_ERROR_TITLE", serviceNotificationErrorTitle)
                AppSettingsHolder.getInstance()
                Prefs.putString("SHARED_PREFERENCES_INSTALL_SERVICE_NOTIFICATION_ERROR_DESCRIPTION", serviceNotificationErrorDescription)
                AppSettingsHolder.getInstance()
                Prefs.putString("SHARED_PREFERENCES_INSTALL_SERVICE_NOTIFICATION_SUCCESS_TITLE", serviceNotificationSuccessTitle)
                AppSettingsHolder.getInstance()
                Prefs.putString("SHARED_PREFERENCES_INSTALL_SERVICE_NOTIFICATION_SUCCESS_DESCRIPTION", serviceNotificationSuccessDescription)

                // A null intent leaves any previously set BaseService.notificationIntent in place.
                if (notificationActivityIntent != null) {
                    BaseService.notificationIntent = notificationActivityIntent
                }

                AppSettingsHolder.getInstance()
                Prefs.putInt("SHARED_PREFERENCES_NOTIFICATION_RES_ICON", notificationIconDrawable)
                AppSettingsHolder.getInstance()
                Prefs.putInt("SHARED_PREFERENCES_NOTIFICATION_SUCCESS_RES_ICON", notificationIconSuccessDrawable)
                AppSettingsHolder.getInstance()
                Prefs.putInt("SHARED_PREFERENCES_NOTIFICATION_ERROR_RES_ICON", notificationIconErrorDrawable)

                val serviceIntent = Intent(context, InstallService::class.java)

                // From Android O onward, startForegroundService is used, and the service must then
                // go to the foreground; onCreate does this through startForegroundNotification.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    context.startForegroundService(serviceIntent)
                } else {
                    context.startService(serviceIntent)
                }
            } catch (e: Exception) {
                logError(e)
            }
        }

        /**
         * Set in onCreate and cleared in onDestroy, so it is null while no service is alive.
         */
        var instance: InstallService? = null

        /**
         * Shared by every instance; it must be set before the service is created for onCreate to
         * start an installation, and it receives the result codes.
         */
        var callback: InstallCallback? = null
    }

    /**
     * The work runs on a new thread so network and store calls stay off the main thread; each step
     * depends on the one before, and any failure ends with finishInstall followed by
     * GLOBAL_UNKNOWN_ERROR.
     */
    fun startInstallation(
        serviceId: String,
        language: String,
        callerCredentials: CallerCredentials
    ) {

        Thread {

            try {
                // Loads the service list in ONLINE mode, and a false return stops the installation
                // before any lookup.
                var ret = InstallerRegistry.loadServices(
                    serviceId,
                    language,
                    callerCredentials,
                    this,
                    GetServiceListModeEnum.ONLINE
                )

                if (!ret) {
                    finishInstall()
                    callback?.onResult(GlobalReturnEnum.GLOBAL_UNKNOWN_ERROR.code)
                    return@Thread
                }

                // Reuses the singleton repository or creates one and stores it back, so later
                // lookups share the same instance.
                val store = ServiceRepository.instance ?: ServiceRepository()
                ServiceRepository.instance = store

                val service = store.findService(serviceId)

                if (service == null) {
                    finishInstall()
                    callback?.onResult(GlobalReturnEnum.GLOBAL_UNKNOWN_ERROR.code)
                    return@Thread
                }

                // A missing list or a null entries collection ends the run with an error.
                val centralServices = ServiceStore.instance ?: ServiceStore()
                ServiceStore.instance = centralServices

                val centralServiceList = centralServices.getServiceList()

                if (centralServiceList == null || centralServiceList.entries == null) {
                    finishInstall()
                    callback?.onResult(GlobalReturnEnum.GLOBAL_UNKNOWN_ERROR.code)
                    return@Thread
                }

                // Keep the secure element entries whose AID belongs to the requested service
                val authenticatedService = centralServiceList.entries!!.filter { serviceFromLibSse ->
                    val repository = ServiceRepository.instance ?: ServiceRepository()
                    ServiceRepository.instance = repository
                    // An entry is kept when the first repository service with the same aid has the
                    // same serviceId as the service found above.
                    val matchingService = repository.getServices().firstOrNull { it.aid == serviceFromLibSse.aid }
                    matchingService?.serviceId == service.serviceId
                }

                // Only the first kept entry is checked; with no kept entry, firstOrNull gives null
                // and the installation goes on.
                if (authenticatedService.firstOrNull()?.status == ServiceInformationStatusEnum.SERVICE_INSTALLED.status) {
                    // Service is already installed
                    finishInstall()
                    callback?.onResult(8)
                    return@Thread
                }

                // Preparation failure is handled like the earlier checks.
                ret = InstallerRegistry.prepareInstallation(
                    serviceId,
                    language,
                    callerCredentials,
                    this
                )

                if (!ret) {
                    finishInstall()
                    callback?.onResult(GlobalReturnEnum.GLOBAL_UNKNOWN_ERROR.code)
                    return@Thread
                }

                val storeCentral = ServiceStore.instance ?: ServiceStore()
                ServiceStore.instance = storeCentral

                val currentContext: Context? = this

                val fullSerialNumberNew: String

                // A missing or non-numeric stored value gives null.
                val customerId = (currentContext?.getSharedPreferences(
                    "LibraryPreferencesFileName",
                    Context.MODE_PRIVATE
                )?.getString("SHARED_PREFERENCES_SSE_CUSTOMER_ID", "") ?: "").toIntOrNull()

                // A service with a null aid is looked up with an empty string.
                val installResultNew = storeCentral.getInstallResult(service.aid ?: "")

                // Both status and code must be 0 to continue; a null result or a non-zero value in
                // either field ends with an error.
                if (installResultNew == null || installResultNew.status != 0) {
                    finishInstall()
                    callback?.onResult(GlobalReturnEnum.GLOBAL_UNKNOWN_ERROR.code)
                    return@Thread
                } else  if (installResultNew.code != 0) {
                    finishInstall()
                    callback?.onResult(GlobalReturnEnum.GLOBAL_UNKNOWN_ERROR.code)
                    return@Thread
                }

                // If reading the serial number throws, it becomes empty, which the next check
                // turns into an error.
                fullSerialNumberNew = try {
                    Prefs.getString("FULL_SERIAL_NUMBER_PART_SHARED_PREFERENCES", "")
                } catch (e: Exception) {
                    logError(e)
                    ""
                }

                if (fullSerialNumberNew.isEmpty()) {
                    finishInstall()
                    callback?.onResult(GlobalReturnEnum.GLOBAL_UNKNOWN_ERROR.code)
                    return@Thread
                }

                // Remember the serial number of the installed service
                val repository = ServiceRepository.instance ?: ServiceRepository()
                ServiceRepository.instance = repository
                // The serial number is stored before the dump is created, using execution code 0
                // and step CARD_CREATION; a non-numeric serviceId is passed as 0.
                repository.storeSerialNumber(serviceId, fullSerialNumberNew)
                createDump(
                    0,
                    serviceId.toIntOrNull() ?: 0,
                    language,
                    "CARD_CREATION",
                    dumpType = DUMP_TYPE.PERSO,
                    context = this@InstallService,
                    callerCredentials = callerCredentials
                )
                // Tells bus listeners to refresh their dump objects now that a new dump exists.
                EventDispatcher.bus.dispatch(ServiceEvent("DUMP_OBJECT_NEED_TO_BE_REFRESHED"))

                // The success notification is shown only on this path, after every check has
                // passed.
                finishInstallSuccess()
                callback?.onResult(GlobalReturnEnum.SUCCESS.code)
                return@Thread

            } catch (e: Exception) {
                // Any exception thrown by the steps above ends the run the same way as a failed
                // check.
                logError(e)

                finishInstall()
                callback?.onResult(GlobalReturnEnum.GLOBAL_UNKNOWN_ERROR.code)
            }
        }.start()
    }

    /**
     * Without a callback set beforehand, the service stays in the foreground but no installation
     * starts.
     */
    override fun onCreate() {
        try {
            startForegroundNotification()
            instance = this

            val cb = callback

            if (cb != null) {
                startInstallation(cb.serviceId, cb.language, cb.callerCredentials)
            }
        } catch (e: Exception) {
            logError(e)
        }
    }

    /**
     * Later start commands only refresh the foreground notification and never start a new
     * installation.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        try {
            super.onStartCommand(intent, flags, startId)
            startForegroundNotification()
        } catch (e: Exception) {
            logError(e)
        }

        return START_STICKY
    }

    /**
     * Clearing instance stops the companion from pointing at a destroyed service.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            instance = null
        } catch (e: Exception) {
            logError(e)
        }
    }

    /**
     * Binding is not supported, so clients can only start this service.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }
}
