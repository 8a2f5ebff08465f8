/*
 * Turns the fragment's input streams into two events: a close event, sent after both first-launch
 * flags are cleared, and the TutorialItem for each selected page index. Both outputs are shared
 * flows without replay, so an event emitted while nothing collects is dropped.
 */
package fr.selberex.android.fragment.tutorial

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import fr.selberex.android.repository.preferences.PreferencesRepositoryInterface
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@HiltViewModel
class TutorialViewModel @Inject constructor(
    private val preferencesRepository: PreferencesRepositoryInterface
) : ViewModel() {

    private val closeFlow = MutableSharedFlow<Unit>()
    private val itemFlow = MutableSharedFlow<TutorialItem>()

    /**
     * Each call launches two new collectors in viewModelScope that run until the view model is
     * cleared.
     */
    fun bind(onBack: Flow<Unit>, onPageChange: Flow<Int>) {

        onBack.onEach {
            // Both flags are written before close is emitted, so they are already false when the
            // fragment navigates up.
            preferencesRepository.firstLaunch = false
            preferencesRepository.firstLaunchCEIC = false
        }.onEach { closeFlow.emit(Unit) }.launchIn(viewModelScope)

        // The index is used as an ordinal, so 4 maps to TUTO_STEP_5; an index outside 0 to 4 would
        // throw.
        onPageChange.onEach { itemFlow.emit(TutorialItem.values()[it]) }.launchIn(viewModelScope)
    }

    val sharedClose = closeFlow.asSharedFlow()
    val sharedItem = itemFlow.asSharedFlow()
}
