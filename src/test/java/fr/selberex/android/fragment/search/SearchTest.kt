package fr.selberex.android.fragment.search

import fr.selberex.android.freshProcess
import android.app.Application
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ExpandableListView
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import fr.selberex.android.R
import fr.selberex.android.tap
import fr.selberex.android.devicePositionAt
import fr.selberex.android.activity.home.HomeActivity
import fr.selberex.android.activity.splashscreen.SplashScreenActivity
import fr.selberex.android.datasource.StopPointLocalDataSource
import fr.selberex.android.fragment.journey.DateModel
import fr.selberex.android.fragment.journey.JourneyFormFragment
import fr.selberex.android.model.JourneyResult
import fr.selberex.android.model.RoadMode
import fr.selberex.android.model.RollingStockMode
import fr.selberex.android.ui.SegmentedController
import fr.selberex.stubs.transit.TransitServer
import java.util.Calendar
import java.time.Duration
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.runner.RunWith
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog

/** Search from the map's search bar and the journey planner form, against the replacement server. */
@RunWith(RobolectricTestRunner::class)
class SearchTest {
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

    /** From the start, the map's search bar opens the search. */
    private fun searchOpened(): HomeActivity {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        until { home.destination == R.id.mapFragment }
        home.findViewById<View>(R.id.searchBar_view).performClick()
        until { home.destination == R.id.searchFragment }
        return home
    }

    /** Types [text] in the open search and picks the result labelled [label]. */
    private fun HomeActivity.search(text: String, label: String) {
        findViewById<EditText>(R.id.searchEditText).setText(text)
        val list = findViewById<RecyclerView>(R.id.recyclerView)
        val row = { (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.contentDescription == label } }
        until { row() != null }
        row()!!.performClick()
    }

    @Test
    fun placeChosenInTheSearchIsShownOnTheMap() {
        val home = searchOpened()
        assertEquals(R.id.searchFragment, home.destination)

        home.search("borde", "Borderouge")
        until { home.destination == R.id.mapFragment && home.findViewById<TextView>(R.id.titleTextView)?.text?.toString() == "Borderouge" }
        assertEquals("Borderouge", home.findViewById<TextView>(R.id.titleTextView).text.toString())
        var map: GoogleMap? = null
        home.findViewById<MapView>(R.id.mapView).getMapAsync { map = it }
        until { map != null }
        assertEquals(43.6412, map!!.cameraPosition.target.latitude, 0.001)
    }

    @Test
    fun placeChosenBeforeIsOfferedAsARecentSearchAndAgainOnceTheQueryIsCleared() {
        val home = searchOpened()
        home.search("borde", "Borderouge")
        until { home.destination == R.id.mapFragment }
        home.findViewById<View>(R.id.searchBar_view).performClick()
        until { home.destination == R.id.searchFragment }
        val list = home.findViewById<RecyclerView>(R.id.recyclerView)
        val recent = { (0 until list.childCount).map { list.getChildAt(it).contentDescription?.toString() } }
        until { recent().isNotEmpty() }
        assertTrue("Borderouge" in recent()) // nothing typed yet
        val field = home.findViewById<EditText>(R.id.searchEditText)
        field.setText("jaur")
        until { "Jean Jaurès" in recent() && "Borderouge" !in recent() }
        field.setText("") // cleared: the recent searches again
        until { "Borderouge" in recent() }
        assertTrue("Borderouge" in recent())
    }

