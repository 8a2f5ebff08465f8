/*
 * Forwards Unit signals to the wrapped collector only when isResumed() on the fragment's lifecycle
 * returns true, and signals arriving at other times are lost.
 */
package fr.selberex.android.fragment.map

import fr.selberex.android.extension.isResumed
import kotlinx.coroutines.flow.FlowCollector

class LifecycleStateFilterCollector(
    private val collector: FlowCollector<Unit>, private val fragment: MapFragment
) : FlowCollector<Unit>
{
    override suspend fun emit(value: Unit)
    {
        if (fragment.lifecycle.isResumed()) {
            collector.emit(value)
        }
    }
}
