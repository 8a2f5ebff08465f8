package fr.selberex.android.fragment.map

import android.location.Location
import cp.a_2
import cp.b_2

/**
 * Emits the provider's current location each time the source emits, skipping null locations.
 */
class OldMapViewModelBindMapNotNull10Flow(
    private val source: a_2<*>,
    private val model: OldMapViewModel,
) : a_2<Location> {
    override suspend fun collect(
        collector: b_2<Location>,
    ) {
        source.collect(
            OldMapViewModelBindMapNotNull10Collector(collector, model),
        )
    }
}
