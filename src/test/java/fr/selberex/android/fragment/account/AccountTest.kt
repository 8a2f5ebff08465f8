package fr.selberex.android.fragment.account

import fr.selberex.android.freshProcess
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import android.view.Choreographer
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.core.view.allViews
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import fr.selberex.android.R
import fr.selberex.android.activity.home.HomeActivity
import fr.selberex.android.activity.home.HomeViewModel
import app.common.MapNavigationTarget
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import fr.selberex.android.activity.splashscreen.SplashScreenActivity
import fr.selberex.android.utils.Constants
import fr.selberex.stubs.transit.TransitServer
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.time.Duration
import java.time.LocalDate
import java.time.ZoneOffset
import java.util.Locale
import kotlin.coroutines.ContinuationInterceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The account: the login link's connection chooser, the Keycloak sign-in (PKCE) to the account home, the logout,
 * my personal information, the change of e-mail and of phone number, my documents, the account's deletion, my cards
 * and the link of a card, the account's favourites; the screens of the targets the program emits. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = TransitServer().pointApp()
    private val preferences = PreferenceManager.getDefaultSharedPreferences(app)
    private var current: HomeActivity? = null

    @Before
    fun start() {
        preferences.edit().putBoolean("firstLaunch", false).commit()
        // Online: Robolectric's default network has no internet capability
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        // Frames only as the clock moves, so the loading placeholders' endless animations let the looper idle
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        // Compose's main-thread dispatcher is made once per JVM with the Choreographer of that time: an earlier test's one
        // gives no frames (nor its frame left waiting), so a screen would never recompose. It gets this test's Choreographer.
        val main = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        for (it in listOf(main, main.frameClock)) it.javaClass.getDeclaredField("choreographer").apply { isAccessible = true }.set(it, Choreographer.getInstance())
        main.javaClass.getDeclaredField("scheduledFrameDispatch").apply { isAccessible = true }.set(main, false)
    }

    @After
    fun stop() {
        server.close()
        freshProcess()
    }

    private val HomeActivity.destination
        get() = (supportFragmentManager.findFragmentById(R.id.fragment) as NavHostFragment).navController.currentDestination!!.id

    /** Draws the window as a device's frame does: Compose lays out a changed part of a screen when it is drawn.
     * The host's native Bitmap gives no ALPHA_8 bitmap (null), which Compose draws a tinted vector icon into (the
     * card link's info icon): the frame is laid out, its drawing stops there. */
    private fun draw() {
        try {
            current?.window?.decorView?.takeIf { it.width > 0 }
                ?.let { it.draw(Canvas(Bitmap.createBitmap(it.width, it.height, Bitmap.Config.ARGB_8888))) }
        } catch (e: NullPointerException) {
            if (e.stackTrace.none { it.className.startsWith("androidx.compose.ui.graphics.vector.") }) throw e
        }
    }

    private fun until(done: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            draw()
            if (done()) return shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(100)
        }
    }

    /** Home opened by the login link, then "sign in" chosen. */
    private fun signInPage(intent: Intent = Intent(app, HomeActivity::class.java).putExtra("shouldOpenLogin", true)): HomeActivity {
        // Communications off, so that no pre-home pop-up covers the screens
        preferences.edit().putBoolean("parameters.notifications.enabled", false).commit()
        val home = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
        current = home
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

    /** The Compose nodes of the current home's windows (the activity and its dialogs). */
    @Suppress("UNCHECKED_CAST")
    private fun nodes(): List<SemanticsNode> {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val views = (global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<android.view.View>)
            .filter { view -> generateSequence(view.context) { (it as? android.content.ContextWrapper)?.baseContext }.any { it === current } } +
            current!!.window.decorView
        return views.distinct().flatMap { it.allViews.filterIsInstance<ViewRootForTest>().toList() }.flatMap { it.semanticsOwner.getAllSemanticsNodes(false) }
    }

    private fun SemanticsNode.says(text: String) = config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true ||
        config.getOrNull(SemanticsProperties.EditableText)?.text == text ||
        config.getOrNull(SemanticsProperties.ContentDescription)?.any { it.equals(text, ignoreCase = true) } == true

    private fun shows(text: String) = nodes().any { it.says(text) }

    /** Taps the text (or the clickable block that holds it). */
    private fun tap(text: String) {
        var node: SemanticsNode? = nodes().first { it.says(text) }
        while (node != null && SemanticsActions.OnClick !in node.config) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
    }

    private fun userInfo(): HomeActivity = signIn().also { home ->
        tap(app.getString(R.string.profile_infos))
        until { home.destination == R.id.userInfoFragment && shows(server.keycloak.email) }
    }

    @Test
    fun personalInformationShowsTheSignedInUser() {
        userInfo()
        assertTrue(shows("Dupont") || shows("Marie Dupont"))
        assertTrue(shows("01/01/1990"))
    }

    @Test
    fun personalInformationShowsTheHoldersAddressAndBank() {
        server.keycloak.address = listOf("12", "Rue de Metz", "31000", "Toulouse")
        server.keycloak.bank = "Banque du Midi" to "FR7630006000011234567890189"
        userInfo()
        until { shows("31000 Toulouse") }
        assertTrue(shows("31000 Toulouse") && shows("Banque du Midi"))
    }

    @Test
    fun theMailOpensTheChangeOfMailPage() {
        val home = userInfo()
        tap(server.keycloak.email)
        until { home.destination == R.id.changeMailFragment }
        assertEquals(R.id.changeMailFragment, home.destination)
    }

    @Test
    fun theNewPhoneNumberIsSentToTheAccount() {
        val home = userInfo()
        tap(server.keycloak.phone)
        until { home.destination == R.id.changePhoneFragment && shows(server.keycloak.phone) }
        nodes().first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("0611223344"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        tap(app.getString(R.string.validate))
        until { home.destination == R.id.userInfoFragment }
        assertEquals("0611223344", server.keycloak.phone)
    }

    private fun deletePassword(password: String) {
        val field = nodes().first { SemanticsActions.SetText in it.config }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(password))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        tap(app.getString(R.string.validate))
    }

    @Test
    fun theRightPasswordAndTheConfirmationDeleteTheAccount() {
        val home = userInfo()
        tap(app.getString(R.string.profile_delete))
        until { home.destination == R.id.anonymizeFragment }
        deletePassword(server.keycloak.password)
        until { shows(app.getString(R.string.profile_delete_confirm)) }
        tap(app.getString(R.string.profile_delete_confirm))
        until { home.destination == R.id.mapFragment }
        assertTrue(server.keycloak.deleted)
        assertNull(preferences.getString("tokenKeyCloack", null))
    }

    @Test
    fun aWrongPasswordIsRefusedAndTheAccountKept() {
        val home = userInfo()
        tap(app.getString(R.string.profile_delete))
        until { home.destination == R.id.anonymizeFragment }
        deletePassword("wrong")
        until { shows(app.getString(R.string.profile_wrong_password)) }
        assertTrue(shows(app.getString(R.string.profile_wrong_password)))
        assertFalse(shows(app.getString(R.string.profile_delete_confirm)))
        assertFalse(server.keycloak.deleted)
    }

    @Test
    fun theAccountHomeShowsTheCo2SavedAndTheClubMembership() {
        signIn()
        val co2 = server.keycloak.co2Since(LocalDate.now(ZoneOffset.UTC).withDayOfYear(1)).toFloat()
        val saved = app.getString(R.string.greenwashing_year, String.format(Locale.FRANCE, "%.1f kg", co2))
        val member = app.getString(R.string.profile_clubeo_member, "4821")
        until { shows(saved) && shows(member) } // each card is read on its own
        assertTrue(shows(saved) && shows(member))
    }

    @Test
    fun myDocumentsListsTheUsersDocuments() {
        val home = signIn()
        tap(app.getString(R.string.profile_your_files))
        until { home.destination == R.id.documentsFragment && shows("Attestation Pass annuel") }
        assertTrue(shows("2026") && shows("Attestation Pass mensuel"))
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

    /** Personal information's "Lier" (the no-card dialog of the address) opens my cards. */
    private fun myCards(home: HomeActivity) {
        tap(app.getString(R.string.profile_address))
        until { shows(app.getString(R.string.profile_need_link)) }
        tap(app.getString(R.string.profile_link))
        until { home.destination != R.id.userInfoFragment }
    }

    private fun cardNumber(number: String) {
        until { nodes().any { SemanticsActions.SetText in it.config } }
        nodes().first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(number))
        until { shows(app.getString(R.string.validate).uppercase()) }
        tap(app.getString(R.string.validate).uppercase())
    }

    /** The button that says [label] draws its word: some pixels inside it stand out from its own colour. */
    private fun drawsItsWord(label: String): Boolean {
        val box = nodes().first { it.says(label) }.boundsInWindow
        val window = current!!.window.decorView
        val screen = Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888).also { window.draw(Canvas(it)) }
        val y = box.center.y.toInt()
        val fill = screen.getPixel(box.left.toInt() + 8, y)
        return (box.left.toInt() + 8 until box.right.toInt() - 8).any { x ->
            listOf(16, 8, 0).sumOf { Math.abs((screen.getPixel(x, y) shr it and 255) - (fill shr it and 255)) } > 150
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theNoCardAndTheNoDocumentButtonsDrawTheirWords() {
        server.keycloak.cards.clear()
        server.keycloak.documents.clear()
        val home = signIn()
        tap(app.getString(R.string.profile_your_files))
        until { home.destination == R.id.documentsFragment && shows(app.getString(R.string.profile_file_question)) }
        assertTrue(drawsItsWord(app.getString(R.string.profile_file_question)))
        home.onBackPressedDispatcher.onBackPressed()
        until { home.destination == R.id.accountFragment }
        tap(app.getString(R.string.profile_infos))
        until { home.destination == R.id.userInfoFragment && shows(server.keycloak.email) }
        myCards(home)
        until { home.destination == R.id.addCardFragment && shows(app.getString(R.string.profile_associate_no_card)) }
        assertTrue(drawsItsWord(app.getString(R.string.profile_associate_no_card)))
    }

    @Test
    fun withNoCardLierLinksACardThenListsIt() {
        server.keycloak.cards.clear()
        val home = userInfo()
        myCards(home)
        until { home.destination == R.id.addCardFragment }
        cardNumber("111111111")
        until { shows("Error") }
        assertTrue(server.keycloak.cards.isEmpty())
        cardNumber("987654321")
        until { home.destination == R.id.cardsFragment && shows("Pass annuel") }
        assertTrue(shows(app.getString(R.string.profile_card_number, "987654321")) && shows("Tarif jeune"))
        assertEquals(listOf("987654321"), server.keycloak.cards)
    }

    @Test
    fun myCardsReadsTheCardAgainOnItsReturn() {
        val home = userInfo()
        myCards(home)
        until { shows("Pass mensuel") }
        // Away to the wallet (tickets for the card); meanwhile a title is loaded on the card
        tap(app.getString(R.string.buy_tickets_title))
        until { home.destination == R.id.walletFragment }
        server.keycloak.issuedCards["123456789"] = server.keycloak.issuedCards["123456789"]!! + ("Ticket 10 voyages" to "2027-01-31")
        home.onBackPressedDispatcher.onBackPressed()
        until { home.destination == R.id.cardsFragment && shows("Ticket 10 voyages") }
        assertTrue(shows("Ticket 10 voyages") && shows("Pass mensuel"))
    }

    @Test
    fun theWalletsHelpOpensItsPage() {
        val home = userInfo()
        myCards(home)
        until { shows(app.getString(R.string.buy_tickets_title)) }
        tap(app.getString(R.string.buy_tickets_title))
        until { home.destination == R.id.walletFragment && home.findViewById<android.view.View>(R.id.wallet_faq) != null }
        home.findViewById<android.view.View>(R.id.wallet_faq).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        val help = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, help.action)
        assertEquals("https://www.transit.example/FAQ?thematic=fonctionnalite-mes-titres-dans-l-appli", help.dataString)
    }

    @Test
    fun theNewFavouritesOpenFromTheAccount() {
        FirebaseRemoteConfig.getInstance().apply { remoteValues["new_favorite"] = "true"; fetch(0); activate() }
        val home = signIn()
        tap(app.getString(R.string.my_favorites_menu))
        until { home.destination == R.id.favoriteFragment }
        assertEquals(R.id.favoriteFragment, home.destination)
    }

    @Test
    fun eachTargetTheProgramEmitsOpensItsScreen() {
        preferences.edit().putBoolean("parameters.notifications.enabled", false).commit()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        current = home
        val model = ViewModelProvider(home)[HomeViewModel::class.java]
        until { home.destination == R.id.mapFragment }
        for ((target, screen) in listOf(MapNavigationTarget.Connection() to R.id.connectionFragment, MapNavigationTarget.Default() to R.id.mapFragment,
            MapNavigationTarget.Favorites() to R.id.favoriteFragment, MapNavigationTarget.Reset() to R.id.mapFragment,
            MapNavigationTarget.Favorites() to R.id.favoriteFragment, MapNavigationTarget.Map() to R.id.mapFragment)) {
            model.navigate(target)
            until { home.destination == screen }
            assertEquals(screen, home.destination)
        }
    }
}
