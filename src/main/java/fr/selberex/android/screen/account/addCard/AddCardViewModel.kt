package fr.selberex.android.screen.account.addCard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import fr.selberex.android.model.pieuvre.PieuvreError
import fr.selberex.android.repository.account.AccountRepositoryInterface
import fr.selberex.common.model.ApiResult
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch

/**
 * Links a transport card to the account by its number (the account server checks it). A refusal is
 * shown for a moment, then the number can be typed again.
 */
@HiltViewModel
class AddCardViewModel @Inject constructor(
    private val repository: AccountRepositoryInterface
) : ViewModel() {
    private val mutableState = MutableStateFlow<AddCardState>(AddCardState.Input)
    val state: StateFlow<AddCardState> = mutableState

    val number = MutableStateFlow("")

    /** A number of digits can be sent. */
    val isActivate = number.map { it.isNotEmpty() && it.all(Char::isDigit) }

    private var clearJob: Job? = null

    fun setCardNumber(value: String) {
        number.value = value
    }

    fun linkClient() {
        mutableState.value = AddCardState.Loading
        repository.linkCard(number.value).onEach { result ->
            mutableState.value = when {
                result is ApiResult.Success -> AddCardState.Success(result.data.data.isUpdateAtlasEnabled)
                result is ApiResult.Failure -> AddCardState.NetworkError
                (result.error as? PieuvreError)?.code == 404 -> AddCardState.Error
                else -> AddCardState.TechnicalError((result.error as? PieuvreError)?.code?.toString(), null, null)
            }
            if (mutableState.value !is AddCardState.Loaded) clearJob = viewModelScope.launch {
                delay(CLEAR_DELAY_IN_MS)
                mutableState.value = AddCardState.Input
            }
        }.launchIn(viewModelScope)
    }

    /** The refusal shown is cleared now rather than later (back on the screen). */
    fun cancelClear() {
        clearJob?.cancel()
        if (mutableState.value !is AddCardState.Loaded && mutableState.value != AddCardState.Loading) mutableState.value = AddCardState.Input
    }

    private companion object {
        const val CLEAR_DELAY_IN_MS = 3_000L
    }
}
