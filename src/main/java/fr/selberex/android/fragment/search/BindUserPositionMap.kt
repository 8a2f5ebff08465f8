/*
 * Adapts a stream of optional coordinates into optional places, giving each collect call its own
 * BindUserPositionMapCollector over the model.
 */
package fr.selberex.android.fragment.search

import com.google.android.gms.maps.model.LatLng
import fr.selberex.android.model.Place
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BindUserPositionMap(
    private val source: Flow<LatLng?>,
    private val model: SearchViewModel
) : Flow<Place?>
{
    override suspend fun collect(collector: FlowCollector<Place?>) =
        source.collect(BindUserPositionMapCollector(collector, model))
}
