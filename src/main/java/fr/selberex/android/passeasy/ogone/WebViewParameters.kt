/*
 * Holds WebView properties that fill the browser fields of payment parameters.
 */
package fr.selberex.android.passeasy.ogone

class WebViewParameters(
    var IsJavascriptEnabled: Boolean,
    var webviewHeight: Int,
    var webviewWidth: Int,
    var UserAgent: String
)
