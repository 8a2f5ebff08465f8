/*
 * Serves as the per-emission gate behind FilterNotFlow, reading the view model's selection state.
 */
package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards upstream values unless the current selection is [MapContract.MapSelection.None].
 */
class FilterNotCollector(
    private val collector: FlowCollector<Any>,
    private val viewModel: OldMapViewModel,
) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        // The selection is read again at every emission, and a value arriving while it is None is
        // discarded rather than kept for later.
        if (viewModel.selection.value !is MapContract.MapSelection.None) {
            collector.emit(value)
        }
    }
}
