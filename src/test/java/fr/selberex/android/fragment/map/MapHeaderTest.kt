package fr.selberex.android.fragment.map

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import fr.selberex.android.R
import fr.selberex.android.activity.home.HomeActivity
import fr.selberex.android.activity.splashscreen.SplashScreenActivity
import fr.selberex.android.datasource.StopPointLocalDataSource
import fr.selberex.stubs.transit.TransitServer
import java.time.Duration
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

/** Choosing a stop area on the map shows its header: the stop's name and its lines. */
@RunWith(RobolectricTestRunner::class)
class MapHeaderTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = TransitServer().pointApp()

    @After
    fun stop() = server.close()

    private fun until(done: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            if (done()) return
            Thread.sleep(100)
        }
    }

    @Test
    fun choosingAStopAreaShowsItsHeader() {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("firstLaunch", false).commit()
        Robolectric.buildActivity(SplashScreenActivity::class.java).setup() // imports the reference data
        val stops = StopPointLocalDataSource(app)
        until { runBlocking { stops.getAll().first() }.isNotEmpty() }
        // Communications off, so that no pre-home pop-up covers the map
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("parameters.notifications.enabled", false).commit()

        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        var map: GoogleMap? = null
        home.findViewById<MapView>(R.id.mapView).getMapAsync { map = it }
        until { map?.markers?.any { it.title == "SA_CAP" } == true }
        assertEquals(View.GONE, home.findViewById<View>(R.id.appBar).visibility)

        map!!.clickMarker(map!!.markers.first { it.title == "SA_CAP" })
        until { home.findViewById<TextView>(R.id.titleTextView)?.text?.toString() == "Capitole" }
        assertEquals("Capitole", home.findViewById<TextView>(R.id.titleTextView).text.toString())
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.appBar).visibility)
        assertTrue((home.findViewById<RecyclerView>(R.id.recyclerViewStopPoints).adapter?.itemCount ?: 0) > 0)
    }
}
