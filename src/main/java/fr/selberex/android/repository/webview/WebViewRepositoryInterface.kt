package fr.selberex.android.repository.webview

/**
 * The interface for [WebView Repository][WebViewRepositoryInterface]
 * Implemented by [WebViewRepository]
 */
interface WebViewRepositoryInterface {

    /**
     * All four URLs are built on demand, so reading one twice can give different values.
     */
    val signInURL: String

    val signUpURL: String

    val changeMailURL: String

    val resetPasswordURL: String

}
