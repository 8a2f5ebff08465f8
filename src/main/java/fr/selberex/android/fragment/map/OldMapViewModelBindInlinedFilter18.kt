/*
 * Forwards each Unit signal from the wrapped flow only while the view model's selection state
 * reports no selection details.
 */
package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OldMapViewModelBindInlinedFilter18(val `$this_unsafeTransform`: Flow<Unit>, val `this$0`: OldMapViewModel) :
    Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        `$this_unsafeTransform`.collect(object : FlowCollector<Unit> {
            override suspend fun emit(value: Unit) {
                // Any non-null details value, whatever its content, suppresses the signal.
                if (this@OldMapViewModelBindInlinedFilter18.`this$0`.selectionState.selectionDetails() == null) {
                    collector.emit(value)
                }
            }
        })
    }
}
