/*
 * Keeps one POI type's zoom mode. Click flows from the view start repository writes, and the
 * repository's stored mode feeds a state flow that the view reads. The state starts at NEAR until
 * the repository emits. Because the view model outlives the view, the state survives recreation,
 * and a new bind replaces the old collectors.
 */
package fr.selberex.android.fragment.displayMode

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import fr.selberex.android.model.POIType
import fr.selberex.android.model.ZoomMode
import fr.selberex.android.repository.poi.POITypeRepositoryInterface
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.plus

/**
 * Each bind call cancels the collectors of the previous bind, then starts new ones under a child
 * job of viewModelScope.
 */
@HiltViewModel
class DisplayModeViewModel @Inject constructor(
    val poiTypeRepository: POITypeRepositoryInterface,
) : ViewModel() {

    private val zoomModeState = MutableStateFlow(ZoomMode.NEAR)

    private var bindJob: Job? = null

    val sharedOptions: StateFlow<ZoomMode> = zoomModeState.asStateFlow()

    // region Actions
    fun bind(
        type: POIType,
        onHidden: Flow<Unit>,
        onNear: Flow<Unit>,
        onFar: Flow<Unit>,
    ) {
        // Without this, a second bind after view recreation would leave the old click and
        // repository collectors running beside the new ones.
        bindJob?.cancel()
        // Using viewModelScope's job as the parent means clearing the view model also cancels
        // these collectors. Being a supervisor, a failure in one collector does not cancel its
        // siblings.
        val job = SupervisorJob(viewModelScope.coroutineContext[Job])
        bindJob = job
        val bindScope = viewModelScope + job
        onHidden.onEach {
            // collect() waits for the update flow to finish, so the state changes only after the
            // write has completed.
            poiTypeRepository.updatePOITypeZoomMode(type, ZoomMode.HIDDEN).collect()
            zoomModeState.emit(ZoomMode.HIDDEN)
        }.launchIn(
            scope = bindScope
        )

        onNear.onEach {
            poiTypeRepository.updatePOITypeZoomMode(type, ZoomMode.NEAR).collect()
            zoomModeState.emit(ZoomMode.NEAR)
        }.launchIn(
            scope = bindScope
        )

        onFar.onEach {
            poiTypeRepository.updatePOITypeZoomMode(type, ZoomMode.FAR).collect()
            zoomModeState.emit(ZoomMode.FAR)
        }.launchIn(
            scope = bindScope
        )

        // The stored mode is the final source. If the repository emits the same mode a click just
        // set, the StateFlow drops the duplicate.
        poiTypeRepository.getZoomMode(type)
            .onEach { mode ->
                zoomModeState.emit(mode)
            }.launchIn(
                scope = bindScope
            )
    }

    // endregion
}
