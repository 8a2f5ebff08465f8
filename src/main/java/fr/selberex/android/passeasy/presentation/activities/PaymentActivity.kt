/*
 * Runs a hosted card-payment page inside a WebView and drives the screen from the payment states
 * that PaymentViewModel emits. When a LoadingWebViewState arrives, onCreate sets up the WebView
 * and builds an OgonePaymentProcess from the order ID, the amount in cents and a stored or new
 * alias, then loads its hosted page. The WebViewClient and the completion callback push later
 * states back into the view model, and the same observer in onCreate handles them. Processing and
 * error fragments replace the WebView area, while success stores receipts and moves to
 * ChargeActivity after two seconds. Every state update is built from the basket of
 * lastPaymentState and passes null when no basket is held.
 */
package fr.selberex.android.passeasy.presentation.activities

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope

import dagger.hilt.android.AndroidEntryPoint

import fr.selberex.android.R
import fr.selberex.android.extension.backPressedFlow
import fr.selberex.android.extension.clicksFlow
import fr.selberex.android.passeasy.data.PasseasyDataBase
import fr.selberex.android.passeasy.data.dao.ReceiptDAO
import fr.selberex.android.passeasy.data.dto.ReceiptDTO
import fr.selberex.android.passeasy.data.mappers.ReceiptMapper
import fr.selberex.android.passeasy.data.scripts.RCEErrorEnum
import fr.selberex.android.passeasy.domain.entities.Basket
import fr.selberex.android.passeasy.domain.entities.Receipt
import fr.selberex.android.passeasy.domain.repositories.BasketCallBack
import fr.selberex.android.passeasy.ogone.ControlWebView
import fr.selberex.android.passeasy.ogone.OgonePaymentProcess
import fr.selberex.android.passeasy.ogone.OgonePaymentProcessCompletion
import fr.selberex.android.passeasy.ogone.OgonePaymentProcessState
import fr.selberex.android.passeasy.ogone.OgonePaymentProcessStatus
import fr.selberex.android.passeasy.ogone.SharedPreferencesUtils
import fr.selberex.android.passeasy.ogone.WebViewParameters
import fr.selberex.android.passeasy.presentation.fragments.payment.PaymentErrorFragment
import fr.selberex.android.passeasy.presentation.fragments.payment.PaymentLoaderFragment
import fr.selberex.android.passeasy.presentation.models.payment.AcceptPaymentErrorState
import fr.selberex.android.passeasy.presentation.models.payment.InWebViewAuthentState
import fr.selberex.android.passeasy.presentation.models.payment.InWebViewPaymentState
import fr.selberex.android.passeasy.presentation.models.payment.LoadingWebViewState
import fr.selberex.android.passeasy.presentation.models.payment.PaymentErrorState
import fr.selberex.android.passeasy.presentation.models.payment.PaymentProcessingState
import fr.selberex.android.passeasy.presentation.models.payment.PaymentSuccessState
import fr.selberex.android.passeasy.presentation.models.payment.PaymentViewModel

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.UUID

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * payment terminal
 *
 * @constructor Create empty Payment activity
 * @see ChargeActivity
 */
@AndroidEntryPoint(RCEBaseActivity::class)
class PaymentActivity : Hilt_PaymentActivity() {
    /**
     * Both fragments are created again on every emitted payment state, so these lateinit fields
     * are set only after the first emission.
     */
    private lateinit var paymentErrorFragment: PaymentErrorFragment
    private lateinit var paymentEncoursFragment: PaymentLoaderFragment
    /**
     * Set in the LoadingWebViewState branch; while it is null, showPaymentWebView loads nothing.
     */
    private var controlWebView: ControlWebView? = null
    /**
     * Read from the "ALIAS.ALIASID" preference, or replaced by a random UUID when blank.
     * onComplete writes it back only for a permanently stored payment, and it must already be set
     * when that happens.
     */
    private lateinit var aliasId: String
    private var receiptDao : ReceiptDAO? = null

    /**
     * Filled by orderDetailsReceiptObserver from the DAO list and then sorted in place.
     */
    private var receipts : MutableList<Receipt>? = null

