package fr.selberex.android.widget

import fr.selberex.android.freshProcess
import android.app.Application
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import fr.selberex.android.R
import fr.selberex.android.activity.splashscreen.SplashScreenActivity
import fr.selberex.android.datasource.room.ScheduleFavorite
import fr.selberex.android.repository.favorite.FavoriteDataSource
import fr.selberex.stubs.transit.TransitServer
import java.time.Duration
import java.time.LocalDate
import java.util.concurrent.atomic.AtomicBoolean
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

/** The home-screen widget, driven as its host drives it: favourite departures in the list, refresh, tap to open (also on an empty list). */
@RunWith(RobolectricTestRunner::class)
class WidgetTest {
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

    @Test
    fun widgetShowsFavouriteDeparturesRefreshesAndOpensTheFavourites() {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("firstLaunch", false).commit()
        // The start (reference data, favourites kept in step with it) runs to its end, then home
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        until { shadowOf(splash).peekNextStartedActivity() != null }
        runBlocking { FavoriteDataSource(app).addScheduleFavorite(ScheduleFavorite(lineId = "B", stopPointId = "SP_JJ_B", destinationId = "SA_RAM")).first() }

        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        val id = widgets.createWidget(SelberexWidgetProvider::class.java, R.layout.widget_layout)
        assertEquals(app.getString(R.string.widget_favorite), widgets.getViewFor(id).findViewById<TextView>(R.id.favoriteLabel).text.toString())
        // Never refreshed: no date of last update
        assertEquals("", widgets.getViewFor(id).findViewById<TextView>(R.id.refreshLabel).text.toString())

        // The list's rows, as the host asks the remote views service for them
        val rows = Robolectric.setupService(SelberexRemoteViewsService::class.java)
            .onGetViewFactory(Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id))
        val loaded = AtomicBoolean() // the host asks off the main thread
        Thread { rows.onDataSetChanged(); loaded.set(true) }.start()
        until { loaded.get() }
        assertTrue(loaded.get())
        assertEquals(1, rows.count)
        val row = rows.getViewAt(0).apply(app, FrameLayout(app))
        assertEquals("Jean Jaurès", row.findViewById<TextView>(R.id.stopLabel).text.toString())
        assertTrue(row.findViewById<TextView>(R.id.time1).text.isNotEmpty())
        // Line B has no picture: its text badge, its name in the line's text colour (black on its yellow)
        assertEquals(View.VISIBLE, row.findViewById<TextView>(R.id.lineTextView).visibility)
        assertEquals("B", row.findViewById<TextView>(R.id.lineTextView).text.toString())
        assertEquals(Color.BLACK, row.findViewById<TextView>(R.id.lineTextView).currentTextColor)

        // Refresh starts the fetch; a tap on the list opens the app on the favourites
        val provider = SelberexWidgetProvider()
        provider.onReceive(app, Intent("fr.selberex.android.REFRESH_WIDGET").putExtra("appWidgetId", id))
        assertEquals(SelberexWidgetFetchService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        provider.onReceive(app, Intent("fr.selberex.android.LIST_CLICK").putExtra("appWidgetId", id))
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(SplashScreenActivity::class.java.name, opened.component!!.className)
        assertTrue(opened.getBooleanExtra("shouldOpenFavorites", false))
        // A tap on the empty list ("add favourites in the app") opens the app
        provider.onReceive(app, Intent("fr.selberex.android.EMPTY_LIST_CLICK").putExtra("appWidgetId", id))
        val start = shadowOf(app).nextStartedActivity
        assertEquals(SplashScreenActivity::class.java.name, start.component!!.className)
        assertEquals(false, start.getBooleanExtra("shouldOpenFavorites", true))
    }

    @Test
    fun refreshesLeaveNoReceiverBehind() {
        val id = shadowOf(AppWidgetManager.getInstance(app)).createWidget(SelberexWidgetProvider::class.java, R.layout.widget_layout)
        val receivers = shadowOf(app).registeredReceivers.size
        // A refresh and its answer, each to a provider of its own as the system makes them
        repeat(2) {
            SelberexWidgetProvider().onReceive(app, Intent("fr.selberex.android.REFRESH_WIDGET").putExtra("appWidgetId", id))
            SelberexWidgetProvider().onReceive(app, Intent("fr.selberex.android.DATA_FETCHED").putExtra("appWidgetId", id))
        }
        assertEquals(receivers, shadowOf(app).registeredReceivers.size)
    }
}
