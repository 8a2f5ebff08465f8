package fr.selberex.android.screen.account.document

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import fr.selberex.android.model.AccountDocumentGroup
import fr.selberex.android.repository.account.AccountRepositoryInterface
import fr.selberex.common.model.ApiResult
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * My documents: the account's documents in their groups, an empty state, or the error.
 */
@HiltViewModel
class DocumentsViewModel @Inject constructor(
    private val accountRepository: AccountRepositoryInterface,
) : ViewModel() {

    sealed class UiState {
        data object Loading : UiState()
        data class Content(val groups: List<AccountDocumentGroup>) : UiState()
        data object Empty : UiState()
        data object Error : UiState()
    }

    private val state = MutableStateFlow<UiState>(UiState.Loading)
    val uiState: StateFlow<UiState> = state.asStateFlow()

    // The group's information shown in a popup
    private val popup = MutableStateFlow<String?>(null)
    val error: StateFlow<String?> = popup.asStateFlow()

    fun refresh() {
        accountRepository.documents().onEach { result ->
            state.value = when (result) {
                is ApiResult.Success -> result.data.groupList.filter { it.docList.isNotEmpty() }
                    .let { if (it.isEmpty()) UiState.Empty else UiState.Content(it) }
                else -> UiState.Error
            }
        }.launchIn(viewModelScope)
    }

    fun showPopup(info: String) {
        popup.value = info
    }

    fun dismissPopup() {
        popup.value = null
    }
}
