/*
 * Maps a flow of places to their id strings. Each collect call wraps the downstream collector in a
 * fresh filtering collector, so places without an id are dropped.
 */
package fr.selberex.android.fragment.map

import fr.selberex.android.model.Place
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OldMapViewModelBindMapNotNull24(
    private val upstream: Flow<Place>,
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        val flow = upstream
        return flow.collect(OldMapViewModelBindMapNotNull24Collector(collector))
    }
}
