/*
 * Wraps a message stream so messages reach downstream only while the map is the current navigation
 * destination.
 */
package fr.selberex.android.fragment.map

import fr.selberex.android.model.Message
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MapFragmentMessageDestinationFilter(
    private val source: Flow<Message>,
    private val fragment: MapFragment
) : Flow<Message> {
    override suspend fun collect(collector: FlowCollector<Message>) {
        // Suspends until the source completes.
        source.collect(MapFragmentMessageDestinationFilterCollector(collector, fragment))
    }
}
