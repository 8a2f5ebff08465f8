/*
 * Installs one service by running a fixed chain of checks and remote steps while holding
 * NotificationHelper.serviceLock. It confirms the service through ServiceManager and finds it in
 * ServiceRegistry. It then checks the SseManager applet list for an existing install, activates
 * the service and checks the applet result codes. Finally it fetches and stores a new token,
 * updates connectivity state and publishes an SseEvent. Each failed check shows an error
 * notification, reports a code to the callback and returns early, and the lock is released in the
 * finally block.
 */
package eu.zensarel.service2

import android.content.Context
import eu.zensarel.cache.CacheUpdater
import eu.zensarel.cache.SemaphoreHolder
import eu.zensarel.connectivity.ConnectivityChecker
import eu.zensarel.registry.ServiceRegistry
import eu.zensarel.events.SseEvent
import eu.zensarel.api2.HceApi
import eu.zensarel.diagnostics.ErrorLogger
import eu.zensarel.sdkticketing.CallerCredentials
import eu.zensarel.sdkticketing.corelibfunctions.common.returnedenum.GlobalReturnEnum
import eu.zensarel.sdkticketing.corelibfunctions.services.ServiceInstallationCallback
import eu.zensarel.sdkticketing.corelibfunctions.services.entities.GetServiceListModeEnum
import eu.zensarel.sdkticketing.types.services.ServiceInformationStatusEnum
import eu.zensarel.sse.SseManager
import kotlinx.coroutines.CoroutineScope

/**
 * Holds the inputs for one installation, and every remote step below acts on the same serviceId
 * and credentials.
 */
class ServiceInstallCoroutine(
    private val serviceId: String,
    private val token: String,
    private val credentials: CallerCredentials,
    private val context: Context,
    private val callback: ServiceInstallationCallback,
) {
    /**
     * Blocks the calling thread at acquire until the lock is free, so a second caller waits until
     * the first run leaves the finally block.
     */
    fun install(scope: CoroutineScope) {
        // Only one service installation runs at a time
        NotificationHelper.serviceLock.acquire()

        // Each early return below still runs the finally block, so the lock is released on every
        // exit from this try.
        try {
            val applicationContext = context.applicationContext
            // A false result stops the installation before any registry or applet lookup is made.
            val createFiles = ServiceManager.isServiceInstalled(
                serviceId,
                token,
                credentials,
                applicationContext,
                GetServiceListModeEnum.ONLINE
            )
            if (!createFiles) {
                NotificationHelper.showErrorNotification(context)
                callback.onInstallFinishedWith(GlobalReturnEnum.GLOBAL_UNKNOWN_ERROR.code)
                return
            }

            // The registry must already exist, because instance!! throws otherwise and the catch
            // block reports GLOBAL_UNKNOWN_ERROR without a notification.
            val service = ServiceRegistry.instance!!.findService(serviceId)
            if (service == null) {
                NotificationHelper.showErrorNotification(context)
                callback.onInstallFinishedWith(GlobalReturnEnum.GLOBAL_UNKNOWN_ERROR.code)
                return
            }

            val appletList = SseManager.getInstance(context.applicationContext).appletList.applets
            if (appletList == null) {
                NotificationHelper.showErrorNotification(context)
                callback.onInstallFinishedWith(GlobalReturnEnum.GLOBAL_UNKNOWN_ERROR.code)
                return
            }

            // Find the applet whose AID belongs to the service being installed
            val wrapedApplet = appletList.filter {
                // Maps each applet's aid to the first registered service with that aid and
                // compares service IDs, so an applet with aid A1 whose service has ID 5 is kept
                // only when installing service 5. An aid with no registered service gives null,
                // and that applet is skipped.
                val services = ServiceRegistry.instance!!.services
                val s = services.firstOrNull { service ->
                    service.aid == it.aid
                }
                s?.serviceId == service.serviceId
            }.firstOrNull()

            // A null wrapedApplet, meaning no matching applet, fails this comparison, so the
            // installation goes on.
            if (wrapedApplet?.status == ServiceInformationStatusEnum.SERVICE_INSTALLED.status) {
                NotificationHelper.launchIntent
                NotificationHelper.showErrorNotification(context)
                // Service is already installed
                callback.onInstallFinishedWith(8)
                return
            }

            val appContext = context.applicationContext
            val activateResult = ServiceManager.activateService(
                appContext,
                credentials,
                serviceId,
                token
            )

            if (!activateResult) {
                NotificationHelper.launchIntent
                NotificationHelper.showErrorNotification(context)
                callback.onInstallFinishedWith(GlobalReturnEnum.GLOBAL_UNKNOWN_ERROR.code)
                return
            }

            val sseManager = SseManager.getInstance(context.applicationContext)
            val customerId = context.applicationContext
                ?.getSharedPreferences("LibraryPreferencesFileName", Context.MODE_PRIVATE)
                ?.getString("SHARED_PREFERENCES_SSE_CUSTOMER_ID", "")
                ?.toIntOrNull()

            // A service with no aid is queried with an empty string.
            val applet = sseManager.fetchApplet(service.aid ?: "")

            // A result code of 0 means a successful operation
            if (applet == null || applet.resultCode != 0) {
                NotificationHelper.launchIntent
                NotificationHelper.showErrorNotification(context)
                callback.onInstallFinishedWith(GlobalReturnEnum.GLOBAL_UNKNOWN_ERROR.code)
                return
            }

            // Both resultCode and subCode must be 0, so a zero result with a nonzero subCode still
            // counts as failure.
            if (applet.subCode != 0) {
                NotificationHelper.launchIntent
                NotificationHelper.showErrorNotification(context)
                callback.onInstallFinishedWith(GlobalReturnEnum.GLOBAL_UNKNOWN_ERROR.code)
                return
            }

            val sem = SemaphoreHolder.semaphore
            val newToken = CacheUpdater.fetchToken(
                context.applicationContext,
                serviceId
            )

            // An empty token counts as failure, and nothing is stored in the registry.
            if (newToken.isEmpty()) {
                NotificationHelper.launchIntent
                NotificationHelper.showErrorNotification(context)
                callback.onInstallFinishedWith(GlobalReturnEnum.GLOBAL_UNKNOWN_ERROR.code)
                return
            }

            // The registry entry for this service is replaced only after every check above has
            // passed.
            ServiceRegistry.instance!!.storeToken(serviceId, newToken)
            // A non-numeric ID falls back to 0, so "17" gives 17 and "A7" gives 0.
            val convertSid = serviceId.toIntOrNull() ?: 0
            // Passes the token given to the constructor, not newToken.
            ConnectivityChecker.updateServiceState(
                convertSid,
                context.applicationContext,
                credentials,
                token
            )

            // Publishes a new SseEvent to HceApi.updates after the registry and state updates are
            // done.
            HceApi.updates.accept(SseEvent())

            NotificationHelper.launchIntent
            NotificationHelper.showSuccessNotification(context.applicationContext)
            callback.onInstallFinishedWith(GlobalReturnEnum.SUCCESS.code)
        } catch (e : Exception) {
            // Catches any Exception from the steps above, including the !! lookups, and shows no
            // notification on this path.
            ErrorLogger.logException(e)
            callback.onInstallFinishedWith(GlobalReturnEnum.GLOBAL_UNKNOWN_ERROR.code)
        } finally {
            try {
                // The release is wrapped so a failure here is logged instead of being thrown out
                // of install after the callback has run.
                NotificationHelper.serviceLock.release()
            } catch (e: Exception) {
                ErrorLogger.logException(e)
            }
        }
    }
}
