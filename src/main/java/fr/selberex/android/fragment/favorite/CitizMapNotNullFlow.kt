/*
 * Emits only non-null citizKey values, at most one per upstream signal, by filtering through
 * CitizMapNotNullFlowCollector.
 */
package fr.selberex.android.fragment.favorite

import fr.selberex.android.fragment.favorite.citiz.CitizItemViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CitizMapNotNullFlow(
    private val flow: Flow<Unit>,
    private val model: CitizItemViewModel,
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        // Signals for which the key is null produce no downstream item.
        flow.collect(
            CitizMapNotNullFlowCollector(
                collector = collector,
                model = model,
            )
        )
    }

}
