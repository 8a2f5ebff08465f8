/*
 * Filters navigation targets against the view model's state, reading model.state.isActive() when
 * each value arrives rather than once at setup.
 */
package fr.selberex.android.fragment.map

import app.common.MapNavigationTarget
import kotlinx.coroutines.flow.FlowCollector

class OldMapViewModelBindMap9Collector(
    private val downstream: FlowCollector<MapNavigationTarget>,
    private val model: OldMapViewModel,
) : FlowCollector<MapNavigationTarget> {
    /**
     * For example, a Favorites value that arrives while the state is inactive is emitted as a
     * fresh Other(). A Traffic value passes through as the same instance, and an active Favorites
     * is replaced by a new Favorites().
     */
    override suspend fun emit(value: MapNavigationTarget) {
        // Favorites are only passed on while the state is active; otherwise they become Other.
        downstream.emit(
            if (model.state.isActive() && value is MapNavigationTarget.Favorites)
                MapNavigationTarget.Favorites()
            else if (value is MapNavigationTarget.Favorites)
                MapNavigationTarget.Other()
            else
                value,
        )
    }
}
