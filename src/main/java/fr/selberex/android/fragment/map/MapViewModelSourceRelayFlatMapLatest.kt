package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

// On each upstream trigger, re-emits everything from the given source flow.
public class MapViewModelSourceRelayFlatMapLatest<R>(
    private val source: Flow<R>
) {
    suspend fun invoke(collector: FlowCollector<R>, t: Unit) {
        // emitAll suspends until the source completes, and the Unit trigger carries no data.
        collector.emitAll(source)
    }
}
