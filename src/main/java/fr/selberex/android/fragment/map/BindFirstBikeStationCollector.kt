/*
 * Unwraps bike responses for a downstream collector and emits at most one station per response.
 */
package fr.selberex.android.fragment.map

import fr.selberex.android.model.BikeStation
import fr.selberex.android.repository.bike.BikeResponse
import kotlinx.coroutines.flow.FlowCollector

// Forwards the first station of a successful response; anything else is skipped.
class BindFirstBikeStationCollector(private val downstream: FlowCollector<BikeStation>) :
        FlowCollector<BikeResponse> {
    override suspend fun emit(value: BikeResponse) {
        // A Success whose stations are null or empty emits nothing, just like any response that is
        // not a Success.
        when(value) {
            is fr.selberex.android.repository.bike.BikeResponse.Success -> value.stations?.firstOrNull()?.let {
                downstream.emit(it)
            }
            else -> {
            }
        }
    }
}
