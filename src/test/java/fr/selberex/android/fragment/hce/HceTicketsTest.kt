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
import android.view.ViewGroup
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
import fr.selberex.android.fragment.hce.buyTicketsHCE.BuyContractCellVM
import fr.selberex.android.fragment.hce.buyTicketsHCE.TariffCellVM
import fr.selberex.android.fragment.hce.buyTicketsHCE.TariffSectionCellVM
import fr.selberex.android.fragment.hce.buyTicketsHCE.TitlesAdapter
import fr.selberex.android.fragment.menu.MenuAdapter
import fr.selberex.stubs.pdf.StandInPdfDocument
import fr.selberex.stubs.ticketing.TicketingStandIn
import fr.selberex.stubs.transit.TransitServer
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import java.util.Locale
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
        return payInBasket(flow)
    }

    /** Pays the basket's order in the PSP's page, which returns to the shop; the payment's outcome. */
    private fun payInBasket(flow: HCEActivity): Fragment {
        until { flow.findViewById<View>(R.id.hce_basket_payment_btn) != null }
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
        assertTrue(state.requireView().findViewById<TextView>(R.id.hce_payment_state_success).let { it.isShown && it.text == "Paiement réussi" })
        assertEquals(listOf("10"), loaded)
        // Its end closes the flow; back on the wallet, the phone card lists the ticket bought
        state.requireView().findViewById<View>(R.id.hce_payment_btn_finish).performClick()
        until { state.requireActivity().isFinishing }
        val card = home.resume().get().findViewById<View>(R.id.first_ticket)
        until { card.isShown }
        assertEquals("Mes titres (1)", home.get().findViewById<TextView>(R.id.hce_tickets_title_label).text.toString())
        assertEquals("Carnet 10 voyages", card.findViewById<TextView>(R.id.hce_tickets_label).text.toString())
        assertTrue(card.findViewById<TextView>(R.id.hce_tickets_purchase_label).let { it.isShown && it.text == "Acheté le" })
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
        // Under its month, with its date (the SDK keeps the purchase date as Date().toString())
        val today = Date()
        assertEquals(SimpleDateFormat("MMMM yyyy", Locale.FRENCH).format(today), list.getChildAt(0).findViewById<TextView>(R.id.subtitle_valid).text.toString().lowercase())
        assertTrue(list.getChildAt(1).findViewById<TextView>(R.id.textView_purchase_date).text.startsWith(SimpleDateFormat("dd/MM/yyyy").format(today)))
        // Its receipt opens as a PDF
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath())
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        list.getChildAt(1).performClick()
        until { shadowOf(history).peekNextStartedActivity() != null }
        val pdf = shadowOf(history).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        val text = app.contentResolver.openInputStream(pdf.data!!)!!.use { String(it.readBytes(), charset("windows-1252")) }
        assertTrue(text.startsWith("%PDF") && "(Carnet 10 voyages)" in text)
        // Its labels, and no empty name
        assertTrue("(Total TTC)" in text && "(Moyen de paiement)" in text && "null" !in text)
    }

    @Test
    fun couponPurchasePaidAtItsDiscountedPrice() {
        ticketing.coupons["MOITIE"] = "10" to 745
        server.payment.accept = true
        val flow = Robolectric.buildActivity(HCEActivity::class.java, Intent(app, HCEActivity::class.java).putExtra("showCoupon", true)).setup().get()
        flow.findViewById<EditText>(R.id.hce_coupon_edit).setText("MOITIE")
        val use = flow.findViewById<TextView>(R.id.use_coupon_btn)
        until { use.isEnabled }
        use.performClick()
        until { flow.findViewById<TextView>(R.id.textView_title).text.toString() == "Carnet 10 voyages" }
        flow.findViewById<View>(R.id.validate_coupon_btn).performClick()
        until { flow.destination == R.id.basketHCE }
        val state = payInBasket(flow)
        until { state.view?.findViewById<TextView>(R.id.hce_transaction)?.text?.isNotEmpty() == true }
        assertEquals("7,45€", state.requireView().findViewById<TextView>(R.id.hce_payment_price).text.toString())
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
    fun couponErrorShownAfterComingBackFromTheBasket() {
        ticketing.coupons["MOITIE"] = "10" to 745
        val flow = Robolectric.buildActivity(HCEActivity::class.java, Intent(app, HCEActivity::class.java).putExtra("showCoupon", true)).setup().get()
        val use = { flow.findViewById<TextView>(R.id.use_coupon_btn) }
        flow.findViewById<EditText>(R.id.hce_coupon_edit).setText("MOITIE")
        until { use().isEnabled }
        use().performClick()
        until { flow.findViewById<TextView>(R.id.textView_title).text.toString() == "Carnet 10 voyages" }
        flow.findViewById<View>(R.id.validate_coupon_btn).performClick()
        until { flow.findViewById<View>(R.id.hce_basket_back) != null }
        flow.findViewById<View>(R.id.hce_basket_back).performClick()
        until { flow.destination == R.id.addCouponFragment && flow.findViewById<View>(R.id.hce_basket_back) == null }
        flow.findViewById<EditText>(R.id.hce_coupon_edit).setText("FAUX")
        until { use().isEnabled }
        use().performClick()
        // The error is shown in the coupon form's new view, not left in the one before the basket
        val error = { flow.findViewById<ViewGroup>(R.id.container_error) }
        until { error().isVisible && error().childCount > 0 }
        assertTrue(error().childCount > 0 && error().getChildAt(0).isShown)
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

    @Test
    fun signedOutTheListsSignInCellIsShownWithItsWords() {
        val flow = ticketFlow()
        val list = flow.findViewById<RecyclerView>(R.id.recyclerView)
        val items = { (list.adapter as TitlesAdapter).items }
        until { items().any { it is BuyContractCellVM } }
        val position = items().indexOfFirst { it is BuyContractCellVM }
        list.scrollToPosition(position)
        until { list.findViewHolderForAdapterPosition(position) != null }
        val cell = list.findViewHolderForAdapterPosition(position)!!.itemView as ViewGroup
        assertTrue(cell.isShown && cell.height > 0)
        assertEquals("Connectez-vous pour acheter un abonnement", (cell.getChildAt(0) as TextView).text.toString())
    }
}
