/*
 * Wraps a communication flow so that each collection turns every upstream communication into one
 * Unit, through the signal collector.
 */
package fr.selberex.android.fragment.map

import fr.selberex.android.model.Communication
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BindCommunicationSignalFlow(private val upstream: Flow<Communication>) :
        Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        upstream.collect(BindCommunicationSignalCollector(collector))
    }
}
