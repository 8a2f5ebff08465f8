/*
 * Turns each emitted coordinate into a user-position place, or into null when the coordinate is
 * null.
 */
package fr.selberex.android.fragment.search

import com.google.android.gms.maps.model.LatLng
import fr.selberex.android.model.Place
import fr.selberex.android.model.PlaceCategory
import kotlinx.coroutines.flow.FlowCollector

class BindUserPositionMapCollector(private val downstream: FlowCollector<Place?>,
                                   private val model: SearchViewModel): FlowCollector<LatLng?>
{

    override suspend fun emit(value: LatLng?) =
        downstream.emit(value?.let {
            // The message comes from the resources repository for the category's annotation, and
            // the id puts longitude before latitude, so (48.85, 2.35) gives "2.35;48.85".
            Place(
                message = model.resourcesRepository.getString(PlaceCategory.UserPosition.annotation),
                lat = it.latitude,
                lon = it.longitude,
                wrapTag = PlaceCategory.UserPosition,
                class_ = PlaceCategory.UserPosition,
                id = it.longitude.toString().plus(";").plus(it.latitude.toString()),
                name = "",
                rank = 0
            )
        })
}
