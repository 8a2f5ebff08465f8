package fr.selberex.android.passeasy

import fr.selberex.android.freshProcess
import android.graphics.Rect
import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.nfc.NfcAdapter
import android.nfc.NfcManager
import android.os.Environment
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import fr.selberex.android.R
import fr.selberex.android.activity.home.HomeActivity
import fr.selberex.android.activity.splashscreen.SplashScreenActivity
import fr.selberex.android.databinding.ActivityRceBasketBinding
import fr.selberex.android.databinding.FragmentRceChargeLoaderBinding
import fr.selberex.android.databinding.RceChargeErrorFragmentBinding
import fr.selberex.android.databinding.RceChargementItemBinding
import fr.selberex.android.model.ReferentialLocalizableFallback
import fr.selberex.android.passeasy.data.PasseasyDataBase
import fr.selberex.android.passeasy.data.mappers.ReceiptMapper
import fr.selberex.android.passeasy.domain.entities.Receipt
import fr.selberex.android.passeasy.presentation.activities.BasketActivity
import fr.selberex.android.passeasy.presentation.activities.ChargeActivity
import fr.selberex.android.passeasy.presentation.activities.ContractsActivity
import fr.selberex.android.passeasy.presentation.activities.HistoriqueActivity
import fr.selberex.android.passeasy.presentation.activities.PaymentActivity
import fr.selberex.android.passeasy.presentation.activities.SaleablesActivity
import fr.selberex.android.passeasy.presentation.fragments.payment.PaymentErrorFragment
import fr.selberex.android.passeasy.presentation.activities.DeviceIncompatibleActivity
import fr.selberex.android.passeasy.presentation.activities.ExpiredContractsActivity
import fr.selberex.android.passeasy.presentation.activities.ProfilsActivity
import fr.selberex.android.passeasy.presentation.activities.ReadActivity
import fr.selberex.android.passeasy.presentation.start.RCELauncher
import fr.selberex.stubs.pdf.StandInPdfDocument
import fr.selberex.stubs.rce.RceSalesStandIn
import fr.selberex.stubs.rce.StandInCard
import fr.selberex.stubs.rce.StandInCardIsoDep
import fr.selberex.stubs.transit.TransitServer
import java.time.Duration
import java.time.LocalDate
import java.util.Date
import kotlin.concurrent.thread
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
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNfcAdapter

