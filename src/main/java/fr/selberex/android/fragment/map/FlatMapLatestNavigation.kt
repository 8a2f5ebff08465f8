package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import util.MapViewModels

/**
 * Flat-map-latest transform: emits all values of the navigation bearings flow.
 */
internal suspend fun flatMapLatestNavigation(
    collector: FlowCollector<Any?>,
    value: Any?,
    fragment: OldMapFragment
) {
    // The incoming value is ignored; each upstream emission just restarts collection of the same
    // bearings flow.
    val bearingSource = MapViewModels.of(fragment)

    // Emit bearings flow
    collector.emitAll(bearingSource.navigation.bearings())
}
