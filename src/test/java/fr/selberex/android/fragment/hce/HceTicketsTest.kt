package fr.selberex.android.fragment.hce

import fr.selberex.android.freshProcess
import android.graphics.Rect
import android.Manifest
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import eu.zensarel.callbacks.PhoneCard
import eu.zensarel.callbacks.sdkFreshProcess
import eu.zensarel.sdkticketing.CallerCredentials
import fr.selberex.android.R
import fr.selberex.android.activity.hce.HCEActivity
import fr.selberex.android.activity.home.HomeActivity
import fr.selberex.android.activity.splashscreen.SplashScreenActivity
import fr.selberex.android.fragment.hce.buyTicketsHCE.TariffCellVM
import fr.selberex.android.fragment.hce.buyTicketsHCE.TariffSectionCellVM
import fr.selberex.android.fragment.hce.buyTicketsHCE.TitlesAdapter
import fr.selberex.android.fragment.menu.MenuAdapter
import fr.selberex.stubs.pdf.StandInPdfDocument
import fr.selberex.stubs.ticketing.TicketingStandIn
import fr.selberex.stubs.transit.TransitServer
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowEnvironment

/** Tickets on the phone: the ticket flow (HCEActivity) from the side menu, buy a ticket. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StandInPdfDocument::class])
class HceTicketsTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = TransitServer().pointApp()
    private val ticketing = server.ticketing.apply {
        catalogue += TicketingStandIn.tariff("99", "Ancien titre", "", 100, 1).apply { available = false }
    }
    /** The phone card, created as the card's welcome creates it */
    private val phone = PhoneCard(app, CallerCredentials()).apply { check(install(TicketingStandIn.SERVICE_ID) == 0) }
    private val loaded get() = phone.sdk.getLoadedTariffList(TicketingStandIn.SERVICE_ID, "fr", phone.credentials).loadedTariffList.map { it.tariff?.id }

    private lateinit var home: ActivityController<HomeActivity>

    @After
    fun stop() {
        server.close()
        freshProcess()
        sdkFreshProcess()
    }

    private fun until(done: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            if (done()) return
            Thread.sleep(100)
        }
    }

    /** From the start, the side menu's "Mes titres" opens the wallet, whose phone card's "recharge" opens the ticket flow. */
    private fun ticketFlow(): HCEActivity {
        val preferences = PreferenceManager.getDefaultSharedPreferences(app)
        preferences.edit().putBoolean("firstLaunch", false).putBoolean("parameters.notifications.enabled", false).commit()
        // The side menu's ticket entry follows the "nfc_enabled" remote flag, which the start fetches
        // (a default set here could be replaced by the start's own defaults, loaded in the background)
        FirebaseRemoteConfig.getInstance().remoteValues["nfc_enabled"] = "true"
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        until { shadowOf(splash).peekNextStartedActivity() != null }
        // and as a default too, should the start not have activated the fetched values before the menu reads them
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("nfc_enabled" to true))
        home = Robolectric.buildActivity(HomeActivity::class.java).setup()
        val home = home.get()
        home.findViewById<View>(R.id.button_menu_open).performClick()
        val menu = home.findViewById<RecyclerView>(R.id.menu_rv)
        until { (menu.adapter?.itemCount ?: 0) > 0 }
        val entry = (menu.adapter as MenuAdapter).items.indexOfFirst { it.label == R.string.rce_header_my_tickets }
        menu.scrollToPosition(entry)
        until { menu.findViewHolderForAdapterPosition(entry) != null }
        menu.findViewHolderForAdapterPosition(entry)!!.itemView.performClick()
        until { home.findViewById<View>(R.id.card_hce) != null }
        home.findViewById<View>(R.id.card_hce).performClick()
        until { home.findViewById<View>(R.id.button_recharge) != null }
        home.findViewById<View>(R.id.button_recharge).performClick()
        until { shadowOf(home).peekNextStartedActivity() != null }
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(HCEActivity::class.java.name, intent.component?.className)
        this.home.pause() // under the ticket flow
        return Robolectric.buildActivity(HCEActivity::class.java, intent).setup().get()
    }

    private val HCEActivity.navHost get() = supportFragmentManager.findFragmentById(R.id.fragment) as NavHostFragment
    private val HCEActivity.destination get() = navHost.navController.currentDestination?.id

    /** Takes the ten-trip book to the basket and pays it in the PSP's page, which returns to the shop. */
    private fun payTenTrips(): Fragment {
        val flow = ticketFlow()
        val list = flow.findViewById<RecyclerView>(R.id.recyclerView)
        until { list.childCount > 0 && (0 until list.childCount).any { list.getChildAt(it).findViewById<TextView>(R.id.titleLabel)?.text?.toString() == "Carnet 10 voyages" } }
        (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<TextView>(R.id.titleLabel)?.text?.toString() == "Carnet 10 voyages" }.performClick()
        until { flow.destination == R.id.basketHCE }
        val pay = flow.findViewById<View>(R.id.hce_basket_payment_btn)
        assertFalse(pay.isEnabled) // the terms must be accepted first
        assertTrue(flow.findViewById<View>(R.id.hce_basket_checkbox).getGlobalVisibleRect(Rect()))
        flow.findViewById<View>(R.id.hce_basket_checkbox).performClick()
        until { pay.isEnabled }
        pay.performClick()
        until { flow.destination == R.id.payment_hce }
        val payment = flow.navHost.childFragmentManager.primaryNavigationFragment!!
        val webView = { payment.view?.findViewById<WebView>(R.id.basket_wv) }
        until { webView()?.let { shadowOf(it).lastLoadedUrl } != null }
        assertTrue(shadowOf(webView()!!).lastLoadedUrl.startsWith("https://psp.example/checkout"))
        // The PSP's page sends the browser back to the shop with the card entered
        val back = object : WebResourceRequest {
            override fun getUrl() = Uri.parse("https://www.myshop.com/payment?orderID=T1")
            override fun isForMainFrame() = true
            override fun isRedirect() = true
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        shadowOf(webView()!!).webViewClient.shouldOverrideUrlLoading(webView(), back)
        // The payment's outcome: its success or its error screen
        val outcome = { payment.childFragmentManager.fragments.lastOrNull()?.takeIf { f -> listOf(R.id.hce_transaction, R.id.hce_payment_state_error).any { f.view?.findViewById<View>(it) != null } } }
        until { outcome() != null }
        return outcome()!!
    }

    @Test
    fun refusedPaymentShowsTheErrorAndLoadsNoTicket() {
        val state = payTenTrips()
        until { state.view?.findViewById<TextView>(R.id.hce_payment_state_error)?.text?.isNotEmpty() == true }
        assertEquals("Paiement refusé", state.requireView().findViewById<TextView>(R.id.hce_payment_state_error).text.toString())
        assertTrue(loaded.isEmpty())
    }

    @Test
    fun paidTicketLoadedOnThePhoneCardAndListed() {
        server.payment.accept = true
        val state = payTenTrips()
        until { state.view?.findViewById<TextView>(R.id.hce_transaction)?.text?.isNotEmpty() == true }
        assertEquals("T1", state.requireView().findViewById<TextView>(R.id.hce_transaction).text.toString())
        assertEquals(listOf("10"), loaded)
        // Its end closes the flow; back on the wallet, the phone card lists the ticket bought
        state.requireView().findViewById<View>(R.id.hce_payment_btn_finish).performClick()
        until { state.requireActivity().isFinishing }
        val card = home.resume().get().findViewById<View>(R.id.first_ticket)
        until { card.isShown }
        assertEquals("Mes titres (1)", home.get().findViewById<TextView>(R.id.hce_tickets_title_label).text.toString())
        assertEquals("Carnet 10 voyages", card.findViewById<TextView>(R.id.hce_tickets_label).text.toString())
    }

    @Test
    fun paidPurchaseShownInTheHistory() {
        server.payment.accept = true
        payTenTrips()
        until { ticketing.orders.values.any { it.loaded } }
        // The phone card's history menu opens the flow on the purchase history
        val history = Robolectric.buildActivity(HCEActivity::class.java, Intent(app, HCEActivity::class.java).putExtra("showHistory", true)).setup().get()
        assertEquals(R.id.hcePurchaseHistoryFragment, history.destination)
        val list = history.findViewById<RecyclerView>(R.id.recyclerView)
        until { list.childCount > 1 }
        assertEquals("Carnet 10 voyages", list.getChildAt(1).findViewById<TextView>(R.id.textView_label).text.toString())
        // Its receipt opens as a PDF
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath())
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        list.getChildAt(1).performClick()
        until { shadowOf(history).peekNextStartedActivity() != null }
        val pdf = shadowOf(history).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        val text = app.contentResolver.openInputStream(pdf.data!!)!!.use { String(it.readBytes(), charset("windows-1252")) }
        assertTrue(text.startsWith("%PDF") && "(Carnet 10 voyages)" in text)
    }

    @Test
    fun renewalShowsTheTicketToRenewFirst() {
        // A ticket's renew button opens the flow with its tariff
        val flow = Robolectric.buildActivity(HCEActivity::class.java, Intent(app, HCEActivity::class.java).putExtra("renewProductId", "10")).setup().get()
        val list = flow.findViewById<RecyclerView>(R.id.recyclerView)
        until { (list.adapter as TitlesAdapter).items.isNotEmpty() }
        // Under "my subscription"
        assertEquals(R.string.my_subsciption, ((list.adapter as TitlesAdapter).items.first() as TariffSectionCellVM).res)
        assertEquals("10", (list.adapter as TitlesAdapter).items.filterIsInstance<TariffCellVM>().first().id)
    }

    @Test
    fun freeCouponLoadsItsTicketWithoutPayment() {
        ticketing.coupons["GRATUIT"] = "1" to 0
        // The phone card's coupon link opens the flow on the coupon form
        val flow = Robolectric.buildActivity(HCEActivity::class.java, Intent(app, HCEActivity::class.java).putExtra("showCoupon", true)).setup().get()
        assertEquals(R.id.addCouponFragment, flow.destination)
        flow.findViewById<EditText>(R.id.hce_coupon_edit).setText("FAUX")
        val use = flow.findViewById<TextView>(R.id.use_coupon_btn)
        until { use.isEnabled }
        use.performClick()
        until { flow.findViewById<View>(R.id.container_error).isVisible }
        flow.findViewById<EditText>(R.id.hce_coupon_edit).setText("GRATUIT")
        until { use.isEnabled }
        use.performClick()
        until { flow.findViewById<View>(R.id.hce_coupon_info).isVisible }
        assertEquals("Ticket 1 voyage", flow.findViewById<TextView>(R.id.textView_title).text.toString())
        flow.findViewById<View>(R.id.validate_coupon_btn).performClick()
        until { ticketing.orders.values.any { it.loaded } }
        assertEquals(listOf("1"), loaded)
    }

    @Test
    fun availableTicketsListedAndOneTakenToTheBasket() {
        val flow = ticketFlow()
        val list = flow.findViewById<RecyclerView>(R.id.recyclerView)
        val tariffs = { (list.adapter as TitlesAdapter).items.filterIsInstance<TariffCellVM>() }
        until { tariffs().isNotEmpty() && list.childCount > 0 }
        // Only the tariffs on sale
        assertEquals(listOf("1", "10"), tariffs().mapNotNull { it.id }.sorted())
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.titleLabel)?.text?.toString() == "Carnet 10 voyages" }
        assertEquals("14,90€", row.findViewById<TextView>(R.id.textViewPrice).text.toString())

        row.performClick()
        until { flow.destination == R.id.basketHCE }
        assertEquals("Carnet 10 voyages - 14,90€", flow.findViewById<TextView>(R.id.hce_payment_details_label).text.toString())
    }
}
