package fr.selberex.android.fragment.alert

import fr.selberex.android.freshProcess
import android.app.Application
import fr.selberex.android.datasource.room.SelberexUserDatabase
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.FirebaseMessaging
import fr.selberex.android.R
import fr.selberex.android.activity.home.HomeActivity
import fr.selberex.android.activity.splashscreen.SplashScreenActivity
import fr.selberex.android.datasource.StopPointLocalDataSource
import fr.selberex.android.fragment.settings.SettingsAdapter.SettingsItems
import fr.selberex.stubs.transit.TransitServer
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Alert settings, from the settings list: the network's and each line's alerts switched on and off. */
@RunWith(RobolectricTestRunner::class)
class AlertParamTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = TransitServer().pointApp()
    private val topics = FirebaseMessaging.getInstance().topics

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

    private val HomeActivity.destination
        get() = (supportFragmentManager.findFragmentById(R.id.fragment) as NavHostFragment).navController.currentDestination!!.id

    // The five rows with their line badges are higher than the screen: the row is scrolled to first
    private fun RecyclerView.switchAt(position: Int): SwitchCompat {
        scrollToPosition(position)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        return findViewHolderForAdapterPosition(position)!!.itemView.findViewById(R.id.switchAlert)
    }

    @Test
    fun networkAndLineAlertsAreSubscribedAndLeft() {
        // The user database is a process-wide singleton: no alert kept from an earlier test
        Thread { SelberexUserDatabase.getInstance(app).clearAllTables() }.apply { start() }.join()
        val preferences = PreferenceManager.getDefaultSharedPreferences(app)
        preferences.edit().putBoolean("firstLaunch", false).commit()
        Robolectric.buildActivity(SplashScreenActivity::class.java).setup()
        until { runBlocking { StopPointLocalDataSource(app).getAll().first() }.isNotEmpty() }
        topics.clear()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.findViewById<View>(R.id.button_menu_open).performClick()
        home.findViewById<View>(R.id.settingsBtn).performClick()
        until { home.destination == R.id.settingsFragment }
        val settings = home.findViewById<RecyclerView>(R.id.settings_recyclerView)
        settings.findViewHolderForAdapterPosition(SettingsItems.SETTINGS_ALERTS.ordinal)!!.itemView.performClick()
        until { home.destination == R.id.alertParamFragment }

        val list = home.findViewById<RecyclerView>(R.id.alert_recyclerview)
        until { (list.adapter?.itemCount ?: 0) > 1 }
        // The network switch, then the four lines
        assertEquals(5, list.adapter!!.itemCount)

        // The network's row reads its name, then its switch
        val network = list.switchAt(0).parent as View
        assertTrue(network.findViewById<View>(R.id.textView_title).bottom <= network.findViewById<View>(R.id.switchAlert).top)
        list.switchAt(0).performClick()
        until { "network_info" in topics && list.switchAt(0).isChecked }
        assertTrue("network_info" in topics)

        // A line's row reads its name, then its switch, over a drawn separator
        val row = list.switchAt(1).parent as View
        assertTrue(row.findViewById<View>(R.id.textView_title).bottom <= row.findViewById<View>(R.id.switchAlert).top)
        assertTrue(row.findViewById<View>(R.id.view8).background is ColorDrawable)
        val line = (list.adapter as AlertParamAdapter).elements[0].shortName
        list.switchAt(1).performClick()
        until { "line_$line" in topics }
        assertTrue("line_$line" in topics)
        list.switchAt(1).performClick()
        until { "line_$line" !in topics }
        assertFalse("line_$line" in topics)
        assertTrue("network_info" in topics)
    }
}
