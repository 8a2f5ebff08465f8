/*
 * Turns each marker list into a list of map marker options built by the fragment, then passes that
 * list on.
 */
package fr.selberex.android.fragment.map

import com.google.android.gms.maps.model.MarkerOptions
import kotlinx.coroutines.flow.FlowCollector

class MarkerOptionsCollector(
    private val collector: FlowCollector<List<MarkerOptions>>,
    private val fragment: MapFragment,
) : FlowCollector<List<MarkerModel>> {
    override suspend fun emit(value: List<MarkerModel>) {
        val options = ArrayList<MarkerOptions>()
        for (marker in value) {
            // Markers for which buildMarkerOptions returns null are skipped, so the output can be
            // shorter than the input.
            fragment.buildMarkerOptions(marker)?.let { options.add(it) }
        }
        collector.emit(options)
    }
}
