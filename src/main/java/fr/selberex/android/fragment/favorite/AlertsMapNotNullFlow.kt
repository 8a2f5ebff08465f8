/*
 * Re-emits the given view model once for each Unit signal of the wrapped flow, through
 * AlertsMapNotNullFlowCollector.
 */
package fr.selberex.android.fragment.favorite

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AlertsMapNotNullFlow(
    private val flow: Flow<Unit>,
    private val model: AlertViewModel2,
) : Flow<AlertViewModel2> {
    override suspend fun collect(collector: FlowCollector<AlertViewModel2>) {
        // Suspends until the upstream flow completes.
        flow.collect(
            AlertsMapNotNullFlowCollector(
                collector = collector,
                model = model,
            )
        )
    }
}
