package fr.selberex.android.fragment.map

import fr.selberex.android.extension.isResumed
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards values only while [isResumed] holds for the fragment's lifecycle.
 */
class MapFragmentResumedFilterCollector(
    private val collector: FlowCollector<Unit>,
    private val fragment: MapFragment
) : FlowCollector<Unit> {
    /**
     * The lifecycle state is read per value; values emitted while paused are dropped and never
     * redelivered.
     */
    override suspend fun emit(value: Unit) {
        if (fragment.lifecycle.isResumed()) {
            collector.emit(value)
        }
    }
}
