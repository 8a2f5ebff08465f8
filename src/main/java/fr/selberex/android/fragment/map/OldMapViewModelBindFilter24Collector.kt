/*
 * Keeps only places whose category is Address, Road or Town and passes them on unchanged; every
 * other category, Stop included, is dropped without error.
 */
package fr.selberex.android.fragment.map

import fr.selberex.android.model.Place
import fr.selberex.android.model.PlaceCategory
import kotlinx.coroutines.flow.FlowCollector

public class _BindFilter_24_Collector(
    private val downstream: FlowCollector<Place>
) : FlowCollector<Place> {
    public override suspend fun emit(value: Place) {
        if (value.category == PlaceCategory.Address || value.category == PlaceCategory.Road || value.category == PlaceCategory.Town) downstream.emit(value = value)
    }
}
