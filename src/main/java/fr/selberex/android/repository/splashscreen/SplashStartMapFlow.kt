/*
 * Maps a response flow to a Unit flow. Each collection collects the source again and forwards one
 * Unit per response through SplashStartMapCollector.
 */
package fr.selberex.android.repository.splashscreen

import fr.selberex.android.repository.communication.CommunicationResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SplashStartMapFlow(private val source: Flow<CommunicationResponse>) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        val newCollector = SplashStartMapCollector(collector)
        source.collect(newCollector)
    }
}