/** Top-up of the contactless card (RCE), from the buy button of a journey on the map. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StandInCardIsoDep::class, StandInPdfDocument::class], qualifiers = "+w411dp-h2000dp") // a tall phone: the lists show all their rows
class CardTopUpTest {
    @After
    fun freshProcessAfter() = freshProcess()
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
        throw AssertionError("not reached in time")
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
    fun theReadCardShowsItsValidContractsAndRightsAndKeepsTheExpiredApart() {
        val contracts = readCard()
        until { "Pass mensuel" in contracts.texts() }
        assertTrue("Étudiant" in contracts.texts())
        assertFalse("Carnet 10 voyages" in contracts.texts())
        assertEquals(card.serialNumber, contracts.findViewById<TextView>(R.id.activity_rce_contracts_card_id).text.toString())

        contracts.findViewById<View>(R.id.activity_rce_contracts_menu_button).performClick()
        val menu = shadowOf(app).latestPopupWindow.contentView
        menu.findViewById<View>(R.id.rce_menu_item_expired_tickets).performClick()
        val expired = next(contracts, ExpiredContractsActivity::class.java)
        until { "Carnet 10 voyages" in expired.texts() }

        menu.findViewById<View>(R.id.rce_menu_item_droit).performClick()
        val rights = next(contracts, ProfilsActivity::class.java)
        until { rights.texts().any { "Senior" in it } }
        assertTrue(rights.texts().any { "Étudiant" in it })
    }

    @Test
    fun aPaidTicketNotYetOnTheCardIsWrittenAtTheNextReadWhichShowsTheSuccess() {
        // Paid while the card was away from the phone
        server.rce.orders[900] = RceSalesStandIn.Order(900, card.serialNumber).apply { items += 1 to server.rce.catalogue[1]; paid = true }
        val home = buy(nfc = true)
        val adapter = NfcAdapter.getDefaultAdapter(app)
        shadowOf(adapter).setEnabled(true)
        val read = next(home, ReadActivity::class.java)
        card.holdTo(adapter)
        until { read.findViewById<View>(R.id.rce_loader_success_ic)?.visibility == View.VISIBLE }
        assertTrue(card.records.any { it.startsWith("C;1002;") })
        assertEquals(app.getString(R.string.rce_chargement_contract_success_description), read.findViewById<TextView>(R.id.rce_loader_message).text.toString())
    }

    /** The view among [root]'s descendants that shows [text]. */
    private fun rowOf(root: View, text: String): View? = when {
        root is TextView && root.text.toString() == text -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { rowOf(root.getChildAt(it), text) }
        else -> null
    }

    /** From the card's contracts: top up, choose the ten-trip book and open the basket. */
    private fun basket(contracts: ContractsActivity = readCard()): BasketActivity {
        until { contracts.findViewById<View>(R.id.rce_contracts_recharge_carte_btn) != null }
        contracts.findViewById<View>(R.id.rce_contracts_recharge_carte_btn).performClick()
        val saleables = next(contracts, SaleablesActivity::class.java)
        val list = saleables.findViewById<RecyclerView>(R.id.rce_saleables_recycler_view)
        until { list.childCount > 0 && rowOf(list, "Carnet 10 voyages") != null }
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { rowOf(it, "Carnet 10 voyages") != null }
        assertTrue(row.findViewById<View>(R.id.rce_saleables_item_add_to_basket_action).getGlobalVisibleRect(Rect()))
        row.findViewById<View>(R.id.rce_saleables_item_add_to_basket_action).performClick()
        return next(saleables, BasketActivity::class.java)
    }

    @Test
    fun anEndedSessionIsOpenedAgainBeforeTheBasketIsFilled() {
        val contracts = readCard()
        server.rce.expireSessions()
        val basket = basket(contracts)
        until { "14,90 €" in basket.texts() }
        assertEquals(1, server.rce.tokens.size)
    }

    @Test
    fun aTicketWithdrawnFromSaleMeanwhileEndsTheBasketOnAnError() {
        val contracts = readCard()
        server.rce.catalogue.removeIf { it.id == 102 }
        val basket = basket(contracts)
        until { app.getString(R.string.rce_generic_failed_message) in basket.texts() }
    }

    @Test
    fun aTicketingServiceOutOfOrderIsSaidInTheBasketWhoseButtonLeadsHome() {
        val basket = basket()
        until { "14,90 €" in basket.texts() }
        server.rce.inService = false
        basket.findViewById<View>(R.id.rce_saleables_item_icon).performClick() // one more ticket
        until { app.getString(R.string.rce_alert_unavailable_service_title) in basket.texts() }
        basket.findViewById<View>(R.id.rce_charge_error_fragment_btn_retry).performClick()
        next(basket, HomeActivity::class.java)
    }

    /** Checks the basket out: the hosted payment page. */
    private fun checkout(): PaymentActivity {
        val basket = basket()
        until { basket.findViewById<View>(R.id.rce_basket_btn_checkout) != null }
        basket.findViewById<View>(R.id.rce_basket_btn_checkout).performClick()
        val payment = next(basket, PaymentActivity::class.java)
        until { shadowOf(payment.findViewById<WebView>(R.id.basket_wv)).lastLoadedUrl != null }
        return payment
    }

    /** Checks the basket out; on the hosted page, the user pays with a card. */
    private fun pay(accepted: Boolean): PaymentActivity {
        server.payment.accept = accepted
        val payment = checkout()
        val page = payment.findViewById<WebView>(R.id.basket_wv)
        val back = server.payment.submitCard(shadowOf(page).lastLoadedUrl, "Marie Dupont", "4111111111111111")
        shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, back)
        return payment
    }

    @Test
    fun theBindingsOfTheBasketAndChargeScreensFindTheirViews() {
        // bind() throws when one of its ids names no view of the layout
        val inflater = LayoutInflater.from(app)
        ActivityRceBasketBinding.inflate(inflater)
        FragmentRceChargeLoaderBinding.inflate(inflater)
        RceChargeErrorFragmentBinding.inflate(inflater)
        RceChargementItemBinding.inflate(inflater)
    }

    @Test
    fun theChosenTicketIsPutInTheCardsBasket() {
        val basket = basket()
        until { "14,90 €" in basket.texts() }
        assertTrue("Carnet 10 voyages" in basket.texts())
        assertTrue(basket.findViewById<View>(R.id.rce_basket_btn_checkout).getGlobalVisibleRect(Rect()))
        val order = server.rce.orders.values.single()
        assertEquals(card.serialNumber, order.serial)
        assertEquals(listOf(102), order.items.map { it.second.id })
    }

    @Test
    fun anImageOfThePaymentPageThatFailsToLoadLeavesThePageOpen() {
        val payment = checkout()
        val page = payment.findViewById<WebView>(R.id.basket_wv)
        val image = object : WebResourceRequest {
            override fun getUrl() = Uri.parse("http://localhost/logo.png")
            override fun isForMainFrame() = false
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        shadowOf(page).webViewClient.onReceivedError(page, image, null)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertFalse(payment.supportFragmentManager.fragments.any { it is PaymentErrorFragment })
    }

    @Test
    fun aRefusedPaymentLeavesTheOrderUnpaidInTheBasket() {
        val payment = pay(accepted = false)
        val order = server.rce.orders.values.single()
        until { payment.supportFragmentManager.fragments.any { it is PaymentErrorFragment } && order.statuses.size == 3 }
        assertEquals(listOf("InBasket", "ProcessingPayment", "InBasket"), order.statuses)
        assertFalse(order.paid)
        assertTrue(server.payment.paid.isEmpty())
    }

    @Test
    fun aPaidTicketIsWrittenOntoTheCardAndItsReceiptKept() {
        // Nine earlier receipts of the card, a minute apart, kept as the app keeps them.
        val earlier = (1..9).map { n ->
            ReceiptMapper.toDto(Receipt().apply {
                supportNumber = card.serialNumber
                quantity = 1
                label = ReferentialLocalizableFallback(null, "Ticket n°$n")
                purchaseDate = Date(System.currentTimeMillis() - n * 60_000L)
            })
        }
        thread { earlier.forEach { PasseasyDataBase.getDatabase(app).receiptDao().insert(it) } }.join()
        val payment = pay(accepted = true)
        val order = server.rce.orders.values.single()
        until { order.paid }
        assertEquals("1490", server.payment.paid[order.id.toString()])
        // The merchant's API password goes in the request's body, never in its URL.
        assertFalse(server.payment.directLinkQueries.any { "PSWD" in it })

        val charge = next(payment, ChargeActivity::class.java)
        until { card.records.any { it.startsWith("C;1002;") && it.endsWith(";${today.plusDays(365)}") } }
        // The success screen
        until { charge.findViewById<View>(R.id.rce_charge_loader_success_ic)?.visibility == View.VISIBLE }
        assertTrue(order.written)
        assertEquals(5, card.records.size)

        // The receipt of the purchase, kept encrypted on the phone, in the card's history.
        charge.onBackPressed()
        val contracts = next(charge, ContractsActivity::class.java)
        contracts.findViewById<View>(R.id.activity_rce_contracts_menu_button).performClick()
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.rce_menu_item_historique).performClick()
        val history = next(contracts, HistoriqueActivity::class.java)
        until { history.texts().any { "Carnet 10 voyages" in it } }
        // The tenth receipt made the oldest one go; the new one and the eight more recent are kept.
        assertEquals((1..8).map { "Ticket n°$it" }, history.texts().filter { it.startsWith("Ticket n°") })
        val stored = PasseasyDataBase.getDatabase(app).openHelper.readableDatabase.query("SELECT * FROM receipts_table")
        stored.use {
            assertTrue(it.moveToFirst())
            val row = (0 until it.columnCount).mapNotNull { c -> runCatching { it.getString(c) }.getOrNull() }
            assertFalse(row.any { "Carnet" in it || it == card.serialNumber })
        }

        // Its receipt: once the user lets the app write to Downloads, the PDF opens in a viewer.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath()) // as on a phone
        val list = history.findViewById<RecyclerView>(R.id.rce_historiques_recyclerview)
        val receipt = (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).any { "Carnet 10 voyages" in it } }
        receipt.performClick()
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(history).lastRequestedPermission.requestedPermissions.single())
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        receipt.performClick()
        val pdf = shadowOf(history).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("application/pdf", pdf.type)
        val text = app.contentResolver.openInputStream(pdf.data!!)!!.use { String(it.readBytes(), charset("windows-1252")) }
        assertTrue(text.startsWith("%PDF") && "(Carnet 10 voyages)" in text && "(14,90 €)" in text)
        // The catalogue's 10 % VAT and the tax it holds
        assertTrue("(10.0 %)" in text && "(13,55 €)" in text && "(1,35 €)" in text)
        assertTrue("(Taux de TVA)" in text && "null" !in text)
    }

    @Test
    fun withNfcOffTheReadScreenShowsTheNfcPanel() {
        val home = buy(nfc = true)
        shadowOf(NfcAdapter.getDefaultAdapter(app)).setEnabled(false)
        val read = next(home, ReadActivity::class.java)
        val nfcOff = app.getString(R.string.rce_nfc_disabled_title)
        until { nfcOff in read.texts() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(nfcOff in read.texts())
    }
}
