/*
 * Keeps a two-position time-mode choice in sync with the repository's setToWaitingTime flag. bind
 * seeds tickAtPosition from the stored flag, writes each user choice back, and turns back presses
 * into sharedClose events, all collected in viewModelScope so they stop when the ViewModel is
 * cleared.
 */
package fr.selberex.android.fragment.settingtime

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import fr.selberex.android.repository.settingTime.TimeSettingRepositoryInterface
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import javax.inject.Inject

@HiltViewModel
class TimeSettingViewModel @Inject constructor(
    private val timeSettingRepository: TimeSettingRepositoryInterface
) : ViewModel() {
    private val closeEvents = MutableSharedFlow<Unit>()
    /**
     * Position 1 stands for setToWaitingTime true and 2 for false; 1 is shown until bind reads the
     * repository.
     */
    private val tickPosition = MutableStateFlow(1)


    /**
     * Input event flow messages
     */
    val sharedClose = closeEvents.asSharedFlow()

    /**
     * Output data flow messages
     */
    val tickAtPosition = tickPosition.asStateFlow()

    /**
     * Bind flow to ViewModel
     */
    fun bind(
        onRelativeTimeChecked: Flow<Unit>,
        onAbsoluteTimeChecked: Flow<Unit>,
        onBack: Flow<Unit>
    ) {

        // The flag is read once, when bind runs: false maps to position 2.
        flowOf(timeSettingRepository.setToWaitingTime)
            .distinctUntilChanged()
            .map { isChecked ->
                if (isChecked) 1 else 2
            }
            .onEach {
                tickPosition.emit(it)
            }
            .launchIn(viewModelScope)

        // Relative maps to 1 and absolute to 2, so either choice moves the tick.
        merge(
            onRelativeTimeChecked.map { 1 },
            onAbsoluteTimeChecked.map { 2 }
        )
            .buffer()
            .onEach {
                // The flag is written before the tick updates; position 2 stores false.
                timeSettingRepository.setToWaitingTime = (it == 1)
                tickPosition.value = it
            }
            .launchIn(viewModelScope)

        // closeEvents replays nothing, so a back event with no subscriber is lost.
        onBack.onEach { closeEvents.emit(Unit) }.launchIn(viewModelScope)
    }

}
