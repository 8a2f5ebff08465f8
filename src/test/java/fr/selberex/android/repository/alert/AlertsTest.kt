package fr.selberex.android.repository.alert

import fr.selberex.android.freshProcess
import android.app.Application
import fr.selberex.android.datasource.room.SelberexUserDatabase
import android.os.Looper
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.messaging.FirebaseMessaging
import androidx.lifecycle.ViewModelProvider
import fr.selberex.android.activity.splashscreen.SplashScreenActivity
import fr.selberex.android.activity.splashscreen.SplashScreenViewModel
import fr.selberex.android.fragment.favorite.FavoriteTypeItem
import fr.selberex.android.repository.favorite.FavoriteDataSource
import fr.selberex.android.repository.splashscreen.SplashRepository
import fr.selberex.stubs.transit.TransitServer
import java.time.Duration
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Alerts at start: the push token registered with the notification server, the default line alerts subscribed. */
@RunWith(RobolectricTestRunner::class)
class AlertsTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = TransitServer().pointApp()

    @After
    fun stop() {
        server.close()
        freshProcess()
    }

    private fun until(done: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            if (done()) return
            Thread.sleep(100)
        }
    }

    @Test
    fun firstStartRegistersThePushTokenAndSubscribesTheDefaultAlerts() {
        // The user database is a process-wide singleton: no alert kept from an earlier test
        Thread { SelberexUserDatabase.getInstance(app).clearAllTables() }.apply { start() }.join()
        FirebaseMessaging.getInstance().topics.clear()
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("parameters.notifications.enabled", false).commit()
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        // The start has run through: the alerts stay after its favourites' clean-up, though line A has a message
        val loaded = ViewModelProvider(splash)[SplashScreenViewModel::class.java].onSplashLoaded as SharedFlow<*>
        until { server.registrations.isNotEmpty() && loaded.replayCache.isNotEmpty() }

        assertEquals(FirebaseMessaging.TOKEN, server.registrations[FirebaseInstallations.ID]?.get("fcm_token"))
        assertEquals(SplashRepository.DEFAULT_TOPICS.toSet(), FirebaseMessaging.getInstance().topics)
        val alerts = runBlocking { FavoriteDataSource(app).getFavoritesByType(FavoriteTypeItem.FAVORITE_TYPE_ALERT).first() }
        assertTrue(alerts.map { it.id }.containsAll(SplashRepository.DEFAULT_TOPICS.toList()))
    }
}
