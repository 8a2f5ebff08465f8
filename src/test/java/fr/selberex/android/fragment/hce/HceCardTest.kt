package fr.selberex.android.fragment.hce

import fr.selberex.android.freshProcess
import android.graphics.Rect
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.nfc.NfcAdapter
import android.nfc.NfcManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import eu.zensarel.callbacks.PhoneCard
import eu.zensarel.callbacks.sdkFreshProcess
import eu.zensarel.crypto.MasterFileStore
import eu.zensarel.sdkticketing.CallerCredentials
import eu.zensarel.sselib.services.validate
import fr.selberex.android.R
import fr.selberex.android.tap
import fr.selberex.android.activity.hce.HCEActivity
import fr.selberex.android.activity.home.HomeActivity
import fr.selberex.android.activity.splashscreen.SplashScreenActivity
import fr.selberex.android.fragment.hce.hcecard.HceCardFragment
import fr.selberex.android.fragment.wallet.WalletFragment
import fr.selberex.android.passeasy.presentation.activities.ContractsActivity
import fr.selberex.android.passeasy.presentation.models.read.ReadViewModel
import fr.selberex.android.repository.preferences.PreferencesRepository
import eu.zensarel.rceandroidlibrary.library.nfc.NfcControls
import fr.selberex.android.fragment.menu.MenuAdapter
import fr.selberex.stubs.rce.StandInCard
import fr.selberex.stubs.rce.StandInCardIsoDep
import fr.selberex.stubs.ticketing.TicketingStandIn
import fr.selberex.stubs.transit.TransitServer
import java.text.SimpleDateFormat
import java.time.Duration
import java.time.LocalDate
import java.util.Date
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNfcAdapter

