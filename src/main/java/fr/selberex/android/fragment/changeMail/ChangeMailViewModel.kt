/*
 * Holds the state for the change-mail web screen: the URL to load, read from the web-view
 * repository, and a shared stream of back events. bind turns each loaded URL on the account
 * applications page into a Unit event and merges it with back presses. It collects the result in
 * viewModelScope after passing it through takeUntil with backEvents.
 */
package fr.selberex.android.fragment.changeMail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import fr.selberex.android.extension.takeUntil
import fr.selberex.android.repository.webview.WebViewRepositoryInterface
import fr.selberex.android.utils.Constants
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge

@HiltViewModel
class ChangeMailViewModel @Inject constructor(webViewRepository: WebViewRepositoryInterface) : ViewModel() {

    /**
     * Created with no replay, so a value emitted here while nothing collects sharedBack is not
     * kept for later collectors.
     */
    private val backEvents = MutableSharedFlow<Unit>()
    val sharedBack = backEvents.asSharedFlow()

    /**
     * Starts as the repository's change-mail URL. Because it is a var, callers can change which
     * page is loaded.
     */
    var url: String = webViewRepository.changeMailURL

    /**
     * Each call starts a new collection that runs until the ViewModel is cleared, so binding twice
     * leaves two collections running.
     */
    fun bind(onURL: Flow<String>, onBack: Flow<Unit>) {
        // Reaching the account applications page counts as a back event
        onURL.filter { it.contains("https://${Constants.authDomainUrl}/auth/realms/ceic/account/applications") }
            .map { }
            .let { merge(it, onBack).buffer().takeUntil(backEvents) }
            .launchIn(viewModelScope)
    }
}
