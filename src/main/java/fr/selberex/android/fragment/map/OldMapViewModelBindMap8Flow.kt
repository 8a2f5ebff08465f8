package fr.selberex.android.fragment.map

import app.common.MapNavigationTarget
import cp.a_2
import cp.b_2

/**
 * Wraps a source as a stream of map targets, collecting the source anew each time.
 */
class OldMapViewModelBindMap8Flow(
    private val source: a_2<*>,
) : a_2<MapNavigationTarget> {
    override suspend fun collect(
        collector: b_2<MapNavigationTarget>,
    ) {
        source.collect(
            OldMapViewModelBindMap8Collector(collector),
        )
    }
}
