package fr.selberex.android.fragment

import fr.selberex.android.freshProcess
import android.app.Application
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.ExpandableListView
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import fr.selberex.android.R
import fr.selberex.android.activity.home.HomeActivity
import fr.selberex.android.activity.splashscreen.SplashScreenActivity
import fr.selberex.android.datasource.StopPointLocalDataSource
import fr.selberex.android.fragment.menu.MenuAdapter
import fr.selberex.android.fragment.menu.MenuItems
import fr.selberex.android.fragment.subwayaccess.SubwayAccessAdapter
import fr.selberex.android.fragment.trafficinfo.TrafficHolderModel
import fr.selberex.stubs.transit.TransitServer
import java.io.File
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Traffic info, lines list and subway access, opened from the side menu over the map. */
@RunWith(RobolectricTestRunner::class)
class NetworkScreensTest {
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

    /** The map over the imported reference data. */
    private fun home(): HomeActivity {
        val preferences = PreferenceManager.getDefaultSharedPreferences(app)
        preferences.edit().putBoolean("firstLaunch", false).commit()
        Robolectric.buildActivity(SplashScreenActivity::class.java).setup()
        until { runBlocking { StopPointLocalDataSource(app).getAll().first() }.isNotEmpty() }
        preferences.edit().putBoolean("parameters.notifications.enabled", false).commit()
        return Robolectric.buildActivity(HomeActivity::class.java).setup().get()
    }

    /** Opens [item] from the side menu of the map. */
    private fun open(item: MenuItems): HomeActivity {
        val home = home()
        home.findViewById<View>(R.id.button_menu_open).performClick()
        val menu = home.findViewById<RecyclerView>(R.id.menu_rv)
        until { menu.adapter!!.itemCount > 0 }
        val position = (menu.adapter as MenuAdapter).items.indexOfFirst { it.item == item }
        // The entry as the menu's list shows it
        val entry = menu.adapter!!.run { createViewHolder(menu, getItemViewType(position)).also { bindViewHolder(it, position) } }
        shadowOf(Looper.getMainLooper()).idle()
        entry.itemView.performClick()
        return home
    }

    private val HomeActivity.destination
        get() = (supportFragmentManager.findFragmentById(R.id.fragment) as NavHostFragment).navController.currentDestination!!.id

    @Test
    fun networkInfoListsTheMessagesAndFiltersTheLineOnes() {
        val home = open(MenuItems.NETWORK_INFO)
        until { home.destination == R.id.trafficInfoFragment }
        val list = home.findViewById<ExpandableListView>(R.id.trafficListView)
        until { (list.expandableListAdapter?.groupCount ?: 0) > 0 }
        // The server's two current messages (the third has ended)
        assertEquals(2, list.expandableListAdapter.groupCount)

        home.findViewById<View>(R.id.segmented_button_line).performClick()
        until { list.expandableListAdapter.groupCount == 1 }
        assertEquals("Métro A ralenti", (list.expandableListAdapter.getGroup(0) as TrafficHolderModel).title)

        // The opened message shows its title and text
        val message = list.expandableListAdapter.getChildView(0, 0, true, null, list).findViewById<WebView>(R.id.child_paragraph_text)
        val html = shadowOf(message).lastLoadDataWithBaseURL.data
        assertTrue(html, html.contains("Métro A ralenti") && html.contains("Trafic ralenti entre Jean Jaurès et Basso Cambo."))
    }

