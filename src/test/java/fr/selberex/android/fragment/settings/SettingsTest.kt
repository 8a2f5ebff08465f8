package fr.selberex.android.fragment.settings

import fr.selberex.android.freshProcess
import android.app.Application
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.view.allViews
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import fr.selberex.android.R
import com.google.firebase.crashlytics.FirebaseCrashlytics
import fr.selberex.android.activity.home.HomeActivity
import fr.selberex.android.datasource.room.History
import fr.selberex.android.datasource.room.SelberexUserDatabase
import fr.selberex.android.extension.update
import fr.selberex.android.fragment.settings.SettingsAdapter.SettingsItems
import fr.selberex.stubs.transit.TransitServer
import java.io.File
import java.time.Duration
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The settings list, opened from the side menu's settings button, and each of its entries. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val preferences = PreferenceManager.getDefaultSharedPreferences(app)
    private val server = TransitServer().pointApp()

    @Before
    fun noTutorialNoPopUp() {
        preferences.edit().putBoolean("firstLaunch", false).putBoolean("parameters.notifications.enabled", false).commit()
    }

    @After
    fun stop() {
        server.close()
        freshProcess()
    }

    private val HomeActivity.destination
        get() = (supportFragmentManager.findFragmentById(R.id.fragment) as NavHostFragment).navController.currentDestination!!.id

    private fun until(done: () -> Boolean) {
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            if (done()) return
            Thread.sleep(50)
        }
    }

    private fun HomeActivity.click(id: Int) {
        findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Home, then the side menu's settings button. */
    private fun settings(): HomeActivity = Robolectric.buildActivity(HomeActivity::class.java).setup().get().apply {
        shadowOf(Looper.getMainLooper()).idle()
        click(R.id.button_menu_open)
        click(R.id.settingsBtn)
    }

    private fun HomeActivity.open(item: SettingsItems) {
        val list = findViewById<RecyclerView>(R.id.settings_recyclerView)
        list.scrollToPosition(item.ordinal)
        shadowOf(Looper.getMainLooper()).idle()
        list.findViewHolderForAdapterPosition(item.ordinal)!!.itemView.performClick()
        until { destination != R.id.settingsFragment }
    }

    /** Clicks the Compose node that shows [label] (its text or its description), or its clickable parent. */
    private fun HomeActivity.tap(label: String) {
        var node: SemanticsNode? = null
        until {
            node = composeNodes(window.decorView).filter { label in it.labels() }
                .firstNotNullOfOrNull { n -> generateSequence(n) { it.parent }.firstOrNull { SemanticsActions.OnClick in it.config } }
            node != null
        }
        node!!.config[SemanticsActions.OnClick].action!!()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun SemanticsNode.labels() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
        config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    private fun composeNodes(v: View): List<SemanticsNode> = when (v) {
        is ViewRootForTest -> all(v.semanticsOwner.rootSemanticsNode)
        is ViewGroup -> (0 until v.childCount).flatMap { composeNodes(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }

    @Test
    fun settingsButtonOpensTheListOfSettings() {
        val home = settings()
        assertEquals(R.id.settingsFragment, home.destination)
        assertEquals(SettingsItems.values().size, home.findViewById<RecyclerView>(R.id.settings_recyclerView).adapter!!.itemCount)
    }

    @Test
    fun contactOpensTheOperatorsContactPage() {
        settings().open(SettingsItems.SETTINGS_CONTACT)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://www.transit-operator.example/nos-plus/contact?motif=42", intent.dataString)
    }

    @Test
    fun helpReplaysTheTutorial() {
        val home = settings()
        home.open(SettingsItems.SETTINGS_HELP)
        assertEquals(R.id.tutorialFragment, home.destination)
    }

    @Test
    fun languageChoiceIsAppliedToTheApp() {
        val home = settings()
        home.open(SettingsItems.SETTINGS_LANGUAGE)
        home.tap(app.getString(R.string.language_spanish))
        assertEquals("es", preferences.getString("currentLanguage", null))
        assertEquals("es", home.resources.configuration.locales[0].language)
        // Back after a change reopens home, in the new language
        home.onBackPressedDispatcher.onBackPressed()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, intent.component!!.className)
        // in a new task, so the screens shown in the old language are gone
        assertTrue(intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }

    private fun HomeActivity.texts() = window.decorView.allViews.filterIsInstance<TextView>().map { it.text.toString() }.toList()

    @Test
    fun englishChosenShowsHomeAndSettingsInEnglishAlsoAfterARestart() {
        val home = settings()
        home.open(SettingsItems.SETTINGS_LANGUAGE)
        home.tap(app.getString(R.string.language_english))
        home.onBackPressedDispatcher.onBackPressed()
        // The home reopened in the new language: its side menu, then the settings list
        assertTrue(settings().texts().containsAll(listOf("Settings", "Language", "Alerts")))
        // A new process: the device's configuration (French here), then the program's start
        Locale.FRENCH.update(app)
        app.onCreate()
        assertTrue(settings().texts().containsAll(listOf("Settings", "Language", "Alerts")))
    }

    @Test
    fun departureTimesCanBeShownAsClockTimes() {
        val home = settings()
        home.open(SettingsItems.SETTINGS_NEXT_PASSAGES)
        assertTrue(home.findViewById<RadioButton>(R.id.relativeTimeRadioButton).isChecked)
        home.click(R.id.absoluteTimeParamRow)
        assertTrue(home.findViewById<RadioButton>(R.id.absoluteTimeRadioButton).isChecked)
        home.click(R.id.backButton)
        home.open(SettingsItems.SETTINGS_NEXT_PASSAGES)
        assertTrue(home.findViewById<RadioButton>(R.id.absoluteTimeRadioButton).isChecked)
    }

    @Test
    fun communicationSwitchTurnsCommunicationsOn() {
        val home = settings()
        home.open(SettingsItems.SETTINGS_COMM)
        home.click(R.id.switchCommunication)
        until { preferences.getBoolean("parameters.notifications.enabled", false) }
        assertTrue(preferences.getBoolean("parameters.notifications.enabled", false))
    }

    @Test
    fun performanceClearsTheCache() {
        val cached = File(app.cacheDir, "tile.png").apply { writeBytes(ByteArray(4096)) }
        val home = settings()
        home.open(SettingsItems.SETTINGS_PERFS)
        assertEquals(R.id.performanceFragment, home.destination)
        home.tap(app.getString(R.string.tile_cache_clear))
        until { !cached.exists() }
        assertFalse(cached.exists())
    }

    @Test
    fun performanceSwitchesTurnConsentAndCrashReportsOff() {
        val home = settings()
        home.open(SettingsItems.SETTINGS_PERFS)
        home.tap(app.getString(R.string.perf_label))
        home.tap(app.getString(R.string.perf_bug_label))
        assertFalse(preferences.getBoolean("fbConsent", true))
        assertFalse(FirebaseCrashlytics.getInstance().isCrashlyticsCollectionEnabled())
    }

    @Test
    fun searchHistoryCanBeTurnedOffAndCleared() {
        val history = SelberexUserDatabase.getInstance(app).historyDao()
        runBlocking { history.insert(History("stop_area:1", "stop_area", "Capitole", 43.6, 1.44)) }
        val home = settings()
        home.open(SettingsItems.SETTINGS_HISTO)
        assertEquals(R.id.historicalFragment, home.destination)
        home.click(R.id.history_toggle_switch)
        until { !preferences.getBoolean("historyActivated", true) }
        assertFalse(preferences.getBoolean("historyActivated", true))
        home.click(R.id.history_clear_button)
        until { ShadowToast.getTextOfLatestToast() == app.getString(R.string.history_cleared) }
        assertTrue(runBlocking { history.getAll() }.isEmpty())
    }

    @Test
    fun legalNoticeLeadsToLicencesAndToTheSupportMail() {
        val home = settings()
        home.open(SettingsItems.SETTINGS_LEGAL_NOTICE)
        assertEquals(R.id.legalNoticeFragment, home.destination)
        home.tap(app.getString(R.string.licences))
        assertEquals(R.id.licenceFragment, home.destination)
        home.onBackPressedDispatcher.onBackPressed()
        home.tap(app.getString(R.string.system))
        assertEquals(R.id.systemFragment, home.destination)
        // Each value stands just below its label
        val rows = home.findViewById<View>(R.id.textViewAndroidVersion).parent as ViewGroup
        for ((label, value) in listOf(R.id.textViewLabelAndroidVersion to R.id.textViewAndroidVersion, R.id.textViewLabelAppVersion to R.id.textViewAppVersion,
            R.id.textViewLabelManufacturer to R.id.textViewManufacturer, R.id.textViewLabelProduct to R.id.textViewProduct,
            R.id.textViewLabelSmartphone to R.id.textViewModel, R.id.textViewLabelSupportHCE to R.id.textViewSupportHCE))
            assertEquals(rows.indexOfChild(home.findViewById(label)) + 1, rows.indexOfChild(home.findViewById(value)))

        val send = Intent(Intent.ACTION_SEND).setType("text/plain")
        shadowOf(app.packageManager).addResolveInfoForIntent(send, ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "mail"; name = "Mail" } })
        home.click(R.id.buttonSend)
        var mail: Intent? = null
        until { mail = shadowOf(app).nextStartedActivity; mail != null }
        assertEquals("support@transit.example", mail!!.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())
        assertTrue(mail!!.getStringExtra(Intent.EXTRA_TEXT)!!.contains(app.getString(R.string.applicationVersion)))
    }
}
