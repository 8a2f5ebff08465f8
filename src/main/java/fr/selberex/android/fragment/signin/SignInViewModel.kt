/*
 * Turns the screen's web-view URLs, back presses, retries and query parameters into one-shot
 * events for sign-in. bind wires every pipeline into viewModelScope: query parameters are
 * exchanged for a token, and then either the link event fires or the card link state is checked. A
 * card that is not linked, or a user retry, starts linking. Success preloads the tarif list and
 * emits link, while failure emits error. Two mutable flags, signInStartedOnRetry and canGoBack,
 * are shared between these pipelines and gate them, and each bind call launches a new set of
 * collectors.
 */
package fr.selberex.android.fragment.signin

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import fr.selberex.android.extension.emitTo
import fr.selberex.android.repository.codechallenge.KeyCloackRepositoryInterface
import fr.selberex.android.repository.hce.HceRepositoryInterface
import fr.selberex.android.repository.webview.WebViewRepositoryInterface
import fr.selberex.android.utils.Constants
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.mapNotNull

@HiltViewModel
class SignInViewModel @Inject constructor(
    webViewRepository: WebViewRepositoryInterface,
    private val keyCloackRepository: KeyCloackRepositoryInterface,
    private val hceRepository: HceRepositoryInterface
) : ViewModel() {

    var url: String = webViewRepository.signInURL

    /**
     * Set by the first link event; from then on, new query parameters no longer start a token
     * exchange.
     */
    private var signInStartedOnRetry = false
    /**
     * Cleared once the card step begins, so onBack presses are dropped. It is set again only when
     * linking fails.
     */
    private var canGoBack = true

    /** Emits Unit when back available */
    private val _back = MutableSharedFlow<Unit>()
    /**
     * None of these flows has replay or a buffer, so an event emitted while nothing collects is
     * lost.
     */
    val sharedBack = _back.asSharedFlow()

    /** Emits String URL when contact */
    private val _contactUs = MutableSharedFlow<String>()
    val sharedContactUs = _contactUs.asSharedFlow()

    /** Emits Unit for Link */
    private val _link = MutableSharedFlow<Unit>()
    val sharedLink = _link.asSharedFlow()

    /** Emits Unit for Retry */
    private val _retry = MutableSharedFlow<Unit>()
    val sharedRetry = _retry.asSharedFlow()

    /** Emits Unit for Error */
    private val _error = MutableSharedFlow<Unit>()
    val onError = _error.asSharedFlow()

    /**
     * The back event fires either for the auth URL built from Constants.authDomainUrl or for
     * onBack while canGoBack holds. The contact event carries the matching URL itself.
     */
    fun bind(
        queryParameters: Flow<Map<String, String>>,
        onURL: Flow<String>,
        onBack: Flow<Unit>,
        onRetry: Flow<Unit>
    ) {
        /** Remembers that the link step has been reached */
        sharedLink
            .onEach { signInStartedOnRetry = true }
            .launchIn(viewModelScope)

        /** Emits back SharedFlow */
        merge(
            onURL.filter { url -> url == "https://${Constants.authDomainUrl}/auth" }.map { },
            onBack.filter { canGoBack }
        ).buffer().emitTo(_back).launchIn(viewModelScope)

        /** Emits contact us SharedFlow */
        onURL.filter { it.contains("nos-plus/contact") }.onEach { _contactUs.emit(it) }.launchIn(viewModelScope)

        val tokenFlow = queryParameters.mapNotNull { it }.onEach {
            Log.d("HCEDebug", "TokenLogAction")
        }

        // Token exchange, then card state check; the last result is replayed to every subscriber
        val onToken = tokenFlow
            .filter { !signInStartedOnRetry }
            .flatMapLatest { keyCloackRepository.getToken(it) }
            // Without the phone card there is nothing to link: signed in
            .onEach { if (!hceRepository.isHceEnabled()) _link.emit(Unit) }
            .filter { hceRepository.isHceEnabled() }
            .onEach { canGoBack = false }
            .onEach { _retry.emit(Unit) }
            .flatMapLatest { hceRepository.isCardLinked() }
            .shareIn(viewModelScope, SharingStarted.Eagerly, 1)

        // A true card state means the card is already linked, so the link event fires at once with
        // no linking.
        onToken.filter { it }.map { }.emitTo(_link).launchIn(viewModelScope)

        // Linking is started when the card is not linked yet, or on user retry
        val onLink = merge(onToken.filter { !it }, onRetry)
            .buffer()
            .map { }
            .onEach { _retry.emit(Unit) }
            .flatMapLatest { hceRepository.linkCard() }
            .shareIn(viewModelScope, SharingStarted.Eagerly, 1)

        /** Pre load tarif List */
        onLink.filter { it }
            .onEach { Log.d("HCEDebug", "|--> VIEWMODEL BEFORE hceRepository.tarifList") }
            .flatMapLatest { hceRepository.tarifList }
            .map { }
            .emitTo(_link)
            .launchIn(viewModelScope)

        // A failed link makes back available again and reports an error. The user's retry comes
        // back through onRetry into the onLink pipeline.
        onLink.filterNot { it }.map { }.onEach { canGoBack = true }.emitTo(_error).launchIn(viewModelScope)
    }
}
