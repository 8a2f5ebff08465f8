package fr.selberex.android.fragment.planOptions

import fr.selberex.android.freshProcess
import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import fr.selberex.android.R
import fr.selberex.android.tap
import fr.selberex.android.activity.home.HomeActivity
import fr.selberex.android.activity.splashscreen.SplashScreenActivity
import fr.selberex.android.datasource.POILocalDataSource
import fr.selberex.android.fragment.displayMode.DisplayModeFragment
import fr.selberex.android.fragment.settings.SettingsAdapter.SettingsItems
import fr.selberex.android.model.POIType
import fr.selberex.stubs.transit.TransitServer
import java.time.Duration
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
import org.robolectric.annotation.Config
import org.robolectric.android.controller.ActivityController

/** The map's place options (which kinds of places it shows, from which zoom) and the headers of a chosen bike station, park and ride or car-sharing station. */
@RunWith(RobolectricTestRunner::class)
class MapOptionsTest {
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

    private val HomeActivity.destination
        get() = (supportFragmentManager.findFragmentById(R.id.fragment) as NavHostFragment).navController.currentDestination!!.id

    private lateinit var controller: ActivityController<HomeActivity>

    /** The home map over the imported reference data (no tutorial, no pre-home pop-up), and its map. */
    private fun home(): Pair<HomeActivity, GoogleMap> {
        val preferences = PreferenceManager.getDefaultSharedPreferences(app)
        preferences.edit().putBoolean("firstLaunch", false).commit()
        Robolectric.buildActivity(SplashScreenActivity::class.java).setup() // imports the reference data
        until { runBlocking { POILocalDataSource(app).getAll() }.isNotEmpty() }
        preferences.edit().putBoolean("parameters.notifications.enabled", false).commit()
        val home = Robolectric.buildActivity(HomeActivity::class.java).also { controller = it }.setup().get()
        var map: GoogleMap? = null
        home.findViewById<MapView>(R.id.mapView).getMapAsync { map = it }
        until { map?.markers?.isNotEmpty() == true }
        return home to map!!
    }

    private fun GoogleMap.titles() = markers.map { it.title }

