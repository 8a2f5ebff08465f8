package fr.selberex.android.fragment.map

import android.location.Location
import cp.b_2

class OldMapViewModelBindMapNotNull10Collector(
    private val downstream: b_2<Location>,
    private val model: OldMapViewModel,
) : b_2<Int> {
    /**
     * The Int value is unused; the location is read when each value arrives.
     */
    override suspend fun emit(value: Int) {
        val next = model.locationProvider.location

        if (next != null) {
            downstream.emit(next)
        }
    }
}
