/*
 * Turns a stream of URLs into one-shot events: a sign-in authentication URL becomes a back event
 * and a URL containing ".pdf" is passed on to be opened. bind starts both collections in
 * viewModelScope, which ends them when the ViewModel is cleared.
 */
package fr.selberex.android.fragment.signup

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import fr.selberex.android.extension.emitTo
import fr.selberex.android.repository.webview.WebViewRepositoryInterface
import fr.selberex.android.utils.Constants
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

@HiltViewModel
class SignUpViewModel @Inject constructor(webViewRepository: WebViewRepositoryInterface) : ViewModel() {
    var url: String = webViewRepository.signUpURL

    /**
     * With no replay, an event emitted while nothing collects is not kept for later subscribers.
     */
    private val backEvents = MutableSharedFlow<Unit>()
    private val openPDFURLEvents = MutableSharedFlow<String>()

    val sharedBack = backEvents.asSharedFlow()
    val sharedOpenPDFURL = openPDFURLEvents.asSharedFlow()

    /**
     * Each call adds two more collections of onURL, so binding twice delivers every match twice.
     */
    fun bind(onURL: Flow<String>) {
        onURL
            .filter { url ->
                url.contains("https://${Constants.authDomainUrl}/auth/realms/ceic/login-actions/authenticate")
            }
            .map {}
            .emitTo(backEvents)
            .launchIn(viewModelScope)

        onURL
            .filter { url ->
                url.contains(".pdf")
            }
            .onEach {
                openPDFURLEvents.emit(it)
            }
            .launchIn(viewModelScope)
    }
}
