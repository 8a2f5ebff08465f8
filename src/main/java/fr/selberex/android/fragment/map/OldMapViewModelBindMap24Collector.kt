/*
 * Chooses an error action for each carpool error state and attaches a behaviour bound to the
 * model.
 */
package fr.selberex.android.fragment.map

import fr.selberex.android.usecase.CarpoolErrorState
import kotlinx.coroutines.flow.FlowCollector

class OldMapViewModelBindMap24Collector(
    private val collector: FlowCollector<CarpoolErrorAction>,
    private val model: fr.selberex.android.fragment.map.OldMapViewModel,
) : FlowCollector<CarpoolErrorState> {
    override suspend fun emit(
        value: CarpoolErrorState,
    ) = collector.emit(value = (when (value) {
    // Only MissingArrivalMode gets the selection-clearing behaviour; every other state falls into
    // the generic action, which clears the highlight.
    CarpoolErrorState.MissingArrivalMode -> CarpoolErrorAction.MissingArrivalModeAction(
        behaviour = fr.selberex.android.fragment.map.OldMapViewModel.ClearSelectionAction(
            model,
        ),
    )
    else -> CarpoolErrorAction.GenericErrorAction(
        behaviour = fr.selberex.android.fragment.map.OldMapViewModel.ClearHighlightAction(
            model,
        ),
    )
}),
    )
}
