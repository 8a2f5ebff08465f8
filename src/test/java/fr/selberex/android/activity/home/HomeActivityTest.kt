package fr.selberex.android.activity.home

import fr.selberex.android.freshProcess
import android.app.Application
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import fr.selberex.android.activity.splashscreen.SplashScreenActivity
import fr.selberex.android.datasource.StopPointLocalDataSource
import java.io.File
import java.time.Duration
import fr.selberex.android.R
import fr.selberex.android.fragment.map.MapFragment
import fr.selberex.android.fragment.menu.MenuItems
import fr.selberex.android.ui.LineView
import fr.selberex.stubs.transit.TransitServer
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
import org.robolectric.annotation.Config

/** The home screen: the tutorial on first launch, the side menu, the reference data's stops, a chosen stop's header and the pre-home pop-up over the map. */
@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = TransitServer().pointApp()

    @After
    fun stop() {
        server.close()
        freshProcess()
    }

    private fun home(): HomeActivity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        .also { shadowOf(Looper.getMainLooper()).idle() }

    private val HomeActivity.destination
        get() = (supportFragmentManager.findFragmentById(R.id.fragment) as NavHostFragment).navController.currentDestination!!.id

    @Test
    @Config(qualifiers = "+w360dp-h640dp")
    fun firstLaunchOpensTheTutorial() {
        val home = home()
        assertEquals(R.id.tutorialFragment, home.destination)
        // Page 3 has no button (its step names none): no empty tap zone that leaves the tutorial
        val pager = home.findViewById<ViewPager2>(R.id.pager_tuto)
        pager.currentItem = 2
        until { (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(2) != null }
        val page = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(2)!!.itemView
        assertEquals(View.GONE, page.findViewById<View>(R.id.tutoBtn).visibility)
    }

    @Test
    fun menuButtonOpensTheSideMenuOverTheMap() {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("firstLaunch", false).commit()
        val home = home()
        assertEquals(R.id.mapFragment, home.destination)

        home.findViewById<View>(R.id.button_menu_open).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.menu_fragment_layout).visibility)
        // Every entry but the tickets, which wait for NFC ticketing in the remote config
        assertEquals(MenuItems.values().size - 1, home.findViewById<RecyclerView>(R.id.menu_rv).adapter!!.itemCount)
    }

    /** Lets the main looper and the background work (database import, Room queries) run until [done]. */
    private fun until(done: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            if (done()) return
            Thread.sleep(100)
        }
    }

    @Test
    fun homeMapShowsTheStopsOfTheReferenceData() {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("firstLaunch", false).commit()
        Robolectric.buildActivity(SplashScreenActivity::class.java).setup() // imports the reference data
        val stops = StopPointLocalDataSource(app)
        until { runBlocking { stops.getAll().first() }.isNotEmpty() }

        var map: GoogleMap? = null
        home().findViewById<MapView>(R.id.mapView).getMapAsync { map = it }
        until { map?.markers?.isNotEmpty() == true }
        assertTrue(map!!.markers.map { it.title }.toString(), map!!.markers.isNotEmpty())
    }

    @Test
    fun preHomePopUpShowsTheCommunicationOverTheMap() {
        val preferences = PreferenceManager.getDefaultSharedPreferences(app)
        preferences.edit().putBoolean("firstLaunch", false).commit()
        Robolectric.buildActivity(SplashScreenActivity::class.java).setup() // loads the communication and its image
        until { preferences.contains("communication") && File(app.filesDir, "communication.jpg").exists() }

        val home = home()
        until { home.destination == R.id.preHomeFragment }
        assertEquals(R.id.preHomeFragment, home.destination)
        assertTrue(home.findViewById<ImageView>(R.id.imageView).drawable is BitmapDrawable)

        // Shown once: the map of a second home screen (its own view model) does not open it again
        val again = home()
        val map = (again.supportFragmentManager.findFragmentById(R.id.fragment) as NavHostFragment).childFragmentManager.fragments.first() as MapFragment
        until { map.viewModel.markersFlow.replayCache.isNotEmpty() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(R.id.mapFragment, again.destination)
    }

    @Test
    fun choosingAStopAreaShowsItsHeader() {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("firstLaunch", false).commit()
        Robolectric.buildActivity(SplashScreenActivity::class.java).setup() // imports the reference data
        val stops = StopPointLocalDataSource(app)
        until { runBlocking { stops.getAll().first() }.isNotEmpty() }
        // Communications off, so that no pre-home pop-up covers the map
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("parameters.notifications.enabled", false).commit()

        val home = home()
        var map: GoogleMap? = null
        home.findViewById<MapView>(R.id.mapView).getMapAsync { map = it }
        until { map?.markers?.any { it.title == "SA_CAP" } == true }
        assertEquals(View.GONE, home.findViewById<View>(R.id.appBar).visibility)

        map!!.clickMarker(map!!.markers.first { it.title == "SA_CAP" })
        until { home.findViewById<TextView>(R.id.titleTextView)?.text?.toString() == "Capitole" }
        assertEquals("Capitole", home.findViewById<TextView>(R.id.titleTextView).text.toString())
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.appBar).visibility)
        assertTrue((home.findViewById<RecyclerView>(R.id.recyclerViewStopPoints).adapter?.itemCount ?: 0) > 0)
        // Its lines' badges are drawn on screen, each with its line's name
        val badge = home.findViewById<RecyclerView>(R.id.recyclerViewStopPoints).findViewById<LineView>(R.id.lineView)
        assertEquals("A", badge.contentDescription)
        assertTrue(badge.width > 0 && badge.height > 0 && badge.getGlobalVisibleRect(Rect()))
    }
}
