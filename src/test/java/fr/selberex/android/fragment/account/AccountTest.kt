package fr.selberex.android.fragment.account

import android.app.Application
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.allViews
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import fr.selberex.android.R
import fr.selberex.android.activity.home.HomeActivity
import fr.selberex.android.activity.splashscreen.SplashScreenActivity
import fr.selberex.android.utils.Constants
import fr.selberex.stubs.transit.TransitServer
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The account: the login link's connection chooser, the Keycloak sign-in (PKCE) to the account home, the logout. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = TransitServer().pointApp()
    private val preferences = PreferenceManager.getDefaultSharedPreferences(app)

    @Before
    fun start() {
        preferences.edit().putBoolean("firstLaunch", false).commit()
        // Online: Robolectric's default network has no internet capability
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
    }

    @After
    fun stop() = server.close()

    private val HomeActivity.destination
        get() = (supportFragmentManager.findFragmentById(R.id.fragment) as NavHostFragment).navController.currentDestination!!.id

    private fun until(done: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            if (done()) return shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }
    }

    /** Home opened by the login link, then "sign in" chosen. */
    private fun signInPage(intent: Intent = Intent(app, HomeActivity::class.java).putExtra("shouldOpenLogin", true)): HomeActivity {
        // Communications off, so that no pre-home pop-up covers the screens
        preferences.edit().putBoolean("parameters.notifications.enabled", false).commit()
        val home = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
        until { home.destination == R.id.connectionFragment }
        home.findViewById<android.view.View>(R.id.button_signin).performClick()
        until { home.destination == R.id.signInFragment }
        return home
    }

    /** What the web view's browser does: posts the login form of the page it was given; returns the redirect. */
    private fun login(page: Uri, password: String): String? {
        assertTrue(URL(Constants.url(page.toString())).readText().contains("<form"))
        val fields = mapOf("username" to server.keycloak.email, "password" to password) +
            listOf("redirect_uri", "state", "code_challenge").associateWith { page.getQueryParameter(it)!! }
        val connection = URL("${server.url}/auth/realms/ceic/login-actions/authenticate").openConnection() as HttpURLConnection
        connection.instanceFollowRedirects = false
        connection.doOutput = true
        connection.outputStream.write(fields.entries.joinToString("&") { "${it.key}=${URLEncoder.encode(it.value, "UTF-8")}" }.toByteArray())
        return connection.getHeaderField("Location").also { connection.responseCode }
    }

    private fun signIn(): HomeActivity {
        val home = signInPage()
        val web = home.findViewById<WebView>(R.id.webView)
        val page = Uri.parse(shadowOf(web).lastLoadedUrl)
        assertEquals("S256", page.getQueryParameter("code_challenge_method"))
        assertNull(login(page, "wrong")) // refused: the page again, no redirect
        val redirect = login(page, server.keycloak.password)!!
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, object : WebResourceRequest {
            override fun getUrl() = Uri.parse(redirect)
            override fun isForMainFrame() = true
            override fun isRedirect() = true
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })
        until { home.destination == R.id.accountFragment }
        return home
    }

    @Test
    fun theLoginLinkOpensTheConnectionChooser() {
        Robolectric.buildActivity(SplashScreenActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("selberex://login"))).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(R.id.signInFragment, signInPage(shadowOf(app).nextStartedActivity).destination)
    }

    @Test
    fun signInExchangesTheRedirectCodeForTheSession() {
        assertEquals(R.id.accountFragment, signIn().destination)
        assertTrue(preferences.getString("tokenKeyCloack", null) in server.keycloak.sessions.values)
    }

    @Test
    fun logoutEndsTheSession() {
        val home = signIn()
        home.window.decorView.allViews.filterIsInstance<ViewRootForTest>()
            .flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }
            .first { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == app.getString(R.string.logout) } == true }
            .config[SemanticsActions.OnClick].action!!.invoke()
        until { home.destination == R.id.logoutFragment }
        home.findViewById<android.view.View>(R.id.logout_validate).performClick()
        until { home.destination == R.id.mapFragment }
        assertEquals(R.id.mapFragment, home.destination)
        assertNull(preferences.getString("tokenKeyCloack", null))
        assertTrue(server.keycloak.sessions.isEmpty())
    }
}
