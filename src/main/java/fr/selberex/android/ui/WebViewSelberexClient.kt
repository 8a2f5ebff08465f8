/*
 * Watches each link the WebView tries to open and republishes it on two hot flows: its query
 * parameters as a map and its full URL string. While navigation is disabled, links are blocked and
 * not reported. Otherwise the decision goes first to the default client and then to a short list
 * of URLs kept out of the WebView.
 */
package fr.selberex.android.ui

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class WebViewSelberexClient : WebViewClient(), CoroutineScope {

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main

    /**
     * No replay and no buffer: a value emitted while nothing collects is dropped, and emit
     * suspends until every active collector has taken it.
     */
    private val queryFlow: MutableSharedFlow<Map<String, String>> = MutableSharedFlow()
    private val urlFlow: MutableSharedFlow<String> = MutableSharedFlow()
    val queryParameters: SharedFlow<Map<String, String>> = queryFlow.asSharedFlow()
    val onURL: SharedFlow<String> = urlFlow.asSharedFlow()
    private var navigationEnabled: Boolean = true

    fun setNavigationEnabled(enabled: Boolean) {
        navigationEnabled = enabled
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // Returning true stops the WebView from loading the link.
        if (!navigationEnabled) return true
        val uri = Uri.parse(request?.url?.toString())
        val queryParameters = mutableMapOf<String, String>()
        // For a repeated name only its first value is kept; for example a=1&a=2 maps a to 1.
        uri.queryParameterNames.forEach { name ->
            queryParameters[name] = uri.getQueryParameter(name).orEmpty()
        }
        // Each emit is launched separately, so this callback returns at once instead of waiting
        // for slow collectors.
        launch {
            queryFlow.emit(queryParameters)
        }
        launch {
            urlFlow.emit(request?.url?.toString() ?: "")
        }
        // App links, PDF files and contact pages are not loaded in the web view.
        return if (super.shouldOverrideUrlLoading(view, request)) {
            true
        } else {
            val requestUrl = request?.url?.toString();
            if (
                requestUrl?.startsWith("selberex://app") == true ||
                requestUrl?.endsWith("pdf") == true ||
                requestUrl?.contains("contact") == true
            ) {
                true
            } else {
                false
            }
        }
    }
}