    internal val paymentViewModel: PaymentViewModel by viewModels()
    /**
     * Hosted page URI built from opp. showPaymentWebView loads it again when InWebViewPaymentState
     * arrives.
     */
    private var paymentUrl: String? = null

    /**
     * Each call returns a new client that turns WebView events into payment states; setupWebView
     * installs one per LoadingWebViewState.
     */
    private fun createWebViewClient() = object : WebViewClient() {
        override fun onLoadResource(webView: WebView, url: String) {
            super.onLoadResource(webView, url)
            try {
                // When the page requests the card-form processing endpoint, the flow moves to
                // PaymentProcessingState. The WebView is paused around the update and resumed
                // afterwards, and any exception there turns into PaymentErrorState.
                if (url == "https://secure.ogone.com/Tokenization/HostedPage/ProcessCreditCardForm") {
                    webView.onPause()
                    paymentViewModel.updatePaymentState(
                        paymentViewModel.lastPaymentState?.basket?.let { basket ->
                            PaymentProcessingState(
                                basket
                            )
                        }
                    )
                    webView.onResume()
                }
            } catch (_: Exception) {
                paymentViewModel.updatePaymentState(
                    paymentViewModel.lastPaymentState?.basket?.let { basket -> PaymentErrorState(basket) }
                )
            }
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            // Only a page finish that happens while the state is still LoadingWebViewState moves
            // to InWebViewPaymentState. Redirects and reloads after that leave the state alone.
            if (paymentViewModel.lastPaymentState is LoadingWebViewState) {
                paymentViewModel.updatePaymentState(
                    paymentViewModel.lastPaymentState?.basket?.let { basket ->
                        InWebViewPaymentState(
                            basket
                        )
                    }
                )
            }
        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            e: WebResourceError?
        ) {
            super.onReceivedError(view, request, e)
            // Only a failed load of the main page moves the flow to the error
            // state.
            if (request?.isForMainFrame == true) paymentViewModel.updatePaymentState(
                paymentViewModel.lastPaymentState?.basket?.let { basket ->
                    PaymentErrorState(
                        basket
                    )
                }
            )
        }

        // tel:, app-id: and file: URLs return false, so the WebView loads them itself. URLs under
        // opp's redirection host are consumed by returning true and go to opp.handleUri, which
        // reports back through ogonePaymentProcessCompletion. Any other URL loads normally. An
        // exception sets the error state and returns true, so that URL is not loaded.
        override fun shouldOverrideUrlLoading(webView: WebView, url: String): Boolean {
            try {
                if (url.startsWith("tel:") || url.startsWith("app-id:") || url.startsWith("file:")) {
                    return false
                }
                val opp = paymentViewModel.opp
                if (opp != null && url.startsWith(opp.payment.redirectionHost)) {
                    opp.handleUri(
                        Uri.parse(url),
                        ogonePaymentProcessCompletion,
                        sessionRepository,
                        paymentViewModel.rce,
                    )
                    return true
                }
            } catch (_: Exception) {
                paymentViewModel.updatePaymentState(
                    paymentViewModel.lastPaymentState?.basket?.let { basket ->
                        PaymentErrorState(
                            basket
                        )
                    }
                )
                return true
            }
            return false
        }
    }

    /**
     * The getter builds a new Observer on every access. Each list the DAO emits replaces receipts
     * and repeats the pruning check.
     */
    private val orderDetailsReceiptObserver
        get() = Observer<List<ReceiptDTO>> { receiptsLocal ->
            receipts = ReceiptMapper.fromDtoList(receiptsLocal)
            receipts?.sort()
            GlobalScope.launch(Dispatchers.IO) {
                // Once at least ten receipts exist, the tenth newest one (the list is sorted newest
                // first) is passed to deleteReceipt on the IO dispatcher. With fewer than ten,
                // nothing is done.
                if (!receipts.isNullOrEmpty() && (receipts?.size ?: 0) >= 10) {
                    // With 12 sorted receipts, only index 9 is passed to deleteReceipt; indexes 10
                    // and 11 are left as they are.
                    receipts?.get(9)?.let { paymentViewModel.deleteReceipt(ReceiptMapper.toDto(it)) }
                }
            }
        }

