/*
 * Holds the zoom mode of one POI type as a state flow, seeded from the repository and updated by
 * click streams. Nothing is collected until bind is called. Each click first awaits the repository
 * update, then publishes the new mode.
 */
package fr.selberex.android.fragment.displayMode

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import fr.selberex.android.model.POIType
import fr.selberex.android.model.ZoomMode
import fr.selberex.android.repository.poi.POITypeRepositoryInterface
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@HiltViewModel
class DisplayModeViewModel @Inject constructor(
    val poiTypeRepository: POITypeRepositoryInterface,
) : ViewModel() {

    /**
     * Starts at NEAR until the repository's getZoomMode emits.
     */
    private val zoomModeState = MutableStateFlow(ZoomMode.NEAR)

    /**
     * Read-only view of the state. As a StateFlow it skips a value equal to the current one, so
     * choosing the same mode again does not notify collectors.
     */
    val sharedOptions: StateFlow<ZoomMode> = zoomModeState.asStateFlow()

    // region Actions
    fun bind(
        type: POIType,
        onHidden: Flow<Unit>,
        onNear: Flow<Unit>,
        onFar: Flow<Unit>,
    ) {
        onHidden.onEach {
            // collect() suspends until the update flow completes, so the state changes only after
            // the write.
            poiTypeRepository.updatePOITypeZoomMode(type, ZoomMode.HIDDEN).collect()
            zoomModeState.emit(ZoomMode.HIDDEN)
        }.launchIn(
            scope = viewModelScope
        )

        onNear.onEach {
            poiTypeRepository.updatePOITypeZoomMode(type, ZoomMode.NEAR).collect()
            zoomModeState.emit(ZoomMode.NEAR)
        }.launchIn(
            scope = viewModelScope
        )

        onFar.onEach {
            poiTypeRepository.updatePOITypeZoomMode(type, ZoomMode.FAR).collect()
            zoomModeState.emit(ZoomMode.FAR)
        }.launchIn(
            scope = viewModelScope
        )

        poiTypeRepository.getZoomMode(type)
            .onEach { mode ->
                zoomModeState.emit(mode)
            }.launchIn(
                scope = viewModelScope
            )
    }

    // endregion
}
