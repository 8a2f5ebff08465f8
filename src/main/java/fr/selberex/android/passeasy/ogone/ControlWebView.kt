/*
 * Lets callers read web view parameters and load a URL or raw HTML.
 */
package fr.selberex.android.passeasy.ogone

interface ControlWebView {
    fun getParameters(): WebViewParameters
    fun loadUrl(url: String)
    fun loadHtml(html: String)
}
