/*
 * Ignores its Unit argument and passes every position from the localisation repository's
 * lastKnewPosition flow, nulls included, to the collector.
 */
package fr.selberex.android.fragment.map

import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class BindLastKnownPositionFlatMapLatest(private val viewModel: MapViewModel) {
    suspend operator fun invoke(collector: FlowCollector<LatLng?>, it: Unit) {
        collector.emitAll(viewModel.localisationRepository.lastKnewPosition)
    }
}
