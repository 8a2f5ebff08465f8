package fr.selberex.android.fragment.map

import android.app.Application
import android.graphics.Rect
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.runner.lifecycle.ActivityLifecycleCallback
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import com.google.firebase.messaging.FirebaseMessaging
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import fr.selberex.android.R
import fr.selberex.android.devicePositionAt
import fr.selberex.android.activity.home.HomeActivity
import fr.selberex.android.activity.splashscreen.SplashScreenActivity
import fr.selberex.android.datasource.StopPointLocalDataSource
import fr.selberex.android.fragment.journeySummary.JourneySummaryFragment
import fr.selberex.android.freshProcess
import fr.selberex.stubs.transit.TransitServer
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.android.controller.ActivityController

/** The map's headers and buttons, from the start (HomeActivity), against the replacement server. */
@RunWith(RobolectricTestRunner::class)
class MapTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = TransitServer().pointApp()

    @After
    fun stop() {
        server.close()
        freshProcess()
    }

    @Before
    fun referenceData() {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("firstLaunch", false).commit()
        Robolectric.buildActivity(SplashScreenActivity::class.java).setup() // imports the reference data
        until { runBlocking { StopPointLocalDataSource(app).getAll().first() }.isNotEmpty() }
        // Communications off, so that no pre-home pop-up covers the map
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("parameters.notifications.enabled", false).commit()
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

    private fun HomeActivity.map(): GoogleMap {
        var map: GoogleMap? = null
        findViewById<MapView>(R.id.mapView).getMapAsync { map = it }
        until { map != null }
        return map!!
    }

    private fun HomeActivity.title() = findViewById<TextView>(R.id.titleTextView)?.text?.toString()

    private lateinit var controller: ActivityController<HomeActivity>

    private fun home(): HomeActivity = Robolectric.buildActivity(HomeActivity::class.java).also { controller = it }.setup().get().also { home ->
        until { home.destination == R.id.mapFragment }
    }

    /** Taps the marker [title] once the camera, at [zoom] on [at], shows it. */
    private fun HomeActivity.tap(title: String, at: LatLng, zoom: Float) {
        val map = map()
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(at, zoom))
        until { map.markers.any { it.title == title } }
        map.clickMarker(map.markers.first { it.title == title })
    }

    /** [view] is shown with a size on screen, as a user sees it. */
    private fun seen(view: View) = view.isShown && view.width > 0 && view.height > 0 && view.getGlobalVisibleRect(Rect())

    private fun HomeActivity.click(id: Int) = findViewById<View>(id).performClick()

    /** Taps [id] as a user does: once it is seen. */
    private fun HomeActivity.tapSeen(id: Int) {
        assertTrue(seen(findViewById(id)))
        click(id)
    }

    private fun HomeActivity.navigate(directions: androidx.navigation.NavDirections) =
        (supportFragmentManager.findFragmentById(R.id.fragment) as NavHostFragment).navController.navigate(directions)

    @Test
    @Config(qualifiers = "+w360dp-h640dp") // a phone of 360x640dp
    fun stopPointAndEntranceOpenTheirHeadersWhichCloseAndBack() {
        val home = home()
        home.tap("SP_PAL_L1", LatLng(43.5925, 1.4445), 17f) // the bus stop point at Palais de Justice
        until { home.title() == "Palais de Justice" }
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.appBar).visibility)
        home.tapSeen(R.id.button_close)
        until { home.findViewById<View>(R.id.appBar).visibility == View.GONE }
        assertEquals(View.GONE, home.findViewById<View>(R.id.appBar).visibility)

        home.tap("201", LatLng(43.6061, 1.4487), 17f) // an entrance of Jean Jaurès
        until { home.title() == "Jean Jaurès" && home.findViewById<View>(R.id.appBar).visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.imageView_elevator).visibility)
        home.click(R.id.fab_near_stop)
        until { home.destination == R.id.garneTiaResultFragment }
        assertEquals(R.id.garneTiaResultFragment, home.destination)
        home.onBackPressedDispatcher.onBackPressed()
        until { home.destination == R.id.mapFragment && home.findViewById<View>(R.id.appBar)?.visibility == View.VISIBLE }
        home.onBackPressedDispatcher.onBackPressed() // system back closes the header, the app stays
        until { home.findViewById<View>(R.id.appBar).visibility == View.GONE }
        assertEquals(View.GONE, home.findViewById<View>(R.id.appBar).visibility)
        assertFalse(home.isFinishing)
    }

    @Test
    @Config(qualifiers = "+w360dp-h640dp") // a phone of 360x640dp
    fun systemBackClosesTheMenu() {
        val home = home()
        home.tapSeen(R.id.button_menu_open)
        until { home.findViewById<View>(R.id.menu_fragment_layout).visibility == View.VISIBLE }
        home.onBackPressedDispatcher.onBackPressed()
        until { home.findViewById<View>(R.id.menu_fragment_layout).visibility == View.GONE }
        assertEquals(View.GONE, home.findViewById<View>(R.id.menu_fragment_layout).visibility)
        assertFalse(home.isFinishing)
    }

    @Test
    @Config(qualifiers = "+w360dp-h640dp") // a phone of 360x640dp
    fun aStopHeaderAfterABikeOneShowsOnlyItsOwnTexts() {
        val home = home()
        val places = home.findViewById<TextView>(R.id.textView_places)
        home.tap("BIKE_12", LatLng(43.6043, 1.4436), 17f)
        until { places.text.toString() == "7 vélo(s) disponible(s)" }
        assertTrue(seen(places))
        home.tap("SA_CAP", LatLng(43.6045, 1.444), 15f) // also named Capitole
        until { home.findViewById<View>(R.id.recyclerViewStopPoints).isShown }
        assertFalse(places.isShown)
        assertFalse(home.findViewById<View>(R.id.textView_secondary).isShown) // a stop point's accessibility
    }

    @Test
    fun goThereFromAStopHeaderOpensTheJourneyToIt() {
        val home = home()
        home.tap("SA_CAP", LatLng(43.6045, 1.444), 15f)
        until { home.title() == "Capitole" }
        home.click(R.id.fab_journey)
        // No position in the host (no location service): the journey form, to the stop
        until { home.destination == R.id.journeyFormFragment && home.findViewById<TextView>(R.id.searchToVisual)?.text?.toString() == "Capitole" }
        assertEquals(R.id.journeyFormFragment, home.destination)
        assertEquals("Capitole", home.findViewById<TextView>(R.id.searchToVisual).text.toString())
    }

    @Test
    fun goThereFromMyPositionShowsTheJourneyToTheStop() {
        // The device is at Borderouge
        devicePositionAt(43.6412, 1.4528)
        val home = home()
        // The map opens on my position
        val map = home.map()
        until { map.cameraPosition.target.latitude > 43.64 }
        assertEquals(43.6412, map.cameraPosition.target.latitude, 1e-4)
        home.tap("SA_CAP", LatLng(43.6045, 1.444), 15f)
        until { home.title() == "Capitole" }
        home.click(R.id.fab_journey)
        until { home.findViewById<View>(R.id.button_edit)?.visibility == View.VISIBLE && home.map().polylines.isNotEmpty() }
        assertEquals(R.id.mapFragment, home.destination)
        assertTrue(home.findViewById<TextView>(R.id.textView_from).text.contains(app.getString(R.string.my_position)))
        assertTrue(home.findViewById<TextView>(R.id.textView_to).text.contains("Capitole"))
        assertTrue(home.map().polylines.isNotEmpty())
    }

    @Test
    fun lineFromTheListIsFramedSwapsDirectionRingsItsBellAndCloses() {
        val home = home()
        val map = home.map()
        until { map.markers.isNotEmpty() }
        home.navigate(MapFragmentDirections.openLinesMapping())
        until { home.destination == R.id.linesMapping && (home.findViewById<RecyclerView>(R.id.recycler_view)?.childCount ?: 0) > 0 }
        val camera = map.cameraPosition
        home.findViewById<RecyclerView>(R.id.recycler_view).getChildAt(0).performClick()
        // The line's route and its framing come from two flows: wait for both
        val framed = { m: GoogleMap -> m.polylines.flatMap { it.points }.all { m.projection.visibleRegion.latLngBounds.contains(it) } }
        until { home.destination == R.id.mapFragment && home.map().let { it.polylines.isNotEmpty() && it.cameraPosition != camera && framed(it) } }
        val lineMap = home.map()
        assertNotEquals(camera, lineMap.cameraPosition)
        assertTrue(framed(lineMap))
        assertTrue(lineMap.markers.isEmpty())

        val direction = home.findViewById<TextView>(R.id.textView_swap).text.toString()
        home.click(R.id.textView_swap)
        until { home.findViewById<TextView>(R.id.textView_swap).text.toString() != direction }
        assertNotEquals(direction, home.findViewById<TextView>(R.id.textView_swap).text.toString())

        val topics = FirebaseMessaging.getInstance().topics.toSet()
        val bell = { shadowOf(home.findViewById<ImageView>(R.id.button_alert).drawable).createdFromResId }
        val ringing = bell()
        home.click(R.id.button_alert)
        until { bell() != ringing }
        assertNotEquals(topics, FirebaseMessaging.getInstance().topics)
        assertNotEquals(ringing, bell())

        home.click(R.id.button_close)
        until { lineMap.markers.isNotEmpty() }
        assertTrue(lineMap.polylines.isEmpty())
        assertEquals(View.GONE, home.findViewById<View>(R.id.appBar).visibility)
    }

    @Test
    fun parkAndRideFromItsListIsShownWithItsHeader() {
        val home = home()
        home.navigate(MapFragmentDirections.openParking())
        val list = { home.findViewById<RecyclerView>(R.id.recycler_view) }
        val row = { list()?.let { l -> (0 until l.childCount).map { l.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.textView_title).text.toString() == "Basso Cambo" } } }
        until { home.destination == R.id.traffic_parking_ride && row() != null }
        row()!!.findViewById<View>(R.id.button_map).performClick()
        until { home.destination == R.id.mapFragment && home.title() == "Basso Cambo" }
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.container_parking).visibility)
        val map = home.map()
        until { map.markers.any { it.title == "POI_PR_BAS" } }
        assertEquals(listOf("POI_PR_BAS"), map.markers.map { it.title })

        home.navigate(MapFragmentDirections.openParking())
        until { home.destination == R.id.traffic_parking_ride }
        home.click(R.id.button_map) // the list's map: all the park and rides
        until { home.destination == R.id.mapFragment && home.map().markers.size == 2 }
        assertEquals(setOf("POI_PR_BAL", "POI_PR_BAS"), home.map().markers.map { it.title }.toSet())
    }

    /** Borderouge chosen in the map's search: the map on it with its header. */
    private fun searchedBorderouge(): HomeActivity {
        val home = home()
        home.click(R.id.searchBar_view)
        until { home.destination == R.id.searchFragment }
        home.findViewById<EditText>(R.id.searchEditText).setText("borde")
        val list = home.findViewById<RecyclerView>(R.id.recyclerView)
        val result = { (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.contentDescription == "Borderouge" } }
        until { result() != null }
        result()!!.performClick()
        until { home.destination == R.id.mapFragment && home.title() == "Borderouge" && home.map().markers.any { it.title == "SA_BOR" } }
        return home
    }

    @Test
    @Config(qualifiers = "+w360dp-h640dp") // a phone of 360x640dp
    fun goThereFromASearchedStopOpensTheJourneyToIt() {
        val home = searchedBorderouge()
        home.tapSeen(R.id.fab_journey)
        until { home.destination == R.id.journeyFormFragment && home.findViewById<TextView>(R.id.searchToVisual)?.text?.toString() == "Borderouge" }
        assertEquals("Borderouge", home.findViewById<TextView>(R.id.searchToVisual).text.toString())
    }

    @Test
    fun searchedStopShowsTheStopsAndItsDeparturesButtonOpensItsDepartures() {
        val home = searchedBorderouge()
        assertTrue(home.map().markers.any { it.title == "SA_BOR" })

        home.click(R.id.fab_near_stop)
        until { home.destination == R.id.garneTiaResultFragment }
        assertEquals(R.id.garneTiaResultFragment, home.destination)
        home.onBackPressedDispatcher.onBackPressed()
        until { home.destination == R.id.mapFragment }
        home.click(R.id.searchBar_view) // the map's buttons still answer
        until { home.destination == R.id.searchFragment }
        assertEquals(R.id.searchFragment, home.destination)
    }

    @Test
    @Config(qualifiers = "+w360dp-h640dp") // a phone of 360x640dp
    fun profileTicketsAndDeparturesButtonsOpenTheirScreens() {
        val home = home()
        val tickets = { home.findViewById<ImageView>(R.id.button_tickets).drawable }
        until { tickets() != null } // no ticket on the phone to renew: the plain icon
        assertEquals(R.drawable.home_ticket, shadowOf(tickets()).createdFromResId)
        home.click(R.id.button_profile)
        until { home.destination == R.id.connectionFragment } // signed out
        assertEquals(R.id.connectionFragment, home.destination)
        home.onBackPressedDispatcher.onBackPressed()
        until { home.destination == R.id.mapFragment }
        home.click(R.id.button_tickets)
        until { home.destination == R.id.walletFragment }
        assertEquals(R.id.walletFragment, home.destination)
        home.onBackPressedDispatcher.onBackPressed()
        until { home.destination == R.id.mapFragment }
        home.tapSeen(R.id.button_departure)
        until { home.destination == R.id.garneTiaFragment }
        assertEquals(R.id.garneTiaFragment, home.destination)
    }

    @Test
    @Config(qualifiers = "+w360dp-h640dp") // a phone of 360x640dp
    fun aSearchedPlaceHeaderClosedStaysClosedWhenTheMapIsShownAgain() {
        val home = searchedBorderouge()
        home.tapSeen(R.id.button_close)
        until { home.findViewById<View>(R.id.appBar).visibility == View.GONE }
        home.tapSeen(R.id.button_departure)
        until { home.destination == R.id.garneTiaFragment }
        home.onBackPressedDispatcher.onBackPressed()
        until { home.destination == R.id.mapFragment && home.findViewById<View>(R.id.appBar).visibility == View.VISIBLE } // a reopening, if any (gives up after ~10 s)
        assertEquals(R.id.mapFragment, home.destination)
        assertEquals(View.GONE, home.findViewById<View>(R.id.appBar).visibility)
    }

    /** Picks a place for the journey form's departure or arrival [field] through the search. */
    private fun HomeActivity.pick(field: Int, text: String, label: String, shownIn: Int) {
        click(field)
        until { destination == R.id.searchFragment }
        findViewById<EditText>(R.id.searchEditText).setText(text)
        val list = findViewById<RecyclerView>(R.id.recyclerView)
        val row = { (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.contentDescription == label } }
        until { row() != null }
        row()!!.performClick()
        until { destination == R.id.journeyFormFragment && findViewById<TextView>(shownIn).text.toString() == label }
    }

    /** The journeys from Borderouge to Jean Jaurès, planned in the form opened by the map's journey button. */
    private fun journeyShown(): HomeActivity {
        val home = home()
        home.click(R.id.journey_button)
        until { home.destination == R.id.journeyFormFragment }
        home.pick(R.id.searchFromClickable, "borde", "Borderouge", R.id.searchFromVisual)
        home.pick(R.id.searchToClickable, "jaur", "Jean Jaurès", R.id.searchToVisual)
        home.click(R.id.button_send)
        until { home.destination == R.id.mapFragment && home.findViewById<View>(R.id.button_edit)?.visibility == View.VISIBLE }
        return home
    }

    @Test
    @Config(qualifiers = "+w360dp-h640dp") // a phone of 360x640dp
    fun aJourneyShowsItsLinesAndLeavesTheMapInSight() {
        val home = journeyShown()
        val badge = { home.findViewById<View>(R.id.pager_journeys).findViewById<View>(R.id.lineView) }
        until { badge() != null && seen(badge()) && home.map().polylines.isNotEmpty() }
        assertTrue(seen(badge())) // the journey's line in its summary
        // The header leaves the lower quarter of the map in sight (it once took the whole screen)
        val header = home.findViewById<View>(R.id.appBarShadow).bottom
        val map = home.findViewById<View>(R.id.mapView).height
        assertTrue("header to $header of $map", header < map * 3 / 4)
    }

    @Test
    @Config(qualifiers = "+w360dp-h640dp") // a phone of 360x640dp
    fun journeySummariesRebuiltWithTheActivityKeepTheirDuration() {
        val home = journeyShown()
        val title = { view: View -> view.findViewById<TextView>(R.id.textView_journey_title)?.text?.toString() }
        until { title(home.findViewById(R.id.pager_journeys)) != null }
        val shown = title(home.findViewById(R.id.pager_journeys))
        // The title of each summary the recreated activity builds, the one its fragment manager restores included
        val titles = mutableListOf<String?>()
        val summaries = object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) { if (f is JourneySummaryFragment) titles += title(v) }
        }
        val created = ActivityLifecycleCallback { activity, stage ->
            if (stage == Stage.PRE_ON_CREATE) (activity as HomeActivity).supportFragmentManager.registerFragmentLifecycleCallbacks(summaries, true)
        }
        ActivityLifecycleMonitorRegistry.getInstance().addLifecycleCallback(created)
        controller.recreate() // as on a rotation
        ActivityLifecycleMonitorRegistry.getInstance().removeLifecycleCallback(created)
        assertTrue(titles.isNotEmpty())
        assertEquals(listOf(shown), titles.distinct())
    }

    @Test
    fun journeyResultsEditButtonReopensTheFormWithItsPlaces() {
        val home = journeyShown()
        home.click(R.id.button_edit)
        until { home.destination == R.id.journeyFormFragment && home.findViewById<TextView>(R.id.searchToVisual).text.toString() == "Jean Jaurès" }
        assertEquals("Borderouge", home.findViewById<TextView>(R.id.searchFromVisual).text.toString())
        assertEquals("Jean Jaurès", home.findViewById<TextView>(R.id.searchToVisual).text.toString())
    }
}
