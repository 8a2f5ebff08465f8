/*
 * Lets a Unit emission through only while the model's map state is neither PARKING nor CITIZ; a
 * null state also passes, since it equals neither.
 */
package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.FlowCollector

public class _BindFilter_22_Collector(
    private val downstream: FlowCollector<Unit>,
    private val model: OldMapViewModel
) : FlowCollector<Unit> {
    public override suspend fun emit(value: Unit) {
        val mapState: OldMapState? = OldMapViewModel.stateOf(model).value
        if (mapState != OldMapState.PARKING && OldMapViewModel.stateOf(model).value != OldMapState.CITIZ) downstream.emit(value = value)
    }
}
