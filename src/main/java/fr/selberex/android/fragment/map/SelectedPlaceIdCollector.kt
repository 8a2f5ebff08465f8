package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.FlowCollector

/**
 * Extract the place Id from the selected place.
 */
class SelectedPlaceIdCollector(
    private val collector: FlowCollector<String>,
    private val model: MapViewModel
) : FlowCollector<Unit> {
    /**
     * Reads the model at signal time, so a selection or id that is null skips that signal
     * silently.
     */
    override suspend fun emit(value: Unit) {
        model.selectedPlace?.id?.let { placeId -> collector.emit(placeId) }
    }
}
