package fr.selberex.android.fragment.journeysteps

import fr.selberex.android.freshProcess
import android.app.Application
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import fr.selberex.android.R
import fr.selberex.android.activity.home.HomeActivity
import fr.selberex.android.activity.splashscreen.SplashScreenActivity
import fr.selberex.android.datasource.StopPointLocalDataSource
import fr.selberex.stubs.transit.TransitServer
import java.time.Duration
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
import org.robolectric.annotation.Config

/** Journey results: the steps' banner tells a journey that a current traffic message disrupts. */
@RunWith(RobolectricTestRunner::class)
class JourneyStepsTest {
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

    private fun HomeActivity.pick(field: Int, text: String, label: String) {
        findViewById<View>(field).performClick()
        until { destination == R.id.searchFragment }
        findViewById<EditText>(R.id.searchEditText).setText(text)
        val list = findViewById<RecyclerView>(R.id.recyclerView)
        val row = { (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.contentDescription == label } }
        until { row() != null }
        row()!!.performClick()
        until { destination == R.id.journeyFormFragment }
    }

    /** The steps of the journey planned from [from] to [to], from the map's journey button. */
    private fun steps(from: Pair<String, String>, to: Pair<String, String>): HomeActivity {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        until { home.destination == R.id.mapFragment }
        home.findViewById<View>(R.id.journey_button).performClick()
        until { home.destination == R.id.journeyFormFragment }
        home.pick(R.id.searchFromClickable, from.first, from.second)
        home.pick(R.id.searchToClickable, to.first, to.second)
        home.findViewById<View>(R.id.button_send).performClick()
        until { home.destination == R.id.mapFragment && home.findViewById<View>(R.id.hit_box_expand) != null }
        home.findViewById<View>(R.id.hit_box_expand).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return home
    }

    @Test
    @Config(qualifiers = "+w360dp-h800dp") // a phone of today's size: the journey's header leaves its steps room
    fun onlyAJourneyOnADisruptedLineSaysSo() {
        val preferences = PreferenceManager.getDefaultSharedPreferences(app)
        preferences.edit().putBoolean("firstLaunch", false).commit()
        Robolectric.buildActivity(SplashScreenActivity::class.java).setup()
        until { runBlocking { StopPointLocalDataSource(app).getAll().first() }.isNotEmpty() }
        preferences.edit().putBoolean("parameters.notifications.enabled", false).commit()

        // Metro A: its message "Métro A ralenti" is in force
        val disrupted = steps("capi" to "Capitole", "basso" to "Basso Cambo").findViewById<TextView>(R.id.special_journey_description)
        // On screen under the journey's header (its expand hit box, a plain view, once took the rest of the screen)
        until { disrupted.text.isNotEmpty() && disrupted.getGlobalVisibleRect(Rect()) }
        assertEquals("Ce trajet est perturbé", disrupted.text.toString())
        assertTrue(disrupted.getGlobalVisibleRect(Rect()))

        // Metro B: no message, no banner
        val plain = steps("jean" to "Jean Jaurès", "border" to "Borderouge").findViewById<View>(R.id.special_journey_layout)
        until { plain.visibility == View.GONE }
        assertEquals(View.GONE, plain.visibility)
    }
}
