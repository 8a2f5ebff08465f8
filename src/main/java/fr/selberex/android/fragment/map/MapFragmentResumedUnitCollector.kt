package fr.selberex.android.fragment.map

import fr.selberex.android.extension.isResumed
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards values only while [isResumed] holds for the fragment's lifecycle.
 */
class MapFragmentResumedUnitCollector(
    private val collector: FlowCollector<Unit>,
    private val fragment: MapFragment
) : FlowCollector<Unit> {
    /**
     * Lifecycle state is checked per value; anything emitted outside the resumed state is
     * discarded, not buffered.
     */
    override suspend fun emit(value: Unit) {
        if (fragment.lifecycle.isResumed()) {
            collector.emit(value)
        }
    }
}
