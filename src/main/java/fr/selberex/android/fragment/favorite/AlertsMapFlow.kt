/*
 * Maps each Unit signal from the wrapped flow to an alert key paired with the alert favorite type,
 * through AlertsMapFlowCollector.
 */
package fr.selberex.android.fragment.favorite

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AlertsMapFlow(
    private val flow: Flow<Unit>,
    private val model: AlertViewModel2,
) : Flow<Pair<String?, FavoriteTypeItem>> {
    override suspend fun collect(collector: FlowCollector<Pair<String?, FavoriteTypeItem>>) {
        // Each collect call subscribes to the upstream flow again.
        flow.collect(
            AlertsMapFlowCollector(
                collector = collector,
                model = model,
            )
        )
    }
}
