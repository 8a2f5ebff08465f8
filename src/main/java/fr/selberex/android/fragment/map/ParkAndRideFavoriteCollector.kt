package fr.selberex.android.fragment.map

import fr.selberex.android.model.PointOfInterest
import fr.selberex.android.rest.ParkAndRide
import fr.selberex.android.rest.ParkingResult
import kotlinx.coroutines.flow.FlowCollector
import parking.FavoriteInfo

/**
 * Maps each ParkingResult to the first park-and-ride whose id equals the point of interest's id; a
 * non-ParkingResult value throws ClassCastException.
 */
class ParkAndRideFavoriteCollector(private val downstream: FlowCollector<Any?>, private val poi: PointOfInterest) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Emits the park-and-ride entry matching the point of interest, or null when none matches.
        downstream.emit((value as ParkingResult).park_and_ride.map { ride: ParkAndRide ->
            FavoriteInfo(ride, ride.realtime_infos)
        }.find { it.id == poi.id })
    }
}
