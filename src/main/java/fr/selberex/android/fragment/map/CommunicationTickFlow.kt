/*
 * Exposes an upstream Communication flow as a Unit flow that emits one Unit per communication.
 */
package fr.selberex.android.fragment.map

import fr.selberex.android.model.Communication
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CommunicationTickFlow(private val upstream: Flow<Communication>) : Flow<Unit> {
  override suspend fun collect(collector: FlowCollector<Unit>) {
    // Each collect call starts its own upstream collection.
    upstream.collect(CommunicationTickCollector(collector))
  }
}
