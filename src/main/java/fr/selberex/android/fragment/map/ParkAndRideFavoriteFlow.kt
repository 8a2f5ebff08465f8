/*
 * Turns each parking result from the source into the park-and-ride favorite that matches the point
 * of interest's id, or into null.
 */
package fr.selberex.android.fragment.map

import fr.selberex.android.model.PointOfInterest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ParkAndRideFavoriteFlow(private val source: Flow<Any?>, private val poi: PointOfInterest) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect(ParkAndRideFavoriteCollector(collector, poi))
    }
}
