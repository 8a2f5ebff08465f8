package fr.selberex.android.repository.favorite

import android.app.Application
import android.os.Looper
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import fr.selberex.android.activity.splashscreen.SplashScreenActivity
import fr.selberex.android.datasource.room.ScheduleFavorite
import fr.selberex.android.datasource.room.SelberexUserDatabase
import fr.selberex.stubs.transit.TransitServer
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Favourites kept in step with the reference data: at start, those of a stop the network no longer has are removed. */
@RunWith(RobolectricTestRunner::class)
class FavoriteCleanUpTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun startRemovesTheFavouritesOfStopsThatAreGone() = TransitServer().pointApp().use {
        Thread { SelberexUserDatabase.getInstance(app).clearAllTables() }.apply { start() }.join()
        val favorites = FavoriteDataSource(app)
        // Read off the main thread, which keeps running the start's work meanwhile
        fun stopPoints(): List<String> {
            var ids: List<String>? = null
            val reader = Thread { ids = runBlocking { favorites.getScheduleFavorites().first() }.map { it.stopPointId } }.apply { start() }
            while (reader.isAlive) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); reader.join(50) }
            return ids!!
        }
        runBlocking {
            favorites.addScheduleFavorite(ScheduleFavorite(lineId = "A", stopPointId = "SP_CAP_A", destinationId = "SA_BAS")).first()
            favorites.addScheduleFavorite(ScheduleFavorite(lineId = "A", stopPointId = "SP_OLD_A", destinationId = "SA_BAS")).first()
        }
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("firstLaunch", false)
            .putBoolean("parameters.notifications.enabled", false).commit()

        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        var waited = 0
        while (waited++ < 100 && (shadowOf(splash).peekNextStartedActivity() == null || stopPoints().size == 2)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(100)
        }
        assertEquals(listOf("SP_CAP_A"), stopPoints())
    }
}
