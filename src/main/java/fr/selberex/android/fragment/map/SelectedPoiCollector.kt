package fr.selberex.android.fragment.map

import fr.selberex.android.fragment.map.MapState.MapSelection
import fr.selberex.android.model.PointOfInterest
import kotlinx.coroutines.flow.FlowCollector

/**
 * On each emission, re-emits the point of interest of the current detail selection, if any.
 */
class SelectedPoiCollector<T>(
    private val downstream: FlowCollector<PointOfInterest>,
    private val model: OldMapViewModel
) : FlowCollector<T> {

    /**
     * The emitted value is ignored; it only triggers a fresh read of the current selection state.
     */
    override suspend fun emit(value: T) {
        model.selectionState.value.let { selection ->
            (selection as? MapSelection.PoiDetail)?.pointOfInterest?.let {
                // Emits nothing while the selection is not a detail selection, or when its point
                // of interest is null.
                downstream.emit(it)
            }
        }
    }
}