    @Test
    @Config(qualifiers = "+w360dp-h640dp") // a phone of 360x640dp
    fun aTapOnAResultLeavingTheListChoosesNoOtherPlace() {
        val home = searchOpened()
        val field = home.findViewById<EditText>(R.id.searchEditText)
        val list = home.findViewById<RecyclerView>(R.id.recyclerView)
        field.setText("borde")
        until { (0 until list.childCount).any { list.getChildAt(it).contentDescription == "Borderouge" } }
        val borderouge = (0 until list.childCount).map { list.getChildAt(it) }.first { it.contentDescription == "Borderouge" }
        // Another query's results replace Borderouge's, and its row is tapped before the next frame
        // lays the list out again
        ShadowChoreographer.setPaused(true)
        field.setText("jaur")
        val adapter = list.adapter as SearchAdapter
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (adapter.dataSet.any { it.place?.label == "Jean Jaurès" }) break
            Thread.sleep(50)
        }
        assertTrue(adapter.dataSet.any { it.place?.label == "Jean Jaurès" } && borderouge.parent == list && borderouge.contentDescription == "Borderouge")
        borderouge.tap()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(R.id.searchFragment, home.destination)
    }

    @Test
    fun draggingTheResultsClosesTheKeyboard() {
        val home = searchOpened()
        val keyboard = app.getSystemService(InputMethodManager::class.java)
        keyboard.showSoftInput(home.findViewById(R.id.searchEditText), 0)
        val list = home.findViewById<RecyclerView>(R.id.recyclerView)
        val t = SystemClock.uptimeMillis()
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100f, 300f, 0))
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100f, 100f, 0))
        until { !shadowOf(keyboard).isSoftInputVisible }
        assertFalse(shadowOf(keyboard).isSoftInputVisible)
    }

    @Test
    @Config(qualifiers = "+w360dp-h640dp") // a phone of 360x640dp
    fun aStopNumbersPlaceResultsShownAfterItsStopAreThoseATapChooses() {
        // Borderouge, chosen before, is a recent search; the Capitole's metro A stop is stop number 1001
        val first = searchOpened()
        first.search("borde", "Borderouge")
        until { first.destination == R.id.mapFragment }
        val stops = StopPointLocalDataSource(app)
        runBlocking { stops.insertAll(listOf(stops.getById("SP_CAP_A")!!.copy(opcode = "1001"))) }
        // The stop search of the near stops, from the side menu of a new map
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        until { home.destination == R.id.mapFragment }
        home.findViewById<View>(R.id.button_menu_open).tap()
        val menu = home.findViewById<RecyclerView>(R.id.menu_rv)
        until { (menu.adapter?.itemCount ?: 0) > 0 }
        val entry = menu.adapter!!.run { createViewHolder(menu, getItemViewType(1)).also { bindViewHolder(it, 1) } }
        shadowOf(Looper.getMainLooper()).idle()
        entry.itemView.performClick()
        until { home.destination == R.id.garneTiaFragment }
        home.findViewById<View>(R.id.searchFullInput).tap()
        until { home.destination == R.id.searchFragment }
        // The place results of the number come after its stop: they (none, so the recent searches) replace it
        val placesAnswered = CountDownLatch(1)
        server.placesAsked = { if (it == "1001") placesAnswered.await(20, TimeUnit.SECONDS) }
        home.findViewById<EditText>(R.id.searchEditText).setText("1001")
        val list = home.findViewById<RecyclerView>(R.id.recyclerView)
        val shown = { (0 until list.childCount).map { list.getChildAt(it).contentDescription?.toString() } }
        until { shown() == listOf("Capitole") }
        assertEquals(listOf("Capitole"), shown())
        placesAnswered.countDown()
        until { shown() == listOf("Borderouge") }
        list.getChildAt(0).tap()
        until { home.destination == R.id.garneTiaResultFragment }
        assertEquals("Borderouge", home.findViewById<TextView>(R.id.result_stopName).text.toString())
    }

    private lateinit var controller: ActivityController<HomeActivity>

    private fun journeyForm(): HomeActivity {
        val home = Robolectric.buildActivity(HomeActivity::class.java).also { controller = it }.setup().get()
        until { home.destination == R.id.mapFragment }
        home.findViewById<View>(R.id.journey_button).performClick()
        until { home.destination == R.id.journeyFormFragment }
        return home
    }

    /** Picks a place for the form's departure or arrival [field] through the search. */
    private fun HomeActivity.pick(field: Int, text: String, label: String, shownIn: Int) {
        findViewById<View>(field).performClick()
        until { destination == R.id.searchFragment }
        search(text, label)
        until { destination == R.id.journeyFormFragment && findViewById<TextView>(shownIn).text.toString() == label }
    }

    @Test
    fun journeyFormTakesItsPlacesFromTheSearchRefusesAnEmptyOneAndSwapsThem() {
        val home = journeyForm()
        assertEquals(R.id.journeyFormFragment, home.destination)
        // No location permission here: the failing position source counts as no position, and
        // the departure search still offers the user's position first
        home.findViewById<View>(R.id.searchFromClickable).performClick()
        until { home.destination == R.id.searchFragment }
        val list = home.findViewById<RecyclerView>(R.id.recyclerView)
        until { list.childCount > 0 }
        assertEquals("Ma position", list.getChildAt(0).contentDescription)
        home.search("borde", "Borderouge")
        until { home.destination == R.id.journeyFormFragment && home.findViewById<TextView>(R.id.searchFromVisual).text.toString() == "Borderouge" }
        assertFalse(home.findViewById<View>(R.id.button_send).isEnabled) // no arrival yet
        home.pick(R.id.searchToClickable, "jaur", "Jean Jaurès", R.id.searchToVisual)
        assertTrue(home.findViewById<View>(R.id.button_send).isEnabled)

        home.findViewById<View>(R.id.locationPermute).performClick()
        until { home.findViewById<TextView>(R.id.searchFromVisual).text.toString() == "Jean Jaurès" }
        assertEquals("Borderouge", home.findViewById<TextView>(R.id.searchToVisual).text.toString())
    }

    @Test
    @Config(qualifiers = "+w360dp-h640dp") // a phone of 360x640dp
    fun journeyIsSavedAsAFavourite() {
        val opened = journeyForm()
        opened.pick(R.id.searchFromClickable, "borde", "Borderouge", R.id.searchFromVisual)
        opened.pick(R.id.searchToClickable, "jaur", "Jean Jaurès", R.id.searchToVisual)
        opened.findViewById<View>(R.id.favorite_journey).tap()
        opened.findViewById<View>(R.id.favorite_journey).tap() // within a second: no second dialog
        until { opened.form().childFragmentManager.fragments.isNotEmpty() }

        val home = controller.recreate().get() // as on a rotation, the dialog open
        until { home.destination == R.id.journeyFormFragment && home.form().childFragmentManager.fragments.isNotEmpty() }
        assertEquals(1, home.form().childFragmentManager.fragments.size)
        val dialog = home.form().childFragmentManager.fragments.first().requireView()
        assertEquals(app.getString(R.string.favorite_journey_hint), dialog.findViewById<EditText>(R.id.add_journey_fav_edittext).hint)
        dialog.findViewById<EditText>(R.id.add_journey_fav_edittext).setText("Travail")
        until { dialog.findViewById<View>(R.id.add_journey_fav_btn).isEnabled }
        dialog.findViewById<View>(R.id.add_journey_fav_btn).tap()
        val label = home.findViewById<TextView>(R.id.txt_favorite_journey)
        until { label.text.toString() == app.getString(R.string.journey_favorite_added) }
        assertEquals(app.getString(R.string.journey_favorite_added), label.text.toString())
    }

    @Test
    fun busModeBringsItsOnDemandShuttleAndLineoServicesAndAccessibilityOffWalks() {
        val home = journeyForm()
        val form = (home.supportFragmentManager.findFragmentById(R.id.fragment) as NavHostFragment).childFragmentManager.fragments.first() as JourneyFormFragment
        val planner = { form.journeyViewModel.journeyPlanner!! }
        form.binding.checkboxBusMode.isChecked = false
        until { RollingStockMode.TAD !in planner().rollingStockList }
        form.binding.checkboxBusMode.isChecked = true
        until { RollingStockMode.TAD in planner().rollingStockList }
        assertTrue(planner().rollingStockList.containsAll(listOf(RollingStockMode.Bus, RollingStockMode.TAD, RollingStockMode.Shuttle, RollingStockMode.Lineo)))
        form.binding.checkboxAccessibility.isChecked = true
        until { planner().roadMode == RoadMode.Wheelchair }
        form.binding.checkboxAccessibility.isChecked = false
        until { planner().roadMode == RoadMode.Walk }
        assertEquals(RoadMode.Walk, planner().roadMode)
    }

    private fun HomeActivity.form() = (supportFragmentManager.findFragmentById(R.id.fragment) as NavHostFragment).childFragmentManager.fragments.first() as JourneyFormFragment

    @Test
    fun modeSwitchesShowThePlannersModesAndAMetroOffSearchFindsNoJourney() {
        val home = journeyForm()
        home.pick(R.id.searchFromClickable, "borde", "Borderouge", R.id.searchFromVisual)
        home.pick(R.id.searchToClickable, "jaur", "Jean Jaurès", R.id.searchToVisual)
        val binding = home.form().binding
        until { binding.checkboxSubwayMode.isChecked }
        assertTrue(binding.checkboxSubwayMode.isChecked && binding.checkboxBusMode.isChecked && binding.checkboxSubwayTram.isChecked)
        assertTrue(binding.journeyFromClear.isShown && binding.journeyToClear.isShown)
        binding.checkboxSubwayMode.isChecked = false // Borderouge is on metro B only
        until { RollingStockMode.Subway !in home.form().journeyViewModel.journeyPlanner!!.rollingStockList }
        home.findViewById<View>(R.id.button_send).performClick()
        val message = { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.textMessage)?.text?.toString() }
        until { message() != null }
        assertEquals(app.getString(R.string.journey_no_result), message())
        assertEquals(R.id.journeyFormFragment, home.destination)
    }

    @Test
    fun anArriveBySearchArrivesByTheChosenTime() {
        val home = journeyForm()
        home.pick(R.id.searchFromClickable, "borde", "Borderouge", R.id.searchFromVisual)
        home.pick(R.id.searchToClickable, "jaur", "Jean Jaurès", R.id.searchToVisual)
        val by = Calendar.getInstance().apply { add(Calendar.DATE, 1); set(Calendar.HOUR_OF_DAY, 8); set(Calendar.MINUTE, 5); set(Calendar.SECOND, 0) }.time
        home.form().getDateSelected().tryEmit(DateModel(by))
        until { home.findViewById<TextView>(R.id.dateButton).text.endsWith("08:05") }
        home.findViewById<SegmentedController>(R.id.segmentedDateController).getChildAt(1).performClick() // Arriver
        home.findViewById<View>(R.id.button_send).performClick()
        until { home.destination == R.id.mapFragment && pages(home) > 0 }
        val map = (home.supportFragmentManager.findFragmentById(R.id.fragment) as NavHostFragment).childFragmentManager.fragments.first()
        val arrival = (map.requireArguments().getSerializable("journeyResult") as JourneyResult).routePlannerResult!!.journeys.first().journey.arrivalDateTime
        // Metro B runs every 5 minutes: the latest arrival by 08:05
        assertTrue("$arrival", !arrival.after(by) && arrival.time > by.time - 5 * 60_000)
    }

    /** Plans a journey from Borderouge to [to] in the form; the map opens with the results, and only once. */
    private fun journeysFound(to: String, label: String): HomeActivity {
        val crashes = mutableListOf<Throwable>()
        val handler = Thread.currentThread().uncaughtExceptionHandler
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> crashes += e }
        val home = journeyForm()
        home.pick(R.id.searchFromClickable, "borde", "Borderouge", R.id.searchFromVisual)
        home.pick(R.id.searchToClickable, to, label, R.id.searchToVisual)
        home.findViewById<View>(R.id.button_send).performClick()
        until { home.destination == R.id.mapFragment && pages(home) > 0 }
        Thread.currentThread().uncaughtExceptionHandler = handler
        assertEquals(listOf<Throwable>(), crashes)
        return home
    }

    private fun pages(home: HomeActivity) = home.findViewById<ViewPager2>(R.id.pager_journeys)?.adapter?.itemCount ?: 0

    @Test
    fun journeysFoundAreShownOverTheMap() {
        val home = journeysFound("jaur", "Jean Jaurès")
        assertEquals(1, pages(home))
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.appBar).visibility)
    }

    @Test
    fun myPositionPickedInTheDepartureSearchGivesTheJourneyItsHeader() {
        // The device is at Borderouge
        devicePositionAt(43.6412, 1.4528)
        val home = journeyForm()
        home.pick(R.id.searchFromClickable, "", "Ma position", R.id.searchFromVisual)
        home.pick(R.id.searchToClickable, "capit", "Capitole", R.id.searchToVisual)
        home.findViewById<View>(R.id.button_send).performClick()
        until { home.destination == R.id.mapFragment && pages(home) > 0 && home.findViewById<View>(R.id.textView_from).isShown }
        assertEquals("Ma position", home.findViewById<TextView>(R.id.textView_from).text.toString())
        assertEquals("Capitole", home.findViewById<TextView>(R.id.textView_to).text.toString())
    }

    @Test
    fun journeyIsDrawnOnTheMapAndItsStepsOpenFromTheHeader() {
        val home = journeysFound("capit", "Capitole")
        var map: GoogleMap? = null
        home.findViewById<MapView>(R.id.mapView).getMapAsync { map = it }
        until { map?.polylines?.size == 2 }
        assertEquals(listOf(0xFFFFCE00.toInt(), 0xFFE3007A.toInt()), map!!.polylines.map { it.color }) // line B, then line A

        home.findViewById<View>(R.id.hit_box_expand).performClick()
        val list = home.findViewById<ExpandableListView>(R.id.recycler_view)
        val steps = { (0 until (list.expandableListAdapter?.groupCount ?: 0)).map {
            list.expandableListAdapter.getGroupView(it, false, null, list).findViewById<TextView>(R.id.textView_description).text.toString() } }
        until { home.findViewById<View>(R.id.fragment_journey_steps).visibility == View.VISIBLE && steps().isNotEmpty() }
        assertEquals(listOf("Départ de Borderouge", "Métro B direction Ramonville", "Correspondance à Jean Jaurès", "Métro A direction Basso Cambo",
            "Arrivée à Capitole"), steps().dropLast(1))
    }
}
