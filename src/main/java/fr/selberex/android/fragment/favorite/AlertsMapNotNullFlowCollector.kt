/*
 * Forwards the same model instance downstream on each upstream signal.
 */
package fr.selberex.android.fragment.favorite

import kotlinx.coroutines.flow.FlowCollector

class AlertsMapNotNullFlowCollector(
    private val collector: FlowCollector<AlertViewModel2>,
    private val model: AlertViewModel2,
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        // The model is a non-nullable type, so each signal yields an emission.
        model?.let {
            collector.emit(it)
        }
    }
}
