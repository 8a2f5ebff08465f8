/*
 * Fetches stop schedules for a widget and turns the outcome into a broadcast to
 * SelberexWidgetProvider. onCreate puts the service in the foreground before any work.
 * onStartCommand then collects the view model's schedule flow on the main thread, mapping each
 * response to success or failure. Each result is broadcast as DATA_FETCHED or ERROR with the
 * widget id, after which the service stops itself.
 */
package fr.selberex.android.widget

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.IBinder
import android.util.Log
import androidx.core.app.NotificationCompat
import fr.selberex.android.R
import fr.selberex.android.repository.favorite.FavoriteDataSource
import fr.selberex.android.repository.favorite.FavoriteRepository
import fr.selberex.android.repository.localisation.LocalisationRepository
import fr.selberex.android.repository.preferences.PreferencesRepository
import fr.selberex.android.repository.resources.ResourcesRepository
import fr.selberex.android.repository.stop_schedule.NextDeparturesNetworkDataSource
import fr.selberex.android.repository.stop_schedule.StopScheduleRepository
import fr.selberex.android.repository.stop_schedule.StopScheduleResponse
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

/**
 * Fetches schedules for one widget in the foreground, reports the outcome to SelberexWidgetProvider
 * by broadcast, then stops itself.
 */
class SelberexWidgetFetchService : Service(), CoroutineScope {

    /**
     * Built lazily on first use in onStartCommand, after onCreate, when the service's Context is
     * attached and can back the repositories.
     */
    private val viewModel by lazy {
        WidgetViewModel(
            PreferencesRepository(this),
            ResourcesRepository(this),
            FavoriteRepository(FavoriteDataSource(this)),
            StopScheduleRepository(NextDeparturesNetworkDataSource()),
            LocalisationRepository(this)
        )
    }

    /**
     * Serves as the scope passed to launchIn, so collecting the flow, sending the broadcast and
     * calling stopSelf all run on the main thread.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main


    /**
     * Runs once for each emitted response; the action string chooses which branch of
     * SelberexWidgetProvider.onReceive redraws the widget.
     */
    private fun sendWidgetUpdate(success: Boolean) {
        Intent(this, SelberexWidgetProvider::class.java).also {
            it.action = when (success) {
                true -> "fr.selberex.android.DATA_FETCHED"
                false -> "fr.selberex.android.ERROR"
            }
            // Uses the same "appWidgetId" key that the provider reads back with getIntExtra.
            it.putExtra("appWidgetId", viewModel.widgetID)
            sendBroadcast(it)
        }
        Log.d("WidgetDebug", "|-> SelberexWidgetFetchService -> populateWidget")
        stopSelf()
    }

    /**
     * Channels exist only from API 26, so this runs only there; IMPORTANCE_NONE keeps the required
     * ongoing notification from alerting the user.
     */
    private fun startForegroundNotification() {
        val channel = NotificationChannel(
            "refresh_widget_notification",
            "Refresh widget",
            NotificationManager.IMPORTANCE_NONE
        )
        channel.lightColor = Color.BLUE
        channel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(channel)
        val notificationBuilder = NotificationCompat.Builder(this, "refresh_widget_notification")
        val notification = notificationBuilder.setOngoing(true)
            .setSmallIcon(R.drawable.app_icon)
            .setContentTitle(getString(R.string.app_name))
            .setPriority(NotificationManager.IMPORTANCE_MIN)
            .setCategory(Notification.CATEGORY_SERVICE)
            .build()
        // On API 26+ a service started with startForegroundService must call startForeground soon
        // after, or the system stops the app.
        startForeground(33, notification)
    }

    override fun onCreate() {
        Log.d("WidgetDebug", "|-> SelberexWidgetFetchService -> onCreate")
        super.onCreate()
        // create the notification channel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundNotification()
        } else {
            // Older versions need no channel, so a bare Notification with a different id is enough
            // to enter the foreground.
            startForeground(
                34,
                Notification()
            )
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // launchIn starts collection in this scope and returns at once, so onStartCommand does not
        // wait for the network.
        viewModel.getSchedules()
            .map {
                // Any response that is not Success, of whatever subtype, is reported as an error.
                it is StopScheduleResponse.Success
            }.onEach { success ->
                sendWidgetUpdate(success)
            }.launchIn(this)
        // Keeps Service's default restart mode.
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * The service is only ever started, never bound.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }
}
