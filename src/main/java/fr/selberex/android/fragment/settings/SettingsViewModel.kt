/*
 * Turns back events from the view into close events that the view observes on sharedClose. bind
 * starts a collection in viewModelScope that lasts until the view model is cleared. Calling bind
 * again adds another collection, so each back event is then re-emitted once per call.
 */
package fr.selberex.android.fragment.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import javax.inject.Inject

@HiltViewModel
class SettingsViewModel @Inject constructor() : ViewModel() {
    private val closeEvents = MutableSharedFlow<Unit>()
    val sharedClose: SharedFlow<Unit> = closeEvents.asSharedFlow()

    fun bind(onBack: Flow<Unit>) {
        onBack.onEach {
            // Suspends until current subscribers receive the event. With no replay, a close sent
            // while nobody collects sharedClose is lost.
            closeEvents.emit(Unit)
        }.launchIn(viewModelScope)
    }
}
