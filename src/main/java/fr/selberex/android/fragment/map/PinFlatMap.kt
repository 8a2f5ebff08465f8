/*
 * Emits the stop points that a point of interest refers to.
 */
package fr.selberex.android.fragment.map

import fr.selberex.android.model.PointOfInterest
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class PinFlatMap(private val viewModel: OldMapViewModel) {
    suspend operator fun invoke(
        collector: FlowCollector<Any>,
        poi: PointOfInterest
    ) {
        // Each line of the description is taken as one stop point id.
        collector.emitAll(viewModel.stopPointRepository.stopPointsByIds(poi.description.lines()))
    }
}
