package fr.selberex.android.fragment.tad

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
import org.robolectric.shadows.ShadowDialog

/** On-demand transport: a journey on the TAD line, its booking form from the steps' banner, login and booking. */
@RunWith(RobolectricTestRunner::class)
class TadTest {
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

    /** Plans Université -> Vieille-Toulouse (TAD 106), opens its steps and taps their banner: the booking form. */
    private lateinit var banner: View

    private fun tadForm(): View {
        val preferences = PreferenceManager.getDefaultSharedPreferences(app)
        preferences.edit().putBoolean("firstLaunch", false).commit()
        Robolectric.buildActivity(SplashScreenActivity::class.java).setup()
        until { runBlocking { StopPointLocalDataSource(app).getAll().first() }.isNotEmpty() }
        preferences.edit().putBoolean("parameters.notifications.enabled", false).commit()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        until { home.destination == R.id.mapFragment }
        home.findViewById<View>(R.id.journey_button).performClick()
        until { home.destination == R.id.journeyFormFragment }
        home.pick(R.id.searchFromClickable, "univ", "Université Paul Sabatier")
        home.pick(R.id.searchToClickable, "vieille", "Vieille-Toulouse")
        home.findViewById<View>(R.id.button_send).performClick()
        until { home.destination == R.id.mapFragment && home.findViewById<View>(R.id.hit_box_expand) != null }
        home.findViewById<View>(R.id.hit_box_expand).performClick()
        banner = home.findViewById(R.id.special_journey_layout)
        until { banner.visibility == View.VISIBLE }
        banner.performClick()
        val form = home.findViewById<View>(R.id.tad_fragment_layout)
        until { form.visibility == View.VISIBLE }
        return form
    }

    private fun View.send(password: String): String {
        findViewById<EditText>(R.id.editLogin).setText("marie.dupont@mail.example")
        findViewById<EditText>(R.id.editPassword).setText(password)
        until { findViewById<View>(R.id.button_send).isEnabled }
        val before = ShadowDialog.getLatestDialog()
        findViewById<View>(R.id.button_send).performClick()
        val message = { ShadowDialog.getLatestDialog()?.takeIf { it !== before }?.findViewById<TextView>(R.id.textMessage)?.text?.toString() }
        until { message() != null }
        return message()!!
    }

    @Test
    fun journeyOnTheTadLineIsBookedFromItsBannerOnce() {
        val form = tadForm()
        val login = form.findViewById<View>(R.id.editLogin)
        until { login.height > 0 }
        assertTrue(login.isShown && login.height > 0) // the form opens laid out, not blank
        form.findViewById<View>(R.id.plusTAD).performClick()
        until { form.findViewById<TextView>(R.id.passengerTADInput).text.toString() == "2" }
        assertEquals(app.getString(R.string.journey_tad_booking_success), form.send("secret"))
        until { form.visibility == View.GONE }
        assertEquals(View.GONE, form.visibility)
        assertEquals(listOf("TAD106" to 2), server.tad.bookings.map { it.line to it.passengers })

        banner.performClick() // the same run again: refused
        until { form.visibility == View.VISIBLE }
        assertEquals(app.getString(R.string.journey_tad_booking_similar_booking), form.send("secret"))
        assertEquals(1, server.tad.bookings.size)
    }

    @Test
    fun wrongLoginIsRefusedAndTheFormStaysOpen() {
        val form = tadForm()
        assertEquals(app.getString(R.string.journey_tad_booking_bad_credential), form.send("wrong"))
        assertEquals(View.VISIBLE, form.visibility)
        assertEquals(0, server.tad.bookings.size)
    }
}
