/*
 * Ignores the network result and forwards every ServiceMessage from the view model's ticket source
 * to the collector, suspending until that source completes.
 */
package fr.selberex.android.screen.map

import app.common.ServiceMessage
import fr.selberex.common.model.NetworkResult
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class CheckPreHomeIvFlatMap(private val viewModel: MapViewModel) {
    suspend operator fun invoke(collector: FlowCollector<ServiceMessage>, networkResult: NetworkResult<*>) {
        collector.emitAll(viewModel.ticketSource.observe())
    }
}