    /**
     * Called on PaymentSuccessState. If there is no basket, nothing happens. Otherwise it observes
     * the receipts stored for the basket's serial number and sends the basket's receipt through
     * sendReceipt on the IO dispatcher.
     */
    private fun setupReceipts() {
        receiptDao = PasseasyDataBase.getDatabase(this).receiptDao()
        val basket = paymentViewModel.lastPaymentState?.basket
        receiptDao = PasseasyDataBase.getDatabase(this).receiptDao()
        if (basket != null && receiptDao != null) {
            // The serial number on the basket goes through ReceiptMapper.decrypt before it is used
            // as the query key.
            receiptDao?.getReceipts(ReceiptMapper.decrypt(basket.serialNumber))
                ?.observe(this, orderDetailsReceiptObserver)

            // apply sets the label on the basket's own Receipt object before it is mapped to a
            // DTO, so the basket carries the new label as well.
            val receiptDto = basket.receipt?.apply {
                this.label = basket.saleable?.label
            }?.let { ReceiptMapper.toDto(it) }

            receiptDto?.let { GlobalScope.launch(Dispatchers.IO) { paymentViewModel.sendReceipt(it) } }
        }
    }

    /**
     * Setup web view : js mandatory, setup webview client
     *
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView(): ControlWebView {
        // JavaScript and automatic window opening are turned on, and file and content access are
        // turned off. The returned ControlWebView adapter is what OgonePaymentProcess receives to
        // load pages and read the view's parameters.
        val webView = findViewById<WebView>(R.id.basket_wv)
        webView.settings.apply {
            javaScriptCanOpenWindowsAutomatically = true
            this.javaScriptEnabled = true
            allowFileAccess = false
            allowFileAccessFromFileURLs = false
            allowUniversalAccessFromFileURLs = false
            allowContentAccess = false
        }

        webView.webViewClient = createWebViewClient()

        return object : ControlWebView {
            // Height and width are read at call time, so they are 0 before the WebView has been
            // laid out.
            override fun getParameters() =
                WebViewParameters(
                    webView.settings.javaScriptEnabled,
                    webView.height,
                    webView.width,
                    webView.settings.userAgentString,
                )
            override fun loadUrl(URL: String) = webView.loadUrl(URL)
            // The encoding argument is "base64", so Data must already be base64-encoded HTML.
            override fun loadHtml(Data: String) = webView.loadData(Data, "text/html; charset=UTF-8", "base64")
        }
    }

    /**
     * @param frameId : container in which the fragment is placed
     * @param fragment : fragment to display
     */
    private fun showFragment(frameId: Int, fragment: Fragment) {
        // frameId is used only for the replace; the visibility changes always target
        // activity_rce_payment_frame, which hides the WebView and the ticket info.
        val frame: FrameLayout = findViewById(R.id.activity_rce_payment_frame)
        frame.visibility = View.VISIBLE
        val wvContainer: LinearLayout = findViewById(R.id.rce_payment_wv_wrapper)
        wvContainer.visibility = View.GONE
        val llPaymentTicket: LinearLayout = findViewById(R.id.activity_rce_payment_infos_payment_wrapper)
        llPaymentTicket.visibility = View.GONE
        supportFragmentManager.beginTransaction().replace(frameId, fragment).commit()
    }

    /**
     * Show web view
     *
     */
    private fun showPaymentWebView() {
        val frame: FrameLayout = findViewById(R.id.activity_rce_payment_frame)
        frame.visibility = View.GONE
        val wvContainer: LinearLayout = findViewById(R.id.rce_payment_wv_wrapper)
        wvContainer.visibility = View.VISIBLE
        // An empty string is loaded when paymentUrl is still null.
        controlWebView?.loadUrl(paymentUrl ?: "")
        val llPaymentTicket: LinearLayout = findViewById(R.id.activity_rce_payment_infos_payment_wrapper)
        llPaymentTicket.visibility = View.VISIBLE
    }

