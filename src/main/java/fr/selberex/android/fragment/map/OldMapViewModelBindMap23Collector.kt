package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.FlowCollector

/**
 * The current type is read on every signal, so repeated signals alternate 1, 2, 1 when the state
 * updates between them.
 */
class OldMapViewModelBindMap23Collector(
    private val collector: FlowCollector<Int>,
    private val model: fr.selberex.android.fragment.map.OldMapViewModel,
) : FlowCollector<Unit> {
    // Toggles between the two map types: 2 becomes 1, anything else becomes 2
    override suspend fun emit(
        value: Unit,
    ) = collector.emit(value = (if (model.mapType().value == 2) 1
    else 2),
    )
}
