/*
 * Turns each Unit trigger into a map type value, chosen by the paired collector from the model's
 * current map type.
 */
package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OldMapViewModelBindMap23(
    private val source: Flow<Unit>,
    private val model: fr.selberex.android.fragment.map.OldMapViewModel,
) : Flow<Int> {
    override suspend fun collect(
        collector: FlowCollector<Int>,
    ) {
        // Each collect starts a separate collection of source.
        source.collect(
            collector = OldMapViewModelBindMap23Collector(
                collector = collector,
                model = model,
            ),
        )
    }
}
