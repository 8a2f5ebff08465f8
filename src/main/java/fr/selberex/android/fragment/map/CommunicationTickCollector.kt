/*
 * Turns each received Communication into a Unit emission on the wrapped collector, dropping its
 * content.
 */
package fr.selberex.android.fragment.map

import fr.selberex.android.model.Communication
import kotlinx.coroutines.flow.FlowCollector

class CommunicationTickCollector(
  private val collector: FlowCollector<Unit>,
) : FlowCollector<Communication> {
  override suspend fun emit(value: Communication) {
    collector.emit(Unit)
  }
}
