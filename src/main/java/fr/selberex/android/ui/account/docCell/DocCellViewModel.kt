/*
 * Holds the display state for a single account document cell and starts that document's download.
 * Hilt builds it through the assisted Factory, which supplies the document while the repository is
 * injected. Only the private MutableStateFlow is written, and uiState mirrors it for the UI.
 * onDownloadClick sets isLoading to true, then back to false when the repository's download flow
 * emits.
 */
package fr.selberex.android.ui.account.docCell

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import fr.selberex.android.extension.collectIn
import fr.selberex.android.model.AccountDocument
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import dagger.hilt.android.lifecycle.HiltViewModel
import fr.selberex.android.repository.account.AccountRepositoryInterface

@HiltViewModel(assistedFactory = DocCellViewModel.Factory::class)
class DocCellViewModel @AssistedInject constructor(
    @Assisted private val document: AccountDocument,
    private val accountRepository: AccountRepositoryInterface,
) : ViewModel() {

    data class State(
        val name: String,
        val date: String?,
        val isLoading: Boolean,
    )

    @AssistedFactory
    interface Factory {
        fun create(document: AccountDocument): DocCellViewModel
    }

    private val state: MutableStateFlow<State>

    val uiState: StateFlow<State>

    init {
        state = MutableStateFlow(
            State(
                document.name,
                document.firstValidationDate,
                false,
            )
        )

        // Eager sharing with state.value as the start value means uiState holds the initial name
        // and date from construction, before any collector subscribes.
        uiState = state.stateIn(viewModelScope, SharingStarted.Eagerly, state.value)
    }

    fun onDownloadClick() {
        // Set before the request so the spinner appears at once; copy keeps name and date.
        state.value = uiState.value.copy(isLoading = true)
        accountRepository
            .downloadDocument(document.certificateId.toString())
            .onEach {
                // Each value the download flow emits clears isLoading; the emitted value itself is
                // not read.
                state.value = uiState.value.copy(isLoading = false)
            }.collectIn(viewModelScope)
    }
}
