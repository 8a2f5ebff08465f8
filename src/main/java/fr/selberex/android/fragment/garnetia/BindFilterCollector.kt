/*
 * Passes on only StopTarget values from a stream of nullable navigation targets; nulls and other
 * target kinds are dropped without emitting anything.
 */
package fr.selberex.android.fragment.garnetia

import app.common.MapNavigationTarget
import kotlinx.coroutines.flow.FlowCollector

class BindFilterCollector
internal constructor(private val downstream: FlowCollector<MapNavigationTarget.StopTarget>) : FlowCollector<MapNavigationTarget?> {
    override suspend fun emit(value: MapNavigationTarget?) {
        if (value is MapNavigationTarget.StopTarget) {
            downstream.emit(value)
        }
    }
}
