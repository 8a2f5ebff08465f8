/*
 * Emits each place's id downstream and skips any place whose id is null, so subscribers only ever
 * receive non-null strings.
 */
package fr.selberex.android.fragment.map

import fr.selberex.android.model.Place
import kotlinx.coroutines.flow.FlowCollector

class OldMapViewModelBindMapNotNull24Collector(
    private val collector: FlowCollector<String>,
) : FlowCollector<Place> {

    override suspend fun emit(value: Place) {
        val selectedPlaceId: String? = value.id
        if (selectedPlaceId != null) {
            collector.emit(selectedPlaceId)
        }
    }
}