    /**
     * Show payment infos
     *
     */
    private fun showPaymentInfo() {
        // Same layout as showPaymentWebView but with no loadUrl call, so a challenge page already
        // in the WebView stays on screen.
        val frame: FrameLayout = findViewById(R.id.activity_rce_payment_frame)
        frame.visibility = View.GONE
        val wvContainer: LinearLayout = findViewById(R.id.rce_payment_wv_wrapper)
        wvContainer.visibility = View.VISIBLE
        val llPaymentTicket: LinearLayout = findViewById(R.id.activity_rce_payment_infos_payment_wrapper)
        llPaymentTicket.visibility = View.VISIBLE
    }

    /**
     * Dealing with OgonePaymentProcess :
     * A - Payment CANCEL : go back
     * B - Payment FAILURE : show error state
     * B1- Update the in-basket status if [setInBasket] is true
     * C - Payment SUCCESS : notify the view model
     *
     * @param ogonePaymentProcess : payment
     */
    internal fun checkStatusAndNotifierPayment(ogonePaymentProcess: OgonePaymentProcess) {
        // CANCEL calls onBackPressed. FAILURE and SUCCESS are handled below, and any other status
        // does nothing.
        if (ogonePaymentProcess.payment.status == OgonePaymentProcessStatus.CANCEL) {
            onBackPressed()
        }
        if (ogonePaymentProcess.payment.status == OgonePaymentProcessStatus.FAILURE) {
            if (ogonePaymentProcess.payment.setInBasket) {
                // Both callbacks only log, so the outcome of the in-basket update never changes
                // the payment state.
                sessionRepository.updateInBasketStatus(paymentViewModel.rce, object : BasketCallBack {
                    override fun onError(rceErrorEnum: RCEErrorEnum) {
                        Log.d("RCEDebug", "|---> updateInBasketStatusOrder onError")
                    }

                    override fun onSuccess(basket: Basket) {
                        Log.d("RCEDebug", "|---> updateInBasketStatusOrder onSuccess")
                    }
                })
            }
            paymentViewModel.updatePaymentState(
                paymentViewModel.lastPaymentState?.basket?.let { basket -> PaymentErrorState(basket) }
            )
            // After the error state is set, the payment is marked CONTINUED.
            ogonePaymentProcess.payment.state = OgonePaymentProcessState.CONTINUED
        } else if (ogonePaymentProcess.payment.status == OgonePaymentProcessStatus.SUCCESS) {
            // On success the view model decides the next state, either PaymentSuccessState or
            // AcceptPaymentErrorState, which reaches the observer in onCreate.
            paymentViewModel.acceptPayment(ogonePaymentProcess.payment)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_rce_payment)

        // System back presses and back-button clicks are merged and buffered into the view model.
        // The activity finishes only when sharedBack emits, so the view model decides whether back
        // navigation happens.
        paymentViewModel.bind(merge(backPressedFlow(this), findViewById<ImageView>(R.id.activity_rce_payment_backButton).clicksFlow()).buffer())
        paymentViewModel.sharedBack.onEach {
            finish()
        }.launchIn(lifecycleScope)

        // The WebView client and the completion callback pass sessionRepository to handleUri and
        // updateInBasketStatus, so it is assigned before any payment state is handled.
        sessionRepository = paymentViewModel.sessionRepository

        findViewById<ImageView>(R.id.activity_rce_payment_backButton).setColorFilter(android.graphics.Color.WHITE)

        //region observers
        paymentViewModel.paymentState.onEach {
            paymentEncoursFragment = PaymentLoaderFragment.newInstance(paymentViewModel)
            paymentErrorFragment = PaymentErrorFragment.newInstance(paymentViewModel)

            when (it) {
                is InWebViewPaymentState -> {
                    showPaymentWebView()
                }
                is LoadingWebViewState -> {
                    // For a total of 12.5 the amount part shows 12.50, or 12,50 in a French
                    // default locale, followed by the euro sign.
                    findViewById<TextView>(R.id.rce_payment_detail_label).text = "${it.basket.saleable?.label?.resolveString(this)} - ${"%.2f".format(it.basket.totalAmount)}" + '\u20AC'

                    // Rounding HALF_UP at scale 0 clears double noise: 19.99 * 100 gives
                    // 1998.9999999999998, which becomes 1999 cents. A null total gives null cents.
                    val amountInCents = (it.basket.totalAmount)?.let { amount ->
                        BigDecimal.valueOf(amount * 100).setScale(0, RoundingMode.HALF_UP)
                    }
                    aliasId = SharedPreferencesUtils.getPreference(applicationContext, "ALIAS.ALIASID")
                    if (aliasId.trim().isEmpty()) {
                        aliasId = UUID.randomUUID().toString()
                    }
                    // Each LoadingWebViewState builds a fresh client, adapter and
                    // OgonePaymentProcess, replacing any earlier opp.
                    val webView = setupWebView()
                    controlWebView = webView
                    paymentViewModel.opp = OgonePaymentProcess(
                        it.basket.orderID?.toLong(),
                        amountInCents?.toLong(),
                        aliasId,
                        webView
                    )
                    paymentUrl = paymentViewModel.opp?.buildHostedPageUri().toString()
                    controlWebView?.loadUrl(paymentUrl ?: "")
                }
                is PaymentProcessingState -> {
                    showFragment(R.id.activity_rce_payment_frame, paymentEncoursFragment)
                }
                is PaymentSuccessState -> {
                    // The processing fragment stays up while receipts are stored. After 2000 ms,
                    // ChargeActivity starts and this activity finishes.
                    showFragment(R.id.activity_rce_payment_frame, paymentEncoursFragment)
                    setupReceipts()
                    runOnUiThread {
                        Handler().postDelayed({
                            val activity = Intent(this, ChargeActivity::class.java)
                            startActivity(activity)
                            finish()
                        }, 2000)
                    }
                }
                is PaymentErrorState, is AcceptPaymentErrorState -> {
                    showFragment(R.id.activity_rce_payment_frame, paymentErrorFragment)
                }
                is InWebViewAuthentState -> {
                    showPaymentInfo()
                }
                else -> {}
            }
        }.launchIn(lifecycleScope)
        //endregion
    }

