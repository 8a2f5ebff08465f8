/*
 * Gates Unit emissions on the model's map selection, so downstream reacts only when no line-stop
 * or parking selection is active.
 */
package fr.selberex.android.fragment.map

import selection.MapSelection
import kotlinx.coroutines.flow.FlowCollector

public class _BindFilter_21_Collector(
    private val downstream: FlowCollector<Unit>,
    private val model: OldMapViewModel
) : FlowCollector<Unit> {
    /**
     * The selection is read again at each emission rather than captured once, so the outcome
     * follows selection changes.
     */
    public override suspend fun emit(value: Unit) {
        // Skip updates while a line stop or a parking is selected
        if (OldMapViewModel.selectionOf(model).getSelection() !is MapSelection.LineStopSelection
            && OldMapViewModel.selectionOf(model).getSelection() !is MapSelection.ParkingSelection
        ) {
            downstream.emit(value = value)
        }
    }
}
