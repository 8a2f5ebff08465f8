package fr.selberex.android.fragment.schedule

import fr.selberex.android.freshProcess
import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import fr.selberex.android.R
import fr.selberex.android.activity.home.HomeActivity
import fr.selberex.android.activity.splashscreen.SplashScreenActivity
import fr.selberex.android.datasource.StopPointLocalDataSource
import fr.selberex.android.fragment.garnetia.GarneTiaResultAdapter
import fr.selberex.android.screen.search.TimeCell
import fr.selberex.stubs.transit.TransitServer
import java.time.Duration
import kotlin.coroutines.ContinuationInterceptor
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The line timetable, from a departure row of the stop chosen on the map. */
@RunWith(RobolectricTestRunner::class)
class ScheduleTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = TransitServer().pointApp()

    @After
    fun stop() {
        server.close()
        freshProcess()
    }

    @Before
    fun start() {
        // Compose's main-thread dispatcher is made once per JVM with the Choreographer of that time: an earlier test's one
        // gives no frames (nor its frame left waiting), so a screen would never recompose. It gets this test's Choreographer.
        val main = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        for (it in listOf(main, main.frameClock)) it.javaClass.getDeclaredField("choreographer").apply { isAccessible = true }.set(it, Choreographer.getInstance())
        main.javaClass.getDeclaredField("scheduledFrameDispatch").apply { isAccessible = true }.set(main, false)
    }

    private var shown: View? = null

    /** Draws the window as a device's frame does: Compose lays out a changed part of a screen when it is drawn. */
    private fun draw() = shown?.takeIf { it.width > 0 }?.let { it.draw(Canvas(Bitmap.createBitmap(it.width, it.height, Bitmap.Config.ARGB_8888))) }

    private fun until(done: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            draw()
            if (done()) return
            Thread.sleep(100)
        }
    }

    private val HomeActivity.destination
        get() = (supportFragmentManager.findFragmentById(R.id.fragment) as NavHostFragment).navController.currentDestination!!.id

    private fun labels(v: View): List<Pair<String, SemanticsNode>> = when (v) {
        is ViewRootForTest -> all(v.semanticsOwner.rootSemanticsNode).flatMap { n ->
            (n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
                n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()).map { it to n }
        }
        is ViewGroup -> (0 until v.childCount).flatMap { labels(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }

    @Test
    fun departureRowOpensTheLineTimetableOfTheStop() {
        val preferences = PreferenceManager.getDefaultSharedPreferences(app)
        preferences.edit().putBoolean("firstLaunch", false).commit()
        Robolectric.buildActivity(SplashScreenActivity::class.java).setup()
        until { runBlocking { StopPointLocalDataSource(app).getAll().first() }.isNotEmpty() }
        preferences.edit().putBoolean("parameters.notifications.enabled", false).commit()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        shown = home.window.decorView

        // The Capitole on the map, its next departures
        var map: GoogleMap? = null
        home.findViewById<MapView>(R.id.mapView).getMapAsync { map = it }
        until { map?.markers?.any { it.title == "SA_CAP" } == true }
        map!!.clickMarker(map!!.markers.first { it.title == "SA_CAP" })
        until { home.findViewById<View>(R.id.appBar).visibility == View.VISIBLE }
        home.findViewById<View>(R.id.fab_near_stop).performClick()
        until { home.destination == R.id.garneTiaResultFragment }
        val list = home.findViewById<RecyclerView>(R.id.garneTiaResultListView)
        until { list.findViewHolderForAdapterPosition(0) != null }
        val row = (list.adapter as GarneTiaResultAdapter).items[0].schedule.destination.name

        // The first row's timetable: the stop, the row's direction and the times of its passages
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.schedulesButton).performClick()
        until { home.destination == R.id.scheduleFragment }
        assertEquals(R.id.scheduleFragment, home.destination)
        until { labels(home.window.decorView).any { it.first == "Direction $row" } }
        val shown = labels(home.window.decorView).map { it.first }
        assertTrue(shown.toString(), "Arrêt Capitole" in shown && "Direction $row" in shown)
        // Its passages from the transit server (today's and the next day's, up to 100)
        val timetable = ViewModelProvider((home.supportFragmentManager.findFragmentById(R.id.fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!)[ScheduleViewModel::class.java]
        until { timetable.scheduleCells().value.any { it is TimeCell } }
        assertTrue(timetable.scheduleCells().value.count { it is TimeCell } > 2)
        val first = timetable.scheduleCells().value.filterIsInstance<TimeCell>().first().time
        until { labels(home.window.decorView).any { it.first.endsWith(first) } }
        assertTrue(labels(home.window.decorView).any { it.first.endsWith(first) })
    }
}