    override fun onResume() {
        super.onResume()
        // Every resume checks the session, and if it is closed ReadActivity starts with true.
        if (!paymentViewModel.sessionRepository.isSessionOpen()) {
            ReadActivity.start(this, true)
        }
    }

    override fun onStop() {
        super.onStop()
        val webView = findViewById<WebView>(R.id.basket_wv)
        // true also clears the WebView's disk cache, on every stop.
        webView.clearCache(true)
    }

    /**
     * The getter returns a new object on each access. Each instance calls back into this activity
     * and paymentViewModel.
     */
    internal val ogonePaymentProcessCompletion: OgonePaymentProcessCompletion
        get() = object : OgonePaymentProcessCompletion {
            /**
             * Checks the status of the current [OgonePaymentProcess] and stores
             * the alias when the card is kept permanently
             */
            override fun onComplete() {
                // The status is handled first. The alias is saved only when the current payment
                // reports isStoredPermanently.
                paymentViewModel.opp?.let { checkStatusAndNotifierPayment(it) }

                paymentViewModel.opp?.payment?.let {
                    if (it.isStoredPermanently())
                        SharedPreferencesUtils.savePreference(applicationContext, "ALIAS.ALIASID", aliasId)
                }
            }

            // Called by the payment process to show the loader fragment through
            // PaymentProcessingState.
            override fun onProcessing() {
                paymentViewModel.updatePaymentState(
                    paymentViewModel.lastPaymentState?.basket?.let { basket -> PaymentProcessingState(basket) }
                )
            }

            /**
             * When in webview, we can display the ticket
             *
             */
            override fun onChallengeRequired() {
                // InWebViewAuthentState leads to showPaymentInfo, which shows the WebView and
                // ticket without reloading the page.
                paymentViewModel.updatePaymentState(
                    paymentViewModel.lastPaymentState?.basket?.let { basket -> InWebViewAuthentState(basket) }
                )
            }
        }
}
