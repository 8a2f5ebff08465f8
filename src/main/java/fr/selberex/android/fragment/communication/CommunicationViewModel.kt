/*
 * Exposes a repository's loading flag as an on/off toggle and turns back presses into close events
 * for the screen. The owner passes its back and switch click flows to bind. bind starts collectors
 * in viewModelScope that write into the private closeEvents and toggleState flows, which are
 * published read-only as sharedClose and toggleComm.
 */
package fr.selberex.android.fragment.communication

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import fr.selberex.android.repository.communication.CommunicationRepositoryInterface
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import javax.inject.Inject

@OptIn(FlowPreview::class)
@HiltViewModel
class CommunicationViewModel @Inject constructor(
    private val communicationRepository: CommunicationRepositoryInterface
) : ViewModel() {
    /**
     * No replay, so a close event emitted while nothing collects sharedClose is lost.
     */
    private val closeEvents = MutableSharedFlow<Unit>()
    private val toggleState = MutableStateFlow(false)

    val sharedClose: SharedFlow<Unit> = closeEvents.asSharedFlow()
    val toggleComm: StateFlow<Boolean> = toggleState.asStateFlow()

    /**
     * Each call launches a new set of collectors, so calling it twice doubles every emission.
     */
    fun bind(onBack: Flow<Unit>, onSwitchClick: Flow<Unit>) {
        // isLoading() is read only once, when bind runs, to seed the toggle.
        flowOf(communicationRepository.isLoading())
            .onEach { toggleState.emit(it) }
            .launchIn(viewModelScope)
        onBack
            .onEach { closeEvents.emit(Unit) }
            .launchIn(viewModelScope)
        // Flip the stored value, then publish the repository's current state
        onSwitchClick
            .flatMapMerge { communicationRepository.setLoading(!communicationRepository.isLoading()) }
            .onEach { toggleState.emit(communicationRepository.isLoading()) }
            .launchIn(viewModelScope)
    }
}
