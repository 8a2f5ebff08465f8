/*
 * Turns each service list result into a single Unit emission on the wrapped collector.
 */
package fr.selberex.android.fragment.signin

import eu.zensarel.sdkticketing.types.functionexecution.ServiceListReturnedData
import kotlinx.coroutines.flow.FlowCollector

internal class SignInViewModelBindServiceListUnitMapCollector(
    private val collector: FlowCollector<Unit>,
) : FlowCollector<ServiceListReturnedData> {
    override suspend fun emit(value: ServiceListReturnedData) {

        // Suspends until the wrapped collector has handled the Unit.
        collector.emit(Unit)
    }
}
