/*
 * Forwards a Unit trigger downstream only while the map fragment's lifecycle is resumed; triggers
 * arriving at other times are dropped.
 */
package fr.selberex.android.fragment.map

import fr.selberex.android.extension.isResumed
import kotlinx.coroutines.flow.FlowCollector

class ResumedTriggerFilterCollector(
    private val collector: FlowCollector<Unit>,
    private val fragment: MapFragment
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        if (fragment.lifecycle.isResumed()) {
            collector.emit(value)
        }
    }
}
