/*
 * Drives an account anonymization screen in two steps: a password check whose success is emitted
 * as a one-off event and whose failure is held as error state, then a confirmation that anonymizes
 * with a delete token and forwards the resulting account flow. Each step launches its own
 * collection in viewModelScope, so it is cancelled when the view model is cleared. The error state
 * stays set until clearError resets it to null.
 */
package fr.selberex.android.screen.account.anonymize

import fr.selberex.android.repository.account.AccountRepositoryInterface
import analytics.AnalyticsRepository
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import fr.selberex.android.extension.collectInto
import fr.selberex.common.model.ApiResult
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import tracking.ScreenAware
import usecase.AccountUseCase

class AnonymizeViewModel(
    private val accountRepository: AccountRepositoryInterface,
    private val analyticsRepository: AnalyticsRepository,
    private val accountUseCase: AccountUseCase,
) : ViewModel(), ScreenAware {

    /**
     * Shared flows without replay, so events reach only screens that are collecting at the time of
     * emission.
     */
    private val validationEvents = MutableSharedFlow<AccountAnonymized>()
    val validationEventFlow: SharedFlow<AccountAnonymized> = validationEvents.asSharedFlow()

    private val errorState = MutableStateFlow<Any?>(null)
    val errorStateFlow: StateFlow<Any?> = errorState.asStateFlow()

    private val confirmResults = MutableSharedFlow<LoginResult.Anonymous>()
    val confirmResultFlow: SharedFlow<LoginResult.Anonymous> = confirmResults.asSharedFlow()

    override val screenName: String = "AnonymizeAccountScreen"

    override val analyticsScreenName: String = "AnonymizeAccountScreen"

    fun onPasswordValidate(password: String) {
        accountRepository.validatePassword(userPassword = password)
            .onEach {
                // Only success and error results act here; any other result passes through without
                // effect.
                if (it is ApiResult.Success) {
                    validationEvents.emit(it.value)
                } else if (it is ApiResult.Error) {
                    errorState.value = it.error
                }
            }.launchIn(viewModelScope)
    }

    fun confirmAnonymize(deleteToken: String) {
        accountRepository
            .anonymize(deleteToken)
            .flatMapLatest {
                accountUseCase.accountFlow()
            }
            .collectInto(confirmResults)
            .launchIn(viewModelScope)
    }

    fun clearError() {
        errorState.value = null
    }
}
