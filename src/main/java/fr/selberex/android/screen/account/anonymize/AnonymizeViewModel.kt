/*
 * Runs account anonymization in two steps: a password check through the repository, then
 * anonymization with a delete token. A failed check goes out as a one-shot AnonymizeError event. A
 * successful check is kept in errorStateFlow for the screen, and anonymize results go out on
 * confirmResultFlow. Each call starts its own collection in viewModelScope, which is cancelled
 * when the ViewModel is cleared.
 */
package fr.selberex.android.screen.account.anonymize

import fr.selberex.android.repository.account.AccountRepositoryInterface
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import fr.selberex.android.extension.collectInto
import dagger.hilt.android.lifecycle.HiltViewModel
import fr.selberex.android.model.pieuvre.AnonymizeError
import fr.selberex.android.model.pieuvre.AnonymizeResponse
import fr.selberex.common.model.ApiResult
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import result.DeleteResult

@HiltViewModel
class AnonymizeViewModel @Inject constructor(
    private val accountRepository: AccountRepositoryInterface,
) : ViewModel() {

    /**
     * With no replay and no buffer, an error emitted while nothing collects is dropped rather than
     * delivered later.
     */
    private val validationEvents = MutableSharedFlow<AnonymizeError>()
    val validationEventFlow: SharedFlow<AnonymizeError> = validationEvents.asSharedFlow()

    private val errorState = MutableStateFlow<AnonymizeResponse?>(null)
    val errorStateFlow: StateFlow<AnonymizeResponse?> = errorState.asStateFlow()

    private val confirmResults = MutableSharedFlow<DeleteResult>()
    val confirmResultFlow: SharedFlow<DeleteResult> = confirmResults.asSharedFlow()

    val screenName: String = "AnonymizeAccountScreen"

    val analyticsScreenName: String = "AnonymizeAccountScreen"

    /**
     * Each call starts a new collection, so repeated calls run their requests side by side.
     */
    fun onPasswordValidate(password: String) {
        accountRepository.validatePassword(userPassword = password)
            .onEach {
                if (it is ApiResult.Success) {
                    // The deletion token stays in this state, which shows the confirmation, until
                    // dismissPopup resets it to null.
                    errorState.value = it.data
                } else if (it is ApiResult.Error) {
                    // Any error that is not an AnonymizeError becomes AnonymizeError.Unknown;
                    // results that are neither Success nor Error are ignored.
                    validationEvents.emit(it.error as? AnonymizeError ?: AnonymizeError.Unknown)
                }
            }.launchIn(viewModelScope)
    }

    /**
     * Like validation, every call opens a separate collection whose results all land in
     * confirmResults.
     */
    fun confirmAnonymize(deleteToken: String) {
        accountRepository
            .anonymize(deleteToken)
            .collectInto(confirmResults)
            .launchIn(viewModelScope)
    }

    /**
     * A later successful validation sets the state again.
     */
    fun dismissPopup() {
        errorState.value = null
    }
}
