/*
 * Runs as a bound Android service whose onCreate sets up encrypted preferences, networking, the
 * repository, Firebase, a listener registration and a shared event dispatcher, then schedules a
 * server sync job. Binding always hands back one binder, and each client's createHandler call goes
 * through the companion factory to build a ServiceHandler for the requested mode. Startup steps
 * run in a fixed order, and most are wrapped so that a failure is only logged.
 */
package eu.zensarel.sdkticketing

import a.CryptoUtils
import a.ServiceBinder
import a.ServiceHandler
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import b0.EventDispatcher
import com.google.firebase.FirebaseApp
import eu.zensarel.sdkticketing.library.worker.PrepareApplicationWorker
import eu.zensarel.sdkticketing.shared.retrofit.RetrofitManager
import h.Defaults
import j.ListenerRegistry
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import l.ServiceRepository
import m.ServiceStore
import v9.Prefs
import z.logDebug

class RemoteService : Service() {

    private val binder = object : ServiceBinder() {
        override fun createHandler(mode: String?): ServiceHandler {
            // Inside the anonymous binder, plain this would be the binder itself, so the enclosing
            // service is passed explicitly.
            return createHandler(this@RemoteService, mode)
        }
    }

    companion object {

        @JvmStatic
        fun createHandler(service: RemoteService, mode: String?): ServiceHandler {
            // A null mode falls back to Defaults.DEFAULT_PROCESS, so every handler gets a non-null
            // mode.
            return ServiceHandler(service, mode ?: Defaults.DEFAULT_PROCESS)
        }
    }

    override fun onCreate() {
        // An exception from the unwrapped steps (Retrofit, repository, Firebase, WorkManager) is
        // logged here and skips every step after it, but the service itself still finishes
        // creating.
        try {
            super.onCreate()
            try {
                // A failure building the encrypted preferences is logged, and startup goes on.
                Prefs.Builder()
                    .context(this)
                    .mode(Context.MODE_PRIVATE)
                    .name(packageName)
                    .encrypted(true)
                    .build()
            } catch (e: Exception) {
                CryptoUtils.logException(e)
            }
            RetrofitManager.initWith(this)
            ServiceRepository.instance.apply {
                initialize(this@RemoteService)
            }
            FirebaseApp.initializeApp(this)
            try {
                Prefs.Builder()
                    .context(this)
                    .mode(Context.MODE_PRIVATE)
                    .name(packageName)
                    .encrypted(true)
                    .build()
            } catch (e: Exception) {
                CryptoUtils.logException(e)
            }
            try {
                ListenerRegistry.instance.register(applicationContext) { }
            } catch (e: Exception) {
                CryptoUtils.logException(e)
            }
            try {
                // Only the first service instance to get here sets the dispatcher and reference;
                // later instances keep the existing ones. The weak reference stops this shared
                // store from keeping the service alive.
                if (ServiceStore.dispatcher == null) {
                    ServiceStore.dispatcher = EventDispatcher(this)
                    ServiceStore.serviceRef = WeakReference(this)
                }
            } catch (e: Exception) {
                CryptoUtils.logException(e)
            }
            logDebug("Launch synchronisation with server background job all the 24h")
            // REPLACE swaps any existing work with this name for a new 24-hour request on each
            // onCreate, and the worker runs only while a network connection is available.
            WorkManager.getInstance(this).enqueueUniquePeriodicWork(
                "WORKER_TAG_SYNC_DATA_WITH_SERVER",
                ExistingPeriodicWorkPolicy.REPLACE, PeriodicWorkRequest.Builder(
                    PrepareApplicationWorker::class.java, 24, TimeUnit.HOURS
                )
                    .setConstraints(
                        Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED)
                            .build()
                    )
                    .build()
            )
        } catch (e: Exception) {
            CryptoUtils.logException(e)
        }
    }

    override fun onBind(intent: Intent): IBinder? {
        logDebug("WANT TO BIND ?")
        // The same binder instance is returned for every bind request.
        return binder
    }

    override fun onUnbind(intent: Intent?): Boolean {
        return super.onUnbind(intent)
    }
}
