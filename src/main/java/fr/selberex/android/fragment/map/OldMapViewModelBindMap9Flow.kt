package fr.selberex.android.fragment.map

import app.common.MapNavigationTarget
import cp.a_2
import cp.b_2

/**
 * Wraps a source so each collection reads the model's state at the time of each emitted value.
 */
class OldMapViewModelBindMap9Flow(
    private val source: a_2<*>,
    private val model: OldMapViewModel,
) : a_2<MapNavigationTarget> {
    override suspend fun collect(
        collector: b_2<MapNavigationTarget>,
    ) {
        source.collect(
            OldMapViewModelBindMap9Collector(collector, model),
        )
    }
}
