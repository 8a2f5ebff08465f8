package fr.selberex.android.fragment.favorite

import fr.selberex.android.freshProcess
import android.app.Application
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import androidx.test.core.app.ApplicationProvider
import fr.selberex.android.R
import fr.selberex.android.activity.home.HomeActivity
import fr.selberex.android.activity.splashscreen.SplashScreenActivity
import fr.selberex.android.datasource.room.BasicFavorite
import fr.selberex.android.datasource.room.ScheduleFavorite
import fr.selberex.android.model.JourneyFavorite
import fr.selberex.android.model.JourneyPlannerModel
import fr.selberex.android.model.Place
import fr.selberex.android.model.PlaceCategory
import fr.selberex.android.repository.favorite.FavoriteDataSource
import fr.selberex.android.repository.favorite.FavoriteRepository
import fr.selberex.stubs.transit.TransitServer
import java.time.Duration
import java.time.LocalDate
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Favourites: the list with live departures, delete with its confirmation, opening one. */
@RunWith(RobolectricTestRunner::class)
class FavoritesTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = TransitServer().pointApp().apply { now = { LocalDate.now().atTime(12, 0) } }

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

    private val HomeActivity.navHost get() = supportFragmentManager.findFragmentById(R.id.fragment) as NavHostFragment

    /** The start (reference data, favourites kept in step with it) runs to its end. */
    private fun start() {
        val preferences = PreferenceManager.getDefaultSharedPreferences(app)
        preferences.edit().putBoolean("firstLaunch", false).commit()
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        until { shadowOf(splash).peekNextStartedActivity() != null }
        preferences.edit().putBoolean("parameters.notifications.enabled", false).commit()
    }

    /** The favourites, opened from the map's button. */
    private fun HomeActivity.openFavorites() {
        until { findViewById<View>(R.id.button_favorite) != null }
        findViewById<View>(R.id.button_favorite).performClick()
        until { navHost.navController.currentDestination?.id == R.id.favoriteFragment }
    }

    @Test
    fun favouritesListLiveDeparturesDeleteAndOpen() {
        start()
        val favorites = FavoriteDataSource(app)
        runBlocking {
            favorites.addScheduleFavorite(ScheduleFavorite(lineId = "A", stopPointId = "SP_CAP_A", destinationId = "SA_BAS")).first()
            favorites.addScheduleFavorite(ScheduleFavorite(lineId = "B", stopPointId = "SP_JJ_B", destinationId = "SA_RAM")).first()
        }

        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.openFavorites()
        val list = home.findViewById<RecyclerView>(R.id.scheduleFavorite)
        val rows = { (list.adapter as FavoriteAdapter).items.filterIsInstance<ScheduleFavoriteViewModel>() }
        until { rows().size == 2 && rows().all { it.arrival != null } && list.childCount > 2 }
        assertEquals(listOf("Jean Jaurès", "Capitole"), rows().map { it.arrival!!.stopPointName })
        val time = list.getChildAt(1).findViewById<TextView>(R.id.time1).text.toString()
        assert(time.isNotEmpty()) { "no live departure shown" }
        // Métro B's name in its line's text colour, black on its yellow badge
        assertEquals(Color.BLACK, list.getChildAt(1).findViewById<TextView>(R.id.lineTextView).currentTextColor)

        // Long press: confirmation, then the favourite is gone
        list.getChildAt(1).performLongClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = home.navHost.childFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        dialog.requireView().findViewById<View>(R.id.delete_fav_btn).performClick()
        until { rows().size == 1 }
        assertEquals(1, runBlocking { favorites.getScheduleFavorites().first() }.size)

        // A tap shows the remaining favourite's stop on the map, with its header
        until { list.getChildAt(1) != null }
        list.getChildAt(1).performClick()
        until { home.navHost.navController.currentDestination?.id == R.id.mapFragment }
        assertEquals(R.id.mapFragment, home.navHost.navController.currentDestination?.id)
        until { home.findViewById<View>(R.id.appBar)?.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.appBar).visibility)
    }

    private fun RecyclerView.state() = "h=$height children=$childCount items=${(adapter as FavoriteAdapter).items.map { it::class.simpleName }}"

    @Test
    fun bikeAndParkAndRideFavouritesOpenTheMapOnTheirPlace() {
        start()
        val favorites = FavoriteDataSource(app)
        runBlocking { // as the map header's star stores them
            favorites.addBasicFavorite(BasicFavorite("12", FavoriteTypeItem.FAVORITE_TYPE_BIKE.ordinal, "Capitole")).first()
            favorites.addBasicFavorite(BasicFavorite("PR_BAL", FavoriteTypeItem.FAVORITE_TYPE_PARKING.ordinal, "Balma-Gramont")).first()
        }
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        for ((id, title, name) in listOf(Triple(R.id.velooseFavorite, R.id.bike_title, "Capitole"), Triple(R.id.parkingFavorite, R.id.textView_title, "Balma-Gramont"))) {
            home.openFavorites()
            val list = home.findViewById<RecyclerView>(id)
            until { list.getChildAt(1)?.findViewById<TextView>(title)?.text?.toString() == name }
            assertEquals(list.state(), name, list.getChildAt(1)?.findViewById<TextView>(title)?.text?.toString())
            list.getChildAt(1).performClick()
            until { home.navHost.navController.currentDestination?.id == R.id.mapFragment && home.findViewById<View>(R.id.appBar)?.visibility == View.VISIBLE }
            assertEquals(View.VISIBLE, home.findViewById<View>(R.id.appBar).visibility)
        }
    }

    @Test
    fun journeyFavouriteShowsItsJourneysOverTheMap() {
        start()
        fun place(id: String, name: String, lat: Double, lon: Double) = Place(name, lat, lon, PlaceCategory.Stop, id, "", "", "Toulouse", null)
        runBlocking {
            FavoriteRepository(FavoriteDataSource(app)).addJourneyFavorite(JourneyFavorite("Travail", JourneyPlannerModel(departurePlace =
                place("SA_CAP", "Capitole", 43.6045, 1.4440), arrivalPlace = place("SA_BAS", "Basso Cambo", 43.5700, 1.3922)))).first()
        }
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.openFavorites()
        val list = home.findViewById<RecyclerView>(R.id.scheduleFavorite)
        until { list.getChildAt(2)?.findViewById<TextView>(R.id.journey_title) != null }
        assertEquals(list.state(), "Travail", list.getChildAt(2)?.findViewById<TextView>(R.id.journey_title)?.text?.toString())
        list.getChildAt(2).performClick()
        val pages = { home.findViewById<ViewPager2>(R.id.pager_journeys)?.adapter?.itemCount ?: 0 }
        until { home.navHost.navController.currentDestination?.id == R.id.mapFragment && pages() > 0 }
        assertEquals(1, pages())
    }
}
