/*
 * Turns each incoming NetworkResult into a subscription to the repository's communication stream,
 * passing the collector one Unit per non-null Communication through
 * CheckPreHomeCommunicationUnitMap.
 */
package fr.selberex.android.screen.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.emitAll
import fr.selberex.common.model.NetworkResult

// Transform of flatMapLatest: switches to the communication flow, mapped to Unit
class CheckPreHomeCommunicationFlatMapLatest1(
    private val `this$0`: MapViewModel
) : suspend (FlowCollector<Unit>, NetworkResult<*>) -> Unit {
    override suspend operator fun invoke(
        p1: FlowCollector<Unit>,
        p2: NetworkResult<*>
    ) {
        // p2 is never read; only its arrival starts the subscription. filterNotNull drops null
        // values, so nothing is emitted until a Communication exists, and emitAll suspends for as
        // long as that stream runs.
        val `transform$iv`: CheckPreHomeCommunicationUnitMap = CheckPreHomeCommunicationUnitMap(`this$0`.communicationRepository.observeCommunication().filterNotNull())
        val `$this$flatMapLatest_u24lambda_u2425$iv`: Flow<Unit> = `transform$iv`
        p1.emitAll(`$this$flatMapLatest_u24lambda_u2425$iv`)
    }
}
