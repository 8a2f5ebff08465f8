/*
 * Gates Unit signals from the wrapped flow on the view model's map state: each one is forwarded
 * only if the map is ready when it arrives, and is otherwise dropped, not queued.
 */
package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OldMapViewModelBindInlinedFilter2(val `$this_unsafeTransform`: Flow<Unit>, val `this$0`: OldMapViewModel) :
    Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        `$this_unsafeTransform`.collect(object : FlowCollector<Unit> {
            override suspend fun emit(value: Unit) {
                if (this@OldMapViewModelBindInlinedFilter2.`this$0`.mapState.isReady()) {
                    collector.emit(value)
                }
            }
        })
    }
}
