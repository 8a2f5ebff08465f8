/*
 * Forwards nullable map coordinates from the wrapped flow unless the view model's current
 * selection is a point selection at the moment each value arrives.
 */
package fr.selberex.android.fragment.map

import com.google.android.gms.maps.model.LatLng
import fr.selberex.android.fragment.map.MapSelectionState.MapSelection
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OldMapViewModelBindInlinedFilter20(
    val `$this_unsafeTransform`: Flow<LatLng?>,
    val `this$0`: OldMapViewModel
) : Flow<LatLng?> {
    override suspend fun collect(collector: FlowCollector<LatLng?>) {
        `$this_unsafeTransform`.collect(object : FlowCollector<LatLng?> {
            override suspend fun emit(value: LatLng?) {
                // Null coordinates pass as well, and a null selection is not a point selection, so
                // values flow when nothing is selected.
                if (!(this@OldMapViewModelBindInlinedFilter20.`this$0`.selectionState.currentSelection() is MapSelection.PointSelection)) {
                    collector.emit(value)
                }
            }
        })
    }
}
