/*
 * Forwards each Unit signal from the wrapped flow only while the view model's current selection is
 * a place or a point selection at emission time; any other selection, or none, drops it.
 */
package fr.selberex.android.fragment.map

import fr.selberex.android.fragment.map.MapSelectionState.MapSelection
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OldMapViewModelBindInlinedFilter17(val `$this_unsafeTransform`: Flow<Unit>, val `this$0`: OldMapViewModel) :
    Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        `$this_unsafeTransform`.collect(object : FlowCollector<Unit> {
            override suspend fun emit(value: Unit) {
                // The point-selection test runs only when the place-selection test fails.
                if (this@OldMapViewModelBindInlinedFilter17.`this$0`.selectionState.currentSelection() is MapSelection.PlaceSelection
                    || this@OldMapViewModelBindInlinedFilter17.`this$0`.selectionState.currentSelection() is MapSelection.PointSelection) {
                    collector.emit(value)
                }
            }
        })
    }
}
