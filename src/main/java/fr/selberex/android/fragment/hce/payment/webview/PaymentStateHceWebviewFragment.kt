/*
 * Shows a payment page in a web view, headed by the product title and price from the view model.
 * The tariff and coupon must be set before the view is created, because they are read once there.
 * Callers push URLs or base64 HTML into the two flows, which the web view loads while the fragment
 * is started. URLs reported by the web view client come out of onURL, paired with browser details
 * for that moment.
 */
package fr.selberex.android.fragment.hce.payment.webview

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import eu.zensarel.sdkticketing.types.global.InfoElement
import eu.zensarel.sdkticketing.types.tariff.Tariff
import fr.selberex.android.R
import fr.selberex.android.databinding.FragmentHcePaymentWebviewBinding
import fr.selberex.android.extension.collectWhenStarted
import fr.selberex.android.model.Coupon
import fr.selberex.android.ui.WebViewSelberexClient
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint(Fragment::class)
class PaymentStateHceWebviewFragment : Hilt_PaymentStateHceWebviewFragment(R.layout.fragment_hce_payment_webview) {

    private val selberexClient = WebViewSelberexClient()

    private val viewModel: PaymentStateHceWebViewModel by viewModels()
    private val binding by viewBinding(FragmentHcePaymentWebviewBinding::bind)

    /**
     * A replay of one keeps the latest value, so an emission made before the view exists still
     * loads once collection starts.
     */
    val loadWebview = MutableSharedFlow<String>(1)
    val load3DS = MutableSharedFlow<String>(1)

    /**
     * The browser details are built when each URL is collected, so their size and user agent
     * depend on the lifecycle state at that time.
     */
    val onURL = selberexClient.onURL.map { it to buildInfoElements(it) }
    var tariff: Tariff? = null
    var coupon: Coupon? = null

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.load(tariff, coupon)

        binding.webView.settings.apply {
            javaScriptCanOpenWindowsAutomatically = true
            javaScriptEnabled = true
        }
        // The true argument also clears disk files, so each visit starts without cached pages.
        binding.webView.clearCache(true)
        binding.webView.webViewClient = selberexClient
        // The price is treated as cents: 1250.0 becomes "12.50" and then "12,50". The comma
        // replacement covers the whole string, so a dot in the title also becomes a comma.
        binding.title.text = "${viewModel.getTitle().resolveString(requireContext())} - ${"%.2f".format(
            viewModel.getPrice() / 100
        )}€".replace(".", ",")

        loadWebview.onEach { binding.webView.loadUrl(it) }.collectWhenStarted(lifecycleScope)
        // The content must already be base64-encoded HTML, as the encoding argument tells the web
        // view.
        load3DS.onEach { binding.webView.loadData(it, "text/html", "base64") }.collectWhenStarted(lifecycleScope)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the cache again when the view goes away, so no payment pages stay stored after
        // leaving.
        binding.webView.clearCache(true)
    }

    // Browser details sent along with the intercepted URL; the web view is only read while resumed
    private fun buildInfoElements(url: String) = arrayOf(
        InfoElement("urldata", url),
        InfoElement("BROWSERACCEPTHEADER", " \\* / \\*"),
        InfoElement("BROWSERCOLORDEPTH", "24"),
        InfoElement("BROWSERJAVAENABLED", "True"),
        InfoElement("BROWSERLANGUAGE", "fr-FR"),
        InfoElement("BROWSERSCREENHEIGHT", (if (lifecycle.currentState == Lifecycle.State.RESUMED) binding.webView.height else 0).toString()),
        InfoElement("BROWSERSCREENWIDTH", (if (lifecycle.currentState == Lifecycle.State.RESUMED) binding.webView.width else 0).toString()),
        InfoElement("BROWSERTIMEZONE", "120"),
        InfoElement("BROWSERUSERAGENT", if (lifecycle.currentState == Lifecycle.State.RESUMED) binding.webView.settings.userAgentString else "")
    )
}
