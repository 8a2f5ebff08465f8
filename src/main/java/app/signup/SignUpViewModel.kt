/*
 * Backs a sign-up web view: it reads the start URL once and then clears the web session, and it
 * turns URL changes into one-shot events. The fixed authentication address emits on backFlow.
 * Other URLs containing .pdf are emitted on pdfFlow.
 */
package app.signup

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsRepository
import app.screen.ScreenAware
import app.screen.ScreenEvents
import app.webview.WebViewRepository
import fr.selberex.android.extension.emitIn
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class SignUpViewModel(
    webViewRepository: WebViewRepository,
    private val analytics: AnalyticsRepository
) : ViewModel(), ScreenAware {

    val url = webViewRepository.getStartUrl().also {
        webViewRepository.clearSession()
    }

    /**
     * These shared flows have no replay, so an event emitted while nothing is collecting is not
     * delivered later.
     */
    private val backEvents = MutableSharedFlow<Unit>()
    private val pdfEvents = MutableSharedFlow<String>()

    val backFlow: SharedFlow<Unit> = backEvents.asSharedFlow()
    val pdfFlow: SharedFlow<String> = pdfEvents.asSharedFlow()

    override val fragmentName: String get() = "SignUpFragment"

    override val screenName: String get() = "CreateAccountScreen"

    fun requestBack() {
        backEvents.emitIn(Unit, viewModelScope)
    }

    fun trackScreenView() {
        analytics.track(ScreenEvents.screenView(this))
    }

    /**
     * We navigate back when the URL signaling the termination of the registration is encountered.
     * PDF links are forwarded to be opened separately.
     */
    fun onUrlChanged(url: String) {
        // This check runs first, so a URL that matches and also contains .pdf navigates back
        // instead of opening a PDF.
        if(url.contains("https://authentification-client.transit.example/auth/realms/ceic/login-actions/authenticate")){
            requestBack()
        } else if (url.contains(".pdf")) {
            pdfEvents.emitIn(url, viewModelScope)
        }
    }
}
