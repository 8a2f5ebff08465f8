/*
 * Passes each Unit signal from the wrapped flow downstream only while the view model's current
 * selection is a line-stop selection, checked again at every emission.
 */
package fr.selberex.android.fragment.map

import fr.selberex.android.fragment.map.MapSelectionState.MapSelection
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OldMapViewModelBindInlinedFilter16(val `$this_unsafeTransform`: Flow<Unit>, val `this$0`: OldMapViewModel) :
    Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        `$this_unsafeTransform`.collect(object : FlowCollector<Unit> {
            override suspend fun emit(value: Unit) {
                // A null selection fails this type check, so signals are dropped when nothing is
                // selected.
                if (this@OldMapViewModelBindInlinedFilter16.`this$0`.selectionState.currentSelection() is MapSelection.LineStopSelection) {
                    collector.emit(value)
                }
            }
        })
    }
}