    @Test
    fun aLineChosenInTheLinesListIsShownOnTheMapWithItsHeader() {
        val home = open(MenuItems.LINES_MAPPING)
        until { home.destination == R.id.linesMapping }
        val list = home.findViewById<RecyclerView>(R.id.recycler_view)
        until { (list.adapter?.itemCount ?: 0) > 0 }
        assertEquals(4, list.adapter!!.itemCount)

        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        until { home.findViewById<TextView>(R.id.titleTextView)?.text?.toString() == "Ligne A" }
        assertEquals(R.id.mapFragment, home.destination)
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.appBar).visibility)
        var map: GoogleMap? = null
        home.findViewById<MapView>(R.id.mapView).getMapAsync { map = it }
        until { map?.polylines?.isNotEmpty() == true }
        assertTrue(map!!.polylines.isNotEmpty())
    }

    @Test
    fun subwayAccessShowsTheOutagesPerLine() {
        val home = open(MenuItems.SUBWAY_ACCESS)
        until { home.destination == R.id.accessSubwayFragment }
        val list = home.findViewById<RecyclerView>(R.id.line_List)
        until { (list.adapter?.itemCount ?: 0) > 0 }
        // Line A: its header and Jean Jaurès; line B: its header and Jean Jaurès (Borderouge's outage has ended)
        assertEquals(4, list.adapter!!.itemCount)
        // A line header shows no alert switch: nothing handles it
        until { list.findViewHolderForAdapterPosition(0) != null }
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.switchAlert).visibility)
        // Each station's row lists its outages on screen (the list and the row's outage_list are laid out)
        until { list.findViewHolderForAdapterPosition(1) != null }
        val station = list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<RecyclerView>(R.id.outage_list)
        until { station.childCount > 0 }
        assertEquals(station.adapter!!.itemCount, station.childCount)
        val outage = station.getChildAt(0).findViewById<TextView>(R.id.textView_description)
        assertTrue(outage.text.isNotEmpty() && outage.width > 0 && outage.height > 0)
    }

    @Test
    fun subwayAccessShowsTheOutagesOfItsLatestFetchAfterTheScreenIsRebuilt() {
        // The server's outages and one more at Capitole, on both lines: six rows
        val data = JSONObject(File("stubs/server/fr/selberex/stubs/transit/data.json").readText())
        val outages = data.getJSONArray("outages")
        outages.put(JSONObject(outages.getJSONObject(0).toString()).apply { put("id", 3); put("stop_area_id", "SA_CAP"); put("stop_area_name", "Capitole") })
        val file = File.createTempFile("data", ".json").apply { deleteOnExit(); writeText(data.toString()) }
        val home = TransitServer(file).pointApp().use {
            open(MenuItems.SUBWAY_ACCESS).also { home ->
                until { home.destination == R.id.accessSubwayFragment }
                val list = home.findViewById<RecyclerView>(R.id.line_List)
                until { (list.adapter?.itemCount ?: 0) > 0 }
                assertEquals(6, list.adapter!!.itemCount)
            }
        }
        // The Capitole outage is over; turning the phone rebuilds the screen, which shows the last
        // six rows, then the four it fetches again
        server.pointApp()
        home.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val turned = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).filterIsInstance<HomeActivity>().single()
        val list = turned.findViewById<RecyclerView>(R.id.line_List)
        until { list.adapter!!.itemCount == 4 && list.findViewHolderForAdapterPosition(2) != null }
        assertEquals(4, list.adapter!!.itemCount)
        // Line A's header and Jean Jaurès, then line B's header
        assertTrue(list.findViewHolderForAdapterPosition(2) is SubwayAccessAdapter.LineViewHolder)
    }

    @Test
    fun aLiftOutageNamingNoLinesLeavesTheLinesTheirOutages() {
        // The server's outages and one more at Jean Jaurès that names no lines
        val data = JSONObject(File("stubs/server/fr/selberex/stubs/transit/data.json").readText())
        val outages = data.getJSONArray("outages")
        outages.put(JSONObject(outages.getJSONObject(0).toString()).apply { put("id", 3); remove("lines") })
        val file = File.createTempFile("data", ".json").apply { deleteOnExit(); writeText(data.toString()) }
        TransitServer(file).pointApp().use {
            val home = open(MenuItems.LINES_MAPPING)
            until { home.destination == R.id.linesMapping }
            val list = home.findViewById<RecyclerView>(R.id.recycler_view)
            until { list.findViewHolderForAdapterPosition(1) != null }
            // Line B has no message: its warning is Jean Jaurès's lift outage
            val issue = list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<ImageView>(R.id.imageView_issue)
            val icon = { issue.drawable?.let { shadowOf(it).createdFromResId } }
            until { icon() == R.drawable.access_no_elevator }
            assertEquals(R.drawable.access_no_elevator, icon())
        }
    }
}
