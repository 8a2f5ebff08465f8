/*
 * Emits Unit downstream for each Communication it receives, so downstream learns only that a value
 * came and not what it held.
 */
package fr.selberex.android.screen.map

import fr.selberex.android.model.Communication
import kotlinx.coroutines.flow.FlowCollector

class CheckPreHomeCommunicationUnitMapCollector(
    private val downstream: FlowCollector<Unit>
) : FlowCollector<Communication> {
    override suspend fun emit(`value`: Communication) {
        downstream.emit(Unit)
    }
}
