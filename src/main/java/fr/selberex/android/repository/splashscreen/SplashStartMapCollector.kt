/*
 * Adapts a collector of communication responses into a collector of Unit, emitting one Unit per
 * response and discarding the response's content.
 */
package fr.selberex.android.repository.splashscreen

import fr.selberex.android.repository.communication.CommunicationResponse
import kotlinx.coroutines.flow.FlowCollector

class SplashStartMapCollector(private val collector: FlowCollector<Unit>) :
    FlowCollector<CommunicationResponse> {
    override suspend fun emit(value: CommunicationResponse) {
        collector.emit(Unit)
    }
}
