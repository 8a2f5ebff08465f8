/*
 * The collector side of the no-card filter sits between the upstream flow and the caller's
 * collector, and judges each item alone.
 */
package fr.selberex.android.fragment.signin

import eu.zensarel.sdkticketing.types.functionexecution.ServiceListReturnedData
import fr.selberex.android.extension.hasCard
import kotlinx.coroutines.flow.FlowCollector

// Passes on service lists without a card.
public class SignInViewModelBindNoCardFilterCollector(
    private val downstream: FlowCollector<ServiceListReturnedData>
) : FlowCollector<ServiceListReturnedData> {

    override suspend fun emit(value: ServiceListReturnedData) {
        val hasCard: Boolean = value.hasCard()
        // If a list is fed to both this collector and the card collector, it reaches exactly one
        // of them, as long as hasCard gives the same answer both times.
        if (!hasCard) {
            downstream.emit(value)
        }
    }
}
