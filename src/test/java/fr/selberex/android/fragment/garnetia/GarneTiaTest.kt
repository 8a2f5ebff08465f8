package fr.selberex.android.fragment.garnetia

import fr.selberex.android.freshProcess
import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ExpandableListView
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import fr.selberex.android.R
import fr.selberex.android.tap
import fr.selberex.android.devicePositionAt
import fr.selberex.android.activity.home.HomeActivity
import fr.selberex.android.activity.splashscreen.SplashScreenActivity
import fr.selberex.android.datasource.StopPointLocalDataSource
import fr.selberex.android.fragment.trafficinfo.TrafficHolderModel
import fr.selberex.android.repository.favorite.FavoriteDataSource
import fr.selberex.android.repository.settingTime.TimeSettingRepository
import fr.selberex.stubs.transit.TransitServer
import java.time.Duration
import java.time.LocalDateTime
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Next departures: near me from the side menu, and of the stop chosen on the map. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "+w360dp-h640dp")
class GarneTiaTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = TransitServer().pointApp().apply { now = { LocalDateTime.of(2026, 12, 18, 10, 0) } }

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

    /** The map over the imported reference data, with no tutorial nor pre-home pop-up. */
    private fun home(): HomeActivity {
        val preferences = PreferenceManager.getDefaultSharedPreferences(app)
        preferences.edit().putBoolean("firstLaunch", false).commit()
        Robolectric.buildActivity(SplashScreenActivity::class.java).setup()
        until { runBlocking { StopPointLocalDataSource(app).getAll().first() }.isNotEmpty() }
        preferences.edit().putBoolean("parameters.notifications.enabled", false).commit()
        return Robolectric.buildActivity(HomeActivity::class.java).setup().get().also { shadowOf(Looper.getMainLooper()).idle() }
    }

    /** Next departures near me, from the side menu. */
    private fun nearStops(): HomeActivity {
        val home = home()
        home.findViewById<View>(R.id.button_menu_open).performClick()
        val menu = home.findViewById<RecyclerView>(R.id.menu_rv)
        until { (menu.adapter?.itemCount ?: 0) > 0 }
        // The menu's second entry, Next departures, as its list shows it
        val entry = menu.adapter!!.run { createViewHolder(menu, getItemViewType(1)).also { bindViewHolder(it, 1) } }
        shadowOf(Looper.getMainLooper()).idle()
        entry.itemView.performClick()
        until { home.destination == R.id.garneTiaFragment }
        assertEquals(R.id.garneTiaFragment, home.destination)
        return home
    }

    @Test
    fun sideMenuListsTheNearestStopsWithTheirDepartures() {
        val home = nearStops()
        // Without a position, the map's centre (the Capitole) decides
        val list = home.findViewById<ExpandableListView>(R.id.garneTiaListView)
        val adapter = list.expandableListAdapter as GarneTiaAdapter
        until { adapter.groupCount > 0 }
        assertEquals("Capitole (Toulouse)", adapter.getGroup(0).place?.label)
        val departures = adapter.getGroup(0).arrivalViewModel
        assertTrue(departures.toString(), departures.first() is ArrivalViewModel)
        assertTrue((departures.first() as ArrivalViewModel).time1.endsWith("min*"))
        assertTrue(departures.last() is LastArrowViewModel)

        // Expanded, the stop shows its departures' rows (their line labels are Compose views, measured attached)
        list.expandGroup(0)
        shadowOf(Looper.getMainLooper()).idle()
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        assertTrue(rows.any { row -> row.findViewById<TextView>(R.id.lineTime)?.text?.endsWith("min*") == true })
    }

    /** The next departures of the stop area [id], chosen on the map, from its header. */
    /** The Capitole's departures, then a tap on the first row's [button]. */
    private fun tapFirstDeparturesButton(button: Int): HomeActivity {
        val home = departuresOf("SA_CAP")
        val list = home.findViewById<RecyclerView>(R.id.garneTiaResultListView)
        until { list.childCount > 0 }
        list.getChildAt(0).findViewById<View>(button).performClick()
        return home
    }

    private fun departuresOf(id: String): HomeActivity {
        val home = home()
        var map: GoogleMap? = null
        home.findViewById<MapView>(R.id.mapView).getMapAsync { map = it }
        until { map?.markers?.any { it.title == id } == true }
        map!!.clickMarker(map!!.markers.first { it.title == id })
        until { home.findViewById<View>(R.id.appBar).visibility == View.VISIBLE }

        home.findViewById<View>(R.id.fab_near_stop).performClick()
        until { home.destination == R.id.garneTiaResultFragment }
        assertEquals(R.id.garneTiaResultFragment, home.destination)
        return home
    }

    @Test
    fun stopHeaderOpensTheNextDeparturesOfTheStop() {
        val home = departuresOf("SA_CAP")
        assertEquals("Capitole", home.findViewById<TextView>(R.id.result_stopName).text.toString())
        val list = home.findViewById<RecyclerView>(R.id.garneTiaResultListView)
        until { (list.adapter?.itemCount ?: 0) > 0 }
        // Line A both ways at the Capitole
        assertEquals(2, list.adapter!!.itemCount)
    }

    @Test
    fun aStopWithNoDeparturesSaysNoService() {
        // Esquirol: a stop area that no line serves
        val home = departuresOf("SA_ESQ")
        val text = home.findViewById<TextView>(R.id.result_stopNumber)
        until { text.text.isNotEmpty() }
        assertEquals("Pas de service", text.text.toString())
        assertEquals(0, home.findViewById<RecyclerView>(R.id.garneTiaResultListView).adapter!!.itemCount)
    }

    /** [id] is shown, sized and on screen, then tapped. */
    private fun HomeActivity.tap(id: Int, within: View = window.decorView) = within.findViewById<View>(id).tap()

    @Test
    fun searchButtonsOfTheNearStopsOpenTheStopSearchAndAChosenStopsDeparturesCanBeLeft() {
        val home = nearStops()
        home.tap(R.id.imageView_search)
        until { home.destination == R.id.searchFragment }
        val search = (home.supportFragmentManager.findFragmentById(R.id.fragment) as NavHostFragment).childFragmentManager.primaryNavigationFragment!!
        assertTrue(search.requireArguments().getBoolean("stopAreaOnly"))
        home.onBackPressedDispatcher.onBackPressed()
        until { home.destination == R.id.garneTiaFragment }
        home.tap(R.id.searchFullInput)
        until { home.destination == R.id.searchFragment }
        home.findViewById<EditText>(R.id.searchEditText).setText("capit")
        val list = home.findViewById<RecyclerView>(R.id.recyclerView)
        until { list.childCount > 0 && list.getChildAt(0).contentDescription == "Capitole" }
        list.getChildAt(0).performClick()
        until { home.destination == R.id.garneTiaResultFragment }
        // Its back button and Back leave the departures, then the search
        home.tap(R.id.result_backButton)
        until { home.destination == R.id.searchFragment }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(R.id.searchFragment, home.destination)
        home.onBackPressedDispatcher.onBackPressed()
        until { home.destination == R.id.garneTiaFragment }
        assertEquals(R.id.garneTiaFragment, home.destination)
    }

    @Test
    fun thePositionButtonListsTheStopsNearestToThePosition() {
        val home = nearStops()
        val adapter = home.findViewById<ExpandableListView>(R.id.garneTiaListView).expandableListAdapter as GarneTiaAdapter
        until { adapter.groupCount > 0 }
        devicePositionAt(43.5553, 1.4770)
        home.tap(R.id.geoloc_btn)
        until { adapter.getGroup(0).place?.label == "Ramonville (Ramonville-Saint-Agne)" }
        assertEquals("Ramonville (Ramonville-Saint-Agne)", adapter.getGroup(0).place?.label)
    }

    @Test
    fun aNearStopGroupShowsItsStopAreaOnTheMap() {
        val home = nearStops()
        val list = home.findViewById<ExpandableListView>(R.id.garneTiaListView)
        until { list.childCount > 0 }
        home.tap(R.id.buttonMap, list.getChildAt(0))
        until { home.destination == R.id.mapFragment && home.findViewById<TextView>(R.id.titleTextView)?.text?.startsWith("Capitole") == true }
        assertTrue(home.findViewById<TextView>(R.id.titleTextView).text.startsWith("Capitole"))
    }

    @Test
    fun clockTimesChosenInTheSettingsShowInTheDepartures() {
        TimeSettingRepository(app).setToWaitingTime = false
        val home = departuresOf("SA_CAP")
        val list = home.findViewById<RecyclerView>(R.id.garneTiaResultListView)
        until { list.childCount > 0 }
        val time = list.getChildAt(0).findViewById<TextView>(R.id.lineTime).text.toString()
        assertTrue(time, time.matches(Regex("\\d\\d:\\d\\d.*")))
    }

    @Test
    fun aDepartureRowsStarAndBellAddTheStopFavouriteAndTheLineAlert() {
        val home = departuresOf("SA_CAP")
        val list = home.findViewById<RecyclerView>(R.id.garneTiaResultListView)
        until { list.childCount > 0 }
        val favorites = FavoriteDataSource(app)
        list.getChildAt(0).findViewById<View>(R.id.favoriteButton).performClick()
        until { runBlocking { favorites.getScheduleFavorites().first() }.isNotEmpty() }
        assertEquals(listOf("A" to "SP_CAP_A"), runBlocking { favorites.getScheduleFavorites().first() }.map { it.lineId to it.stopPointId })
        list.getChildAt(0).findViewById<View>(R.id.alertButton).performClick()
        until { runBlocking { favorites.isFavorite("line_A").first() } }
        assertTrue(runBlocking { favorites.isFavorite("line_A").first() })

        // The stop is listed in the favourites with its live departures
        home.findViewById<View>(R.id.result_backButton).performClick()
        until { home.destination == R.id.mapFragment }
        home.findViewById<View>(R.id.button_favorite).performClick()
        until { home.destination == R.id.favoriteFragment }
        val rows = home.findViewById<RecyclerView>(R.id.scheduleFavorite)
        until { rows.childCount > 1 && rows.getChildAt(1).findViewById<TextView>(R.id.time1).text.isNotEmpty() }
        assertEquals("Capitole", rows.getChildAt(1).findViewById<TextView>(R.id.stopLabel).text.toString())
    }

    @Test
    fun aDepartureRowsWarningOpensTheTrafficInfoOfItsLine() {
        val home = tapFirstDeparturesButton(R.id.warningButton)
        until { home.destination == R.id.trafficInfoFragment }
        // The line filter keeps the messages of the row's line A
        val messages = home.findViewById<ExpandableListView>(R.id.trafficListView)
        until { (messages.expandableListAdapter?.groupCount ?: 0) > 0 && messages.isGroupExpanded(0) }
        // Its line's message is open
        assertEquals("Métro A ralenti", (messages.expandableListAdapter.getGroup(0) as TrafficHolderModel).title)
        home.findViewById<View>(R.id.segmented_button_line).performClick()
        until { messages.expandableListAdapter.groupCount == 1 }
        assertEquals("Métro A ralenti", (messages.expandableListAdapter.getGroup(0) as TrafficHolderModel).title)
    }

    @Test
    fun aDepartureRowsRouteShowsItsLineOnTheMap() {
        val home = tapFirstDeparturesButton(R.id.routeButton)
        until { home.findViewById<TextView>(R.id.titleTextView)?.text?.toString() == "Ligne A" }
        assertEquals(R.id.mapFragment, home.destination)
        var map: GoogleMap? = null
        home.findViewById<MapView>(R.id.mapView).getMapAsync { map = it }
        until { map?.polylines?.isNotEmpty() == true }
        assertTrue(map!!.polylines.isNotEmpty())
    }
}
