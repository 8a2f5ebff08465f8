/*
 * The application class injects its repositories, then at startup either ends the process when
 * access is denied or applies the stored language, registers itself for activity lifecycle
 * callbacks, schedules two unique periodic workers and collects card refreshes. The last resumed
 * and started activities are tracked through weak references, which are set on resume and cleared
 * on pause or stop. A companion object keeps the instance set at construction, so static callers
 * can reach the application context and a Volley queue that is built on first use. WorkManager is
 * configured with the injected worker factory.
 */
package fr.selberex.android.application

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.work.Configuration
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.WorkManager
import fr.selberex.android.repository.authorisation_access.AuthorisationAccessRepository
import com.android.volley.RequestQueue
import com.android.volley.toolbox.Volley
import com.gu.toolargetool.TooLargeTool
import dagger.hilt.android.HiltAndroidApp
import fr.selberex.android.repository.hce.HceRepositoryApi
import fr.selberex.android.worker.ImportLinesWorker
import fr.selberex.android.worker.UpdateDataWorker
import fr.selberex.android.extension.update
import java.lang.ref.WeakReference
import java.util.Locale
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlin.system.exitProcess
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import fr.selberex.android.repository.preferences.PreferencesRepositoryInterface
import androidx.work.WorkerFactory

/**
 * Hilt application of the app
 */
@HiltAndroidApp(Application::class)
class MainApplication: Hilt_MainApplication(), CoroutineScope, Application.ActivityLifecycleCallbacks, Configuration.Provider {

    /**
     * The flow launched in onCreate runs on the Default dispatcher, off the main thread. The
     * context holds no Job, so nothing cancels that collection.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Default

    init {
        // The instance is set when the object is constructed, so the companion accessors return
        // null only before the application exists.
        instance = this
    }

    @Inject
    lateinit var hceRepository: HceRepositoryApi

    @Inject
    lateinit var authorisationAccessRepository: AuthorisationAccessRepository
    @Inject
    lateinit var settingsRepository: PreferencesRepositoryInterface
    @Inject
    lateinit var workerFactory: WorkerFactory
    
    companion object {
        private var instance: MainApplication? = null

        fun getAppContext(): Context? {
            return instance?.applicationContext
        }

        val context: Context?
            get() = getAppContext()

        /**
         * This caches the queue once it has been created, so every later call to getmRequestQueue
         * returns the same instance.
         */
        private var requestQueue: RequestQueue? = null

        /**
         * The Volley queue of the app, made on first use; null before the application exists.
         */
        fun getmRequestQueue(): RequestQueue? =
            requestQueue ?: getAppContext()?.let { Volley.newRequestQueue(it) }?.also { requestQueue = it }
    }

    /**
     * Weak references let a finished activity be garbage collected even though the application
     * outlives it.
     */
    private var resumedActivity: WeakReference<Activity?> = WeakReference(null)
    private var startedActivity: WeakReference<Activity?> = WeakReference(null)

    fun getResumedActivity(): Activity? = resumedActivity.get()
    fun getStartedActivity(): Activity? = startedActivity.get()

    override fun onActivityPaused(activity: Activity) {
        // Between a pause and the next resume, getResumedActivity returns null.
        resumedActivity.clear()
    }

    override fun onActivityResumed(activity: Activity) {
        resumedActivity = WeakReference(activity)
        // The started reference is set here on resume rather than in onActivityStarted. It is
        // cleared on stop, so it holds an activity from its resume until its stop.
        startedActivity = WeakReference(activity)
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStopped(activity: Activity) {
        startedActivity.clear()
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onCreate() {
        super.onCreate()
        // Hilt injects the fields during super.onCreate(), so the repositories can be used only
        // after that call.
        if (authorisationAccessRepository.isAccessDenied()) {
            // Exiting here ends the process before any callbacks are registered or any work is
            // scheduled.
            exitProcess(0)
        } else {
            // The stored language (French unless another was chosen) applies from the start
            Locale(settingsRepository.currentLanguage).update(this)

            registerActivityLifecycleCallbacks(this)
            TooLargeTool.startLogging(this)

            // CANCEL_AND_REENQUEUE replaces any existing schedule under this unique name each time
            // the app starts.
            WorkManager.getInstance(this).enqueueUniquePeriodicWork(
                    "UpdateDataWorker",
                    ExistingPeriodicWorkPolicy.CANCEL_AND_REENQUEUE,
                    UpdateDataWorker.getWorkRequest()
            )

            WorkManager.getInstance(this).enqueueUniquePeriodicWork(
                    "ImportLinesWorker",
                    ExistingPeriodicWorkPolicy.CANCEL_AND_REENQUEUE,
                    ImportLinesWorker.getWorkRequest()
            )

            // Force-load the AsyncTask class
            try {
                Class.forName("android.os.AsyncTask")
            } catch (e: Throwable) {
            }

            // launchIn(this) collects the refresh flow on the application scope for the life of
            // the process.
            hceRepository.refreshCards()
                    .onEach {
                        hceRepository.paymentState
                    }
                    .launchIn(this)
        }
    }

    /**
     * Supplying the injected factory lets WorkManager create the workers with their injected
     * dependencies.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder()
            .setWorkerFactory(workerFactory)
            .build()
}