/** The phone card ("Mes titres" in the side menu): its creation and the tickets it holds. */
@RunWith(RobolectricTestRunner::class)
class HceCardTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = TransitServer().pointApp()
    private val phone by lazy { PhoneCard(app, CallerCredentials()) }
    private val id = TicketingStandIn.SERVICE_ID
    /** The phone card's services on the card image. */
    private val services get() = phone.sdk.getServicesList(0, "fr", phone.credentials).serviceList.map { it.serviceId }

    @After
    fun stop() {
        server.close()
        freshProcess()
        sdkFreshProcess()
    }

    /** Tickets bought and loaded on the phone card, as the ticket flow buys them. */
    private fun buy(vararg tariffIds: String) {
        server.payment.accept = true
        for (tariff in tariffIds) check(phone.payAndLoad(id, phone.order(id, tariff)) == 0)
    }

    private fun until(done: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            if (done()) return
            Thread.sleep(100)
        }
    }

    /** From the start, the side menu's "Mes titres" opens the wallet. */
    private fun wallet(installed: Boolean, vararg tickets: String): Fragment {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("firstLaunch", false)
            .putBoolean("parameters.notifications.enabled", false).commit()
        FirebaseRemoteConfig.getInstance().remoteValues["nfc_enabled"] = "true"
        // A phone on the internet
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        until { shadowOf(splash).peekNextStartedActivity() != null }
        shadowOf(splash).nextStartedActivity // the home, started below
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("nfc_enabled" to true))
        phone
        if (installed) check(phone.install(id) == 0)
        buy(*tickets)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.findViewById<View>(R.id.button_menu_open).performClick()
        val menu = home.findViewById<RecyclerView>(R.id.menu_rv)
        until { (menu.adapter?.itemCount ?: 0) > 0 }
        val entry = (menu.adapter as MenuAdapter).items.indexOfFirst { it.label == R.string.rce_header_my_tickets }
        menu.scrollToPosition(entry)
        until { menu.findViewHolderForAdapterPosition(entry) != null }
        menu.findViewHolderForAdapterPosition(entry)!!.itemView.performClick()
        val host = home.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        var wallet: Fragment? = null
        until { wallet = host.childFragmentManager.primaryNavigationFragment; wallet is WalletFragment && wallet!!.view != null }
        return wallet!!
    }

    /** The wallet's phone card, chosen among the cards. */
    private fun phoneCard(installed: Boolean, vararg tickets: String): View {
        val wallet = wallet(installed, *tickets)
        wallet.requireView().findViewById<View>(R.id.card_hce).performClick()
        var card: Fragment? = null
        until { card = wallet.childFragmentManager.fragments.firstOrNull { it is HceCardFragment }; card?.view != null }
        return card!!.requireView()
    }

    @Test
    fun walletShowsTheChosenCard() {
        // The saved choice, the contactless card at first, shows its reading instructions with the SDK's NFC on
        val wallet = wallet(installed = true).requireView()
        until { wallet.findViewById<View>(R.id.fragment_read_title) != null }
        assertTrue(NfcControls.isNfcForSdkEnabledFor(app))
        wallet.findViewById<View>(R.id.card_hce).performClick()
        until { wallet.findViewById<View>(R.id.hce_basket_back) != null }
        assertTrue(!wallet.findViewById<View>(R.id.fragment_read_title).isShown)
        assertTrue(!NfcControls.isNfcForSdkEnabledFor(app))
        assertEquals(ReadViewModel.CardState.HceNoCurrent, PreferencesRepository(app).walletState)
    }

    @Test
    fun phoneCardCreatedFromTheWelcome() {
        val card = phoneCard(installed = false).rootView
        until { card.findViewById<View>(R.id.button_hce_enable) != null }
        card.findViewById<View>(R.id.button_hce_enable).performClick()
        // The SDK installs the card's service; the card then shows its (empty) tickets
        until { card.findViewById<View>(R.id.text_view_no_titles)?.isShown == true }
        assertEquals(listOf(id), services)
        assertEquals("Mes titres (0)", card.findViewById<TextView>(R.id.hce_tickets_title_label).text.toString())
    }

    @Test
    fun refusedInstallationShowsTheError() {
        val card = phoneCard(installed = false)
        ShadowBuild.setTags("test-keys") // a rooted phone: the SDK answers its rooted or unsecured device
        until { card.findViewById<View>(R.id.button_hce_enable) != null }
        card.findViewById<View>(R.id.button_hce_enable).performClick()
        until { card.findViewById<TextView>(R.id.rce_charge_error_fragment_title) != null }
        assertEquals("Erreur", card.findViewById<TextView>(R.id.rce_charge_error_fragment_title).text.toString())
        // with no receipt to show
        assertTrue(!card.findViewById<View>(R.id.rce_charge_loader_receipt_action).isShown)
        assertTrue(MasterFileStore.load(app)!!.getServices().isEmpty())
    }

    @Test
    fun ticketsOnThePhoneCardListed() {
        val card = phoneCard(installed = true, "10")
        until { card.findViewById<TextView>(R.id.hce_tickets_title_label)?.text?.toString() == "Mes titres (1)" }
        assertTrue(card.findViewById<View>(R.id.first_ticket).isVisible)
        // Laid out on screen across the card (the wallet gives the card the rest of its height)
        val ticket = card.findViewById<View>(R.id.first_ticket)
        assertTrue(ticket.getGlobalVisibleRect(Rect()) && ticket.width == card.width)
        assertEquals("Carnet 10 voyages", card.findViewById<View>(R.id.first_ticket).findViewById<TextView>(R.id.hce_tickets_label).text.toString())
    }

    @Test
    fun ticketInUseShowsItsCountdown() {
        server.ticketing.catalogue.first { it.tariffId == "1" }.connectionDuration = 60
        val root = phoneCard(installed = true, "1").rootView
        until { root.findViewById<View>(R.id.button_use) != null }
        // Validated at a reader just now (to the minute, as the card's event keeps it): an hour of connections
        val validated = Date(System.currentTimeMillis() / 60_000 * 60_000)
        assertEquals("9000", validate(server.ticketing, validated))
        // The SDK sends it to the servers, then tells the app the card changed (the wallet shows the phone card)
        until { server.ticketing.devices.values.single().validations == 1 }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The card's notice may come after the tap and show the phone card again: "use" is tapped again then
        val countdown = { root.findViewById<TextView>(R.id.progressbar_countdown_tv)?.takeIf { it.isShown }?.text?.toString()?.toLongOrNull() }
        until { countdown() != null || root.findViewById<View>(R.id.button_use)?.takeIf { it.isShown }?.performClick().let { false } }
        val left = (validated.time + 3_600_000 - System.currentTimeMillis()) / 60_000
        assertTrue(countdown()!! in left..left + 1)
        assertTrue((root.findViewById<View>(R.id.progressbar_countdown_tv).parent as View).findViewById<TextView>(R.id.min_label).let { it.isShown && it.text == "min" })
        val card = root.findViewById<View>(R.id.container_tutorial).parent as View
        assertEquals("Titre en cours", card.findViewById<TextView>(R.id.title).text.toString())
        assertEquals(SimpleDateFormat("dd/MM/yyyy 'à' HH:mm").format(validated), root.findViewById<TextView>(R.id.textView_validation_date).text.toString())
        val end = SimpleDateFormat("HH:mm").format(Date(validated.time + 3_600_000))
        assertEquals("Valable jusqu'à $end", root.findViewById<TextView>(R.id.textView_correspondence_remainging).text.toString())
    }

    @Test
    fun aValidationRefreshesTheCurrentTicketOnScreen() {
        server.ticketing.catalogue.first { it.tariffId == "1" }.connectionDuration = 60
        val root = phoneCard(installed = true, "1").rootView
        until { root.findViewById<View>(R.id.button_use) != null }
        root.findViewById<View>(R.id.button_use).performClick()
        until { root.findViewById<View>(R.id.container_tutorial)?.isShown == true }
        // Validated at a reader while the screen shows no ticket in use: the SDK's card-update notice refreshes it
        // (and the wallet shows the phone card, whose use button brings the current ticket back, not resumed)
        assertEquals("9000", validate(server.ticketing, Date()))
        until { root.findViewById<TextView>(R.id.textView_validation_date)?.text?.isNotEmpty() == true }
        until { root.findViewById<View>(R.id.button_use).isShown }
        root.findViewById<View>(R.id.button_use).performClick()
        until { root.findViewById<View>(R.id.textView_validation_date).isShown }
        assertTrue(root.findViewById<View>(R.id.textView_validation_date).isShown)
    }

    @Test
    @Config(qualifiers = "+w360dp-h640dp") // a phone of 360x640dp
    fun endedTicketInUseLeavesTheCurrentTicketForTheContactlessCard() {
        server.ticketing.catalogue.first { it.tariffId == "1" }.connectionDuration = 60
        // The wallet on the contactless card, its first choice
        val wallet = wallet(installed = true, "1")
        val root = wallet.requireView().rootView
        until { root.findViewById<View>(R.id.fragment_read_title)?.isShown == true }
        // Validated at a reader just now: the SDK's card-update notice shows the phone card
        assertEquals("9000", validate(server.ticketing, Date()))
        until { root.findViewById<View>(R.id.button_use)?.isShown == true }
        // Validated again with an event of two hours ago, when its connections have ended: once the card is read
        // again, no ticket is in use
        assertEquals("9000", validate(server.ticketing, Date(System.currentTimeMillis() - 7_200_000)))
        val model = ViewModelProvider(wallet)[ReadViewModel::class.java]
        until { model.inUseTariff?.inUseTariff == null }
        root.findViewById<View>(R.id.button_use).tap()
        until { root.findViewById<View>(R.id.container_tutorial)?.isShown == true }
        // Within a tick of the wallet's timer, the current ticket leaves for the contactless card
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(root.findViewById<View>(R.id.fragment_read_title).isShown)
        assertTrue(!root.findViewById<View>(R.id.container_tutorial).isShown)
    }

    @Test
    fun noTicketInUseShowsHowToValidate() {
        val root = phoneCard(installed = true, "1").rootView
        until { root.findViewById<View>(R.id.button_use) != null }
        // A while on the wallet (its timer ticks each second) before the use button, and after it
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        root.findViewById<View>(R.id.button_use).performClick()
        until { root.findViewById<View>(R.id.container_tutorial)?.isShown == true }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        val card = root.findViewById<View>(R.id.container_tutorial).parent as View
        until { card.findViewById<TextView>(R.id.title).text.isNotEmpty() }
        assertTrue(card.isShown)
        assertEquals("Comment valider", card.findViewById<TextView>(R.id.title).text.toString())
        assertEquals(null, root.findViewById<View>(R.id.progressbar_countdown_tv))
    }

    @Test
    fun cardsSwitchInAnyOrderAndEachKeepsWorking() {
        val wallet = wallet(installed = false).requireView()
        val shown = { id: Int -> wallet.findViewById<View>(id)?.isShown == true }
        // Phone card, contactless card, phone card again: its welcome still creates the card
        wallet.findViewById<View>(R.id.card_hce).performClick()
        until { shown(R.id.button_hce_enable) }
        wallet.findViewById<View>(R.id.card_rce).performClick()
        until { shown(R.id.fragment_read_title) }
        wallet.findViewById<View>(R.id.card_hce).performClick()
        until { shown(R.id.button_hce_enable) }
        wallet.findViewById<View>(R.id.button_hce_enable).performClick()
        until { shown(R.id.button_use) }
        assertEquals(listOf(id), services)
        // The current ticket, then the phone card again
        wallet.findViewById<View>(R.id.button_use).performClick()
        until { shown(R.id.container_tutorial) }
        wallet.findViewById<View>(R.id.card_hce).performClick()
        until { shown(R.id.button_use) }
        assertTrue(!shown(R.id.container_tutorial))
    }

    @Test
    fun renewButtonOpensTheSubscriptionsRenewal() {
        // A monthly pass ending in two days on the phone card
        server.ticketing.catalogue += TicketingStandIn.tariff("1001", "Pass mensuel", "Un mois", 5500, 0).apply { duration = 2; type = 3 }
        val card = phoneCard(installed = true, "1001")
        until { card.findViewById<View>(R.id.first_ticket)?.findViewById<TextView>(R.id.hce_tickets_label)?.text.toString() == "Pass mensuel" }
        val ticket = card.findViewById<View>(R.id.first_ticket)
        // Its end date on the row of its validity label (empty: the word is in the remaining count), not a line below
        assertEquals(ticket.findViewById<View>(R.id.hce_tickets_validity_label).top, ticket.findViewById<View>(R.id.hce_tickets_validity_date).top)
        // The product referential (fetched by the home at the start) says it is a subscription whose renewal is announced
        assertTrue(ticket.findViewById<View>(R.id.buttonRenew).isShown)
        ticket.findViewById<View>(R.id.buttonRenew).performClick()
        var intent: Intent? = null
        until { intent = shadowOf(app).nextStartedActivity; intent != null }
        assertEquals(HCEActivity::class.java.name, intent!!.component?.className)
        assertEquals("1001", intent!!.getStringExtra("renewProductId"))
    }

    @Test
    @Config(shadows = [StandInCardIsoDep::class])
    fun contactlessCardReadsTheCardHeld() {
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_NFC, true)
        ShadowNfcAdapter.setNfcHardwareExists(true)
        shadowOf(app).setSystemService(Context.NFC_SERVICE, NfcManager(app))
        val adapter = NfcAdapter.getDefaultAdapter(app)
        shadowOf(adapter).setEnabled(true)
        val held = StandInCard().profile(1, "Tout public", LocalDate.now().minusYears(1), LocalDate.now().plusYears(1))
        try {
            // The contactless card, the wallet's first choice, with a card held to the phone
            val wallet = wallet(installed = true)
            held.holdTo(adapter)
            var next: Intent? = null
            until { next = shadowOf(wallet.requireActivity()).nextStartedActivity; next != null }
            assertEquals(ContractsActivity::class.java.name, next!!.component?.className)
        } finally {
            held.takeAway()
        }
    }
}
