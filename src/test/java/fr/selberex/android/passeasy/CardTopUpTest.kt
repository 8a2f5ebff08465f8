package fr.selberex.android.passeasy

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.nfc.NfcAdapter
import android.nfc.NfcManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import fr.selberex.android.R
import fr.selberex.android.activity.home.HomeActivity
import fr.selberex.android.activity.splashscreen.SplashScreenActivity
import fr.selberex.android.passeasy.presentation.activities.ContractsActivity
import fr.selberex.android.passeasy.presentation.activities.DeviceIncompatibleActivity
import fr.selberex.android.passeasy.presentation.activities.ReadActivity
import fr.selberex.android.passeasy.presentation.start.RCELauncher
import fr.selberex.stubs.rce.StandInCard
import fr.selberex.stubs.rce.StandInCardIsoDep
import fr.selberex.stubs.transit.TransitServer
import java.time.Duration
import java.time.LocalDate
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
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNfcAdapter

/** Top-up of the contactless card (RCE), from the buy button of a journey on the map. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StandInCardIsoDep::class])
class CardTopUpTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = TransitServer().pointApp()
    private val today = LocalDate.now()
    private val card = StandInCard()
        .profile(1, "Étudiant", today.minusYears(1), today.plusYears(1))
        .profile(2, "Senior", today.minusYears(3), today.minusYears(1))
        .contract(1001, "Pass mensuel", today.minusDays(5), today.plusDays(60))
        .contract(1002, "Carnet 10 voyages", today.minusYears(2), today.minusYears(1))

    @After
    fun stop() {
        card.takeAway()
        server.close()
    }

    private fun until(done: () -> Boolean) {
        repeat(150) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(100)
        }
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun Activity.texts() = texts(window.decorView)

    /** The activity [from] starts next, created. */
    private fun <T : Activity> next(from: Activity, type: Class<T>): T {
        var intent = shadowOf(from).nextStartedActivity
        until { intent != null || run { intent = shadowOf(from).nextStartedActivity; intent != null } }
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** The map as the program starts it, then the journey's buy button (RCELauncher). */
    private fun buy(nfc: Boolean): HomeActivity {
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_NFC, nfc)
        ShadowNfcAdapter.setNfcHardwareExists(nfc)
        // The phone's NFC service, as the device with (or without) its NFC chip gives it.
        if (nfc) shadowOf(app).setSystemService(Context.NFC_SERVICE, NfcManager(app))
        // A phone on the internet.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("firstLaunch", false).commit()
        val home = next(Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get(), HomeActivity::class.java)
        RCELauncher.launch(home)
        return home
    }

    private fun readCard(): ContractsActivity {
        val home = buy(nfc = true)
        val adapter = NfcAdapter.getDefaultAdapter(app)
        shadowOf(adapter).setEnabled(true)
        val read = next(home, ReadActivity::class.java)
        card.holdTo(adapter)
        return next(read, ContractsActivity::class.java)
    }

    @Test
    fun aPhoneWithoutNfcIsTurnedAway() {
        next(buy(nfc = false), DeviceIncompatibleActivity::class.java)
    }

    @Test
    fun theCardReadOverNfcShowsItsValidContractsAndRights() {
        val contracts = readCard()
        // One valid contract (the expired one is kept apart) and the valid right only.
        until { " (1)" in contracts.texts() }
        assertTrue("Étudiant" in contracts.texts())
        assertFalse(contracts.texts().any { "Senior" in it })
        assertEquals(card.serialNumber, contracts.findViewById<TextView>(R.id.activity_rce_contracts_card_id).text.toString())
    }
}
