/*
 * Maps a Communication flow to a Unit flow, one Unit for each upstream value.
 */
package fr.selberex.android.screen.map

import fr.selberex.android.model.Communication
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CheckPreHomeCommunicationUnitMap(
    private val upstream: Flow<Communication>
) : Flow<Unit> {
    public override suspend fun collect(collector: FlowCollector<Unit>): Unit {
        // Each collect call starts a new collection of upstream, with the downstream collector
        // wrapped.
        upstream.collect(CheckPreHomeCommunicationUnitMapCollector(collector))
    }
}
