/*
 * Wires a history screen's back, toggle and clear event flows to the history and journey
 * repositories, and exposes the results as a close signal, the history on/off state and a
 * clear-success signal. bind must be called with the screen's flows before any of these emit. Each
 * call launches four collectors in viewModelScope that run until the view model is cleared.
 */
package fr.selberex.android.fragment.historical

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import fr.selberex.android.repository.history.HistoryRepositoryInterface
import fr.selberex.android.repository.journey.JourneyRepositoryInterface
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import javax.inject.Inject

@HiltViewModel
class HistoricalViewModel @Inject constructor(private val historyRepository: HistoryRepositoryInterface,
                          private val journeyRepository: JourneyRepositoryInterface
): ViewModel() {

    private val closeChannel = MutableSharedFlow<Unit>()
    /**
     * Null means the flag has not been published yet. A StateFlow keeps only the latest value and
     * skips a value equal to the current one.
     */
    private val historyActivatedState = MutableStateFlow<Boolean?>(null)
    private val clearSuccessChannel = MutableSharedFlow<Unit>()

    val sharedClose = closeChannel.asSharedFlow()
    val sharedHistoryState = historyActivatedState.asStateFlow()
    val sharedClearSuccess = clearSuccessChannel.asSharedFlow()

    fun bind(onBack: Flow<Unit>, onChangeState: Flow<Unit>, onClear: Flow<Unit>) {
        // flowOf wraps the single value read at bind time, so it emits once and completes; later
        // changes arrive only through onChangeState.
        flowOf(historyRepository.historyActivated)
            .onEach { historyActivatedState.emit(it) }
            .launchIn(viewModelScope)

        onBack
            .onEach { closeChannel.emit(Unit) }
            .launchIn(viewModelScope)

        onChangeState
            .onEach {
                // The repository is read on each event, so a stored true becomes false, which is
                // written back and then emitted.
                val historyActivated = !historyRepository.historyActivated
                historyRepository.historyActivated = historyActivated
                historyActivatedState.emit(historyActivated)
            }
            .launchIn(viewModelScope)

        onClear
            .onEach {
                // Success is emitted only after both the history and the last journey planner have
                // been cleared.
                historyRepository.clearHistory()
                journeyRepository.lastJourneyPlanner = null
                clearSuccessChannel.emit(Unit)
            }
            .launchIn(viewModelScope)
    }
}
