package fr.selberex.android.fragment.map

import app.common.MapNavigationTarget
import cp.a_2
import cp.b_2

/**
 * Wraps a source as a stream of map targets; every collection of this stream collects the source
 * again.
 */
class OldMapViewModelBindMap7Flow(
    private val source: a_2<*>,
) : a_2<MapNavigationTarget> {
    override suspend fun collect(
        collector: b_2<MapNavigationTarget>,
    ) {
        source.collect(
            OldMapViewModelBindMap7Collector(collector),
        )
    }
}
