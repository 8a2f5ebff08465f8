/*
 * Filters a flow of service lists, keeping only the lists for which hasCard is false, the opposite
 * of the card filter.
 */
package fr.selberex.android.fragment.signin

import eu.zensarel.sdkticketing.types.functionexecution.ServiceListReturnedData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class SignInViewModelBindNoCardFilter(
    private val upstream: Flow<ServiceListReturnedData>
) : Flow<ServiceListReturnedData> {

    override suspend fun collect(collector: FlowCollector<ServiceListReturnedData>) {
        // Each collect runs the upstream through a new no-card collector that wraps the caller's
        // collector.
        upstream.collect(SignInViewModelBindNoCardFilterCollector(collector))
    }
}
