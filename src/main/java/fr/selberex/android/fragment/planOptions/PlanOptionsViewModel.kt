/*
 * Connects the plan options screen's input flows to its outputs: back events go to sharedClose,
 * POI taps go to selectedPOI, and the POI list in sharedPOI is built from the repository. bind
 * starts collectors in viewModelScope that run until the ViewModel is cleared, so calling it twice
 * duplicates every forwarded event. refresh can also be called on its own to rebuild the list.
 */
package fr.selberex.android.fragment.planOptions

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import fr.selberex.android.model.POIType
import fr.selberex.android.repository.poi.POITypeRepositoryInterface
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@HiltViewModel
class PlanOptionsViewModel @Inject constructor(val poiTypeRepository: POITypeRepositoryInterface): ViewModel() {

    private val closeChannel = MutableSharedFlow<Unit>()
    /**
     * Starts empty, so collectors see an empty list until the first refresh finishes.
     */
    private val poiListState = MutableStateFlow<List<POIViewModel>>(emptyList())
    private val poiClickChannel = MutableSharedFlow<POIType>()

    val sharedClose: SharedFlow<Unit> = closeChannel.asSharedFlow()
    val sharedPOI: StateFlow<List<POIViewModel>> = poiListState.asStateFlow()
    val selectedPOI: SharedFlow<POIType> = poiClickChannel.asSharedFlow()

    fun bind(
        onBack: Flow<Unit>,
        onPOIClick: Flow<POIType>
    ){
        onBack.onEach {
            // Emissions with no collector present are dropped, because the flow has no replay.
            closeChannel.emit(Unit)
        }.launchIn(viewModelScope)
        onPOIClick.onEach {
            poiClickChannel.emit(it)
        }.launchIn(viewModelScope)
        refresh()
    }

    fun refresh(){
        // Each POI type gets its display mode from the first stored zoom mode
        flowOf(poiTypeRepository.getPOITypes()).onEach {
            // StateFlow skips a list that is equal to the current one, so collectors see no new
            // value.
            poiListState.emit(
                it.map { poiType ->
                    POIViewModel(poiType).apply {
                        displayMode = poiTypeRepository.getZoomMode(poiType).first()
                    }
                }
            )
        }.launchIn(viewModelScope)
    }
}
