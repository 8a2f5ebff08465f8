/*
 * Forwards each Unit signal from the wrapped flow only when the view model's selection state has
 * no current selection, checked at every emission rather than once when collection starts.
 */
package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OldMapViewModelBindInlinedFilter19(val `$this_unsafeTransform`: Flow<Unit>, val `this$0`: OldMapViewModel) :
    Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        `$this_unsafeTransform`.collect(object : FlowCollector<Unit> {
            override suspend fun emit(value: Unit) {
                if (this@OldMapViewModelBindInlinedFilter19.`this$0`.selectionState.currentSelection() == null) {
                    collector.emit(value)
                }
            }
        })
    }
}