    @Test
    fun mapOptionsChooseFromWhichZoomTheBikeStationsShow() {
        val (home, map) = home()
        // Bike stations show close up only by default: not at the opening zoom
        assertFalse(map.titles().toString(), "BIKE_12" in map.titles())

        home.findViewById<View>(R.id.button_menu_open).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        home.findViewById<View>(R.id.settingsBtn).performClick()
        until { home.destination == R.id.settingsFragment }
        assertEquals(R.id.settingsFragment, home.destination)
        val settings = home.findViewById<RecyclerView>(R.id.settings_recyclerView)
        settings.scrollToPosition(SettingsItems.SETTINGS_PLAN.ordinal)
        until { settings.findViewHolderForAdapterPosition(SettingsItems.SETTINGS_PLAN.ordinal) != null }
        assertEquals("${settings.adapter?.itemCount} rows, ${settings.childCount} shown", true, settings.findViewHolderForAdapterPosition(SettingsItems.SETTINGS_PLAN.ordinal) != null)
        settings.findViewHolderForAdapterPosition(SettingsItems.SETTINGS_PLAN.ordinal)!!.itemView.performClick()
        until { home.destination == R.id.planOptionsFragment }
        assertEquals(R.id.planOptionsFragment, home.destination)

        val list = home.findViewById<RecyclerView>(R.id.planOptionsList)
        val bike = POIType.velotoulouse.ordinal
        fun row() = list.also { it.scrollToPosition(bike) }.findViewHolderForAdapterPosition(bike)?.itemView
        until { row()?.findViewById<TextView>(R.id.displayMode)?.text?.toString() == "De près >" }
        assertEquals("Vélos en libre-service", row()!!.findViewById<TextView>(R.id.poiName).text.toString())
        // The setting follows its kind's name in the row
        assertTrue(row()!!.findViewById<View>(R.id.displayMode).top > row()!!.findViewById<View>(R.id.poiName).top)
        row()!!.performClick()
        until { (home.findViewById<View>(R.id.displayPoiName)?.height ?: 0) > 0 }
        // The kind's name, then its choices
        assertEquals("Vélos en libre-service", home.findViewById<TextView>(R.id.displayPoiName).text.toString())
        assertTrue(listOf(R.id.displayPoiFar, R.id.displayPoiHidden, R.id.displayPoiNear).all { home.findViewById<View>(R.id.displayPoiName).bottom <= home.findViewById<View>(it).top })
        home.findViewById<View>(R.id.displayPoiFar).performClick()
        until { row()?.findViewById<TextView>(R.id.displayMode)?.text?.toString() == "De loin >" }
        assertEquals("De loin >", row()!!.findViewById<TextView>(R.id.displayMode).text.toString())

        // Back (chooser, options, settings) on the map: the bike stations show from afar
        repeat(3) {
            home.onBackPressedDispatcher.onBackPressed()
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(R.id.mapFragment, home.destination)
        var shown: GoogleMap? = null
        home.findViewById<MapView>(R.id.mapView).getMapAsync { shown = it }
        until { shown != null }
        shown!!.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(43.6043, 1.4436), 15f))
        until { shown?.titles()?.contains("BIKE_12") == true }
        assertEquals(true, shown!!.titles().contains("BIKE_12"))
    }

    @Test
    @Config(qualifiers = "+w360dp-h640dp") // a phone of 360x640dp
    fun displayModeChooserRebuiltWithTheActivityStillChangesTheMode() {
        val (opened, _) = home()
        opened.findViewById<View>(R.id.button_menu_open).tap()
        shadowOf(Looper.getMainLooper()).idle()
        opened.findViewById<View>(R.id.settingsBtn).tap()
        until { opened.destination == R.id.settingsFragment }
        val settings = opened.findViewById<RecyclerView>(R.id.settings_recyclerView)
        settings.scrollToPosition(SettingsItems.SETTINGS_PLAN.ordinal)
        until { settings.findViewHolderForAdapterPosition(SettingsItems.SETTINGS_PLAN.ordinal) != null }
        settings.findViewHolderForAdapterPosition(SettingsItems.SETTINGS_PLAN.ordinal)!!.itemView.tap()
        until { opened.destination == R.id.planOptionsFragment }
        val bike = POIType.velotoulouse.ordinal
        fun row(home: HomeActivity) = home.findViewById<RecyclerView>(R.id.planOptionsList).also { it.scrollToPosition(bike) }.findViewHolderForAdapterPosition(bike)?.itemView
        until { row(opened)?.findViewById<TextView>(R.id.displayMode)?.text?.toString() == "De près >" }
        row(opened)!!.tap()
        until { (opened.findViewById<View>(R.id.displayPoiName)?.height ?: 0) > 0 }

        val home = controller.recreate().get() // as on a rotation, the chooser open
        until { (home.findViewById<View>(R.id.displayPoiName)?.height ?: 0) > 0 }
        assertEquals(R.id.planOptionsFragment, home.destination)
        val options = (home.supportFragmentManager.findFragmentById(R.id.fragment) as NavHostFragment).childFragmentManager.fragments.first()
        assertEquals(1, options.childFragmentManager.fragments.filterIsInstance<DisplayModeFragment>().size)
        assertEquals("Vélos en libre-service", home.findViewById<TextView>(R.id.displayPoiName).text.toString())
        // Each choice, the latter well after the rebuilt list's first load, shows in the list
        home.findViewById<View>(R.id.displayPoiFar).tap()
        until { row(home)?.findViewById<TextView>(R.id.displayMode)?.text?.toString() == "De loin >" }
        assertEquals("De loin >", row(home)!!.findViewById<TextView>(R.id.displayMode).text.toString())
        home.findViewById<View>(R.id.displayPoiNear).tap()
        until { row(home)?.findViewById<TextView>(R.id.displayMode)?.text?.toString() == "De près >" }
        assertEquals("De près >", row(home)!!.findViewById<TextView>(R.id.displayMode).text.toString())
    }

    @Test
    fun choosingABikeStationOrAParkAndRideShowsItsHeader() {
        val (home, map) = home()
        val title = { home.findViewById<TextView>(R.id.titleTextView)?.text?.toString() }
        val places = { home.findViewById<TextView>(R.id.textView_places)?.text?.toString() }

        map.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(43.6043, 1.4436), 17f))
        until { "BIKE_12" in map.titles() }
        map.clickMarker(map.markers.first { it.title == "BIKE_12" })
        until { title() == "Capitole" && places() == "7 vélo(s) disponible(s)" }
        assertEquals("Capitole", title())
        assertEquals("7 vélo(s) disponible(s)", places())
        // The header's favourite button stores the station
        val favorite = { home.findViewById<TextView>(R.id.favorite_bike_tv).text.toString() }
        assertEquals("Ajouter aux favoris", favorite())
        home.findViewById<View>(R.id.favorite_bike).performClick()
        until { favorite() == "Station ajoutée aux favoris" }
        assertEquals("Station ajoutée aux favoris", favorite())

        map.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(43.629, 1.484), 17f))
        until { "POI_PR_BAL" in map.titles() }
        map.clickMarker(map.markers.first { it.title == "POI_PR_BAL" })
        until { title() == "Balma-Gramont" }
        assertEquals("Balma-Gramont", title())
        assertEquals("200 libres", places())
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.appBar).visibility)
    }

    @Test
    fun choosingACarSharingStationShowsItsCars() {
        val (home, map) = home()
        val title = { home.findViewById<TextView>(R.id.titleTextView)?.text?.toString() }
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(43.593, 1.445), 17f))
        until { "CITIZ_2" in map.titles() }
        map.clickMarker(map.markers.first { it.title == "CITIZ_2" })
        until { title() == "Citiz Palais de Justice" }
        assertEquals("Citiz Palais de Justice", title())
        assertEquals("Véhicule(s) disponible(s) : 2", home.findViewById<TextView>(R.id.textView_sub_title).text.toString())
    }
}
