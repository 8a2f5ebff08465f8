package fr.selberex.android.activity.splashscreen

import fr.selberex.android.freshProcess
import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.UserManager
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import fr.selberex.android.R
import fr.selberex.android.activity.home.HomeActivity
import fr.selberex.android.repository.authorisation_access.AuthorisationAccessRepository
import fr.selberex.stubs.transit.TransitServer
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The program's start: the launcher's splash leads to the home map, a too old version stops at the update dialog, the login link asks home for sign-in; a locked user is refused. */
@RunWith(RobolectricTestRunner::class)
class SplashScreenActivityTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = TransitServer().pointApp()

    @After
    fun stop() {
        server.close()
        freshProcess()
    }

    /** Runs the splash as started by [intent] past its one-second timer; returns the activity it starts. */
    private fun splash(intent: Intent): Intent? {
        Robolectric.buildActivity(SplashScreenActivity::class.java, intent).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun launcherLeadsToTheHomeMapWithTheWorksScheduled() {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("firstLaunch", false).commit()
        val next = splash(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)!!
        assertEquals(HomeActivity::class.java.name, next.component!!.className)
        assertFalse(next.hasExtra("shouldOpenLogin"))

        val home = Robolectric.buildActivity(HomeActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val host = home.supportFragmentManager.findFragmentById(R.id.fragment) as NavHostFragment
        assertEquals(R.id.mapFragment, host.navController.currentDestination!!.id)

        val works = WorkManager.getInstance(app)
        assertEquals(1, works.getWorkInfosForUniqueWork("UpdateDataWorker").get().size)
        assertEquals(1, works.getWorkInfosForUniqueWork("ImportLinesWorker").get().size)
    }

    @Test
    fun aTooOldVersionStopsAtTheUpdateDialog() {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("minVersion", "9.0.0").commit()

        assertNull(splash(Intent(app, SplashScreenActivity::class.java)))
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertEquals(app.getString(R.string.update_button_title), dialog.getButton(DialogInterface.BUTTON_POSITIVE).text.toString())
    }

    @Test
    fun theInstalledVersionAsMinimumLeadsHome() {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("minVersion", "3.0.0").commit()
        val next = splash(Intent(app, SplashScreenActivity::class.java))!!
        assertEquals(HomeActivity::class.java.name, next.component!!.className)
    }

    @Test
    fun aMinimumWithATwoDigitMinorStopsAtTheUpdateDialog() {
        // Installed 3.0.0: its minor 0 is older than 10
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("minVersion", "3.10.0").commit()
        assertNull(splash(Intent(app, SplashScreenActivity::class.java)))
        assertTrue((ShadowDialog.getLatestDialog() as AlertDialog).isShowing)
    }

    @Test
    fun theLoginLinkAsksHomeForSignIn() {
        val next = splash(Intent(Intent.ACTION_VIEW, Uri.parse("selberex://login")))!!
        assertEquals(HomeActivity::class.java.name, next.component!!.className)
        assertTrue(next.getBooleanExtra("shouldOpenLogin", false))
    }

    @Test
    fun accessIsDeniedWhileTheUserIsLocked() {
        val access = AuthorisationAccessRepository(app)
        assertFalse(access.isAccessDenied())
        shadowOf(app.getSystemService(UserManager::class.java)).setUserUnlocked(false)
        assertTrue(access.isAccessDenied())
    }
}
