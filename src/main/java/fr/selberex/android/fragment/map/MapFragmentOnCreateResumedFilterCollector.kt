/*
 * Forwards each Int only while fragment.lifecycle.isResumed() returns true, checked at each emit;
 * values arriving otherwise are dropped.
 */
package fr.selberex.android.fragment.map

import fr.selberex.android.extension.isResumed
import kotlinx.coroutines.flow.FlowCollector

class MapFragmentOnCreateResumedFilterCollector(private val collector: FlowCollector<Int>, private val fragment: MapFragment) :
    FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        if (fragment.lifecycle.isResumed()) {
            collector.emit(value)
        }
    }
}
