/*
 * Forwards a place only when its category is Stop, which _BindFilter_24_Collector drops, so the
 * two filters never pass the same place.
 */
package fr.selberex.android.fragment.map

import fr.selberex.android.model.Place
import fr.selberex.android.model.PlaceCategory
import kotlinx.coroutines.flow.FlowCollector

public class _BindFilter_25_Collector(
    private val downstream: FlowCollector<Place>
) : FlowCollector<Place> {
    public override suspend fun emit(value: Place) {
        if (value.category == PlaceCategory.Stop) downstream.emit(value = value)
    }
}
