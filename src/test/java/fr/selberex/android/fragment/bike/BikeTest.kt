package fr.selberex.android.fragment.bike

import fr.selberex.android.freshProcess
import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import fr.selberex.android.R
import fr.selberex.android.activity.home.HomeActivity
import fr.selberex.android.activity.splashscreen.SplashScreenActivity
import fr.selberex.android.datasource.POILocalDataSource
import fr.selberex.android.fragment.menu.MenuAdapter
import fr.selberex.android.fragment.parkingride.ParkingRideAdapter
import fr.selberex.stubs.transit.TransitServer
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Bike-share stations, park and ride, car-sharing and carpool, opened from the home screen. */
@RunWith(RobolectricTestRunner::class)
class BikeTest {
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

    /** The home screen over the imported reference data, with its side menu open on the entry [label]. */
    private fun homeMenu(label: Int): HomeActivity {
        val preferences = PreferenceManager.getDefaultSharedPreferences(app)
        preferences.edit().putBoolean("firstLaunch", false).commit()
        // The side menu's bike entry follows the "nfc_enabled" remote flag, which the start fetches
        FirebaseRemoteConfig.getInstance().remoteValues["nfc_enabled"] = "true"
        Robolectric.buildActivity(SplashScreenActivity::class.java).setup() // imports the reference data
        until { runBlocking { POILocalDataSource(app).getAll() }.isNotEmpty() }
        // Communications off, so that no pre-home pop-up covers the map
        preferences.edit().putBoolean("parameters.notifications.enabled", false).commit()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.findViewById<View>(R.id.button_menu_open).performClick()
        val menu = home.findViewById<RecyclerView>(R.id.menu_rv)
        until { (menu.adapter?.itemCount ?: 0) > 0 }
        val entry = (menu.adapter as MenuAdapter).items.indexOfFirst { it.label == label }
        menu.scrollToPosition(entry)
        until { menu.findViewHolderForAdapterPosition(entry) != null }
        // and as a default too, should the start not have activated the fetched values
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("nfc_enabled" to true))
        menu.findViewHolderForAdapterPosition(entry)!!.itemView.performClick()
        return home
    }

    @Test
    fun bikeStationsListedWithTheirBikesAndSearched() {
        val home = homeMenu(R.string.parameter_poi_label_toulouse_bicycle)
        until { home.destination == R.id.bikeFragment }
        assertEquals(R.id.bikeFragment, home.destination)
        val list = home.findViewById<RecyclerView>(R.id.recycler_view)
        until { list.adapter?.itemCount == 3 && list.findViewHolderForAdapterPosition(2) != null }
        assertEquals(3, list.adapter!!.itemCount)
        val capitole = (list.adapter as BikeAdapter).items.first { it.getBikeStationName().endsWith("Capitole") }
        assertEquals("Vélo(s) : 7 / Place(s) : 8", capitole.getBikeStationInfos())

        // Favourite: the station's star shows once it is stored
        val row = list.findViewHolderForAdapterPosition((list.adapter as BikeAdapter).items.indexOf(capitole))!!.itemView
        row.findViewById<View>(R.id.add_bike_favorite).performClick()
        until { row.findViewById<View>(R.id.favorite_iv).visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.favorite_iv).visibility)

        home.findViewById<EditText>(R.id.searchFullInput).setText("ramon")
        until { list.adapter?.itemCount == 1 }
        assertEquals(1, list.adapter!!.itemCount)
    }

    @Test
    fun parkAndRidesListedWithTheirPlacesFilteredAndShownOnTheMap() {
        val home = homeMenu(R.string.favorite_type_parking_title)
        until { home.destination == R.id.traffic_parking_ride }
        val list = home.findViewById<RecyclerView>(R.id.recycler_view)
        until { list.adapter?.itemCount == 2 && list.findViewHolderForAdapterPosition(0) != null }
        fun places(row: Int) = list.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<TextView>(R.id.textView_places).text.toString()
        val balma = (list.adapter as ParkingRideAdapter).itemList.indexOfFirst { it.parking?.name == "Balma-Gramont" }
        assertEquals("200 libres", places(balma))

        // Accessible places only: Balma-Gramont has none left
        home.findViewById<View>(R.id.button_disabled).performClick()
        until { places(balma) == "Complet" }
        assertEquals("Complet", places(balma))

        list.findViewHolderForAdapterPosition(balma)!!.itemView.findViewById<View>(R.id.button_map).performClick()
        until { home.destination == R.id.mapFragment }
        assertEquals(R.id.mapFragment, home.destination)
    }
}
