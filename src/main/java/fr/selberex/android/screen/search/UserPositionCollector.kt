/*
 * Converts each coordinate emission into a Place in the UserPosition category, titled from that
 * category's string resource, or into null when no coordinate is given.
 */
package fr.selberex.android.screen.search

import fr.selberex.android.model.Place
import fr.selberex.android.model.PlaceCategory
import fr.selberex.common.model.SelberexLatLng
import kotlinx.coroutines.flow.FlowCollector

internal class UserPositionCollector(private val collector: FlowCollector<Place?>,
                                     private val viewModel: SearchViewModel) : FlowCollector<SelberexLatLng?> {

    override suspend fun emit(value: SelberexLatLng?) {
        val userPosition = value?.let {
            // The id joins longitude then latitude with a semicolon, so longitude 2.5 and latitude
            // 48.0 give "2.5;48.0"; the other string fields are left empty.
            Place(
                title = viewModel.context.getString(PlaceCategory.UserPosition.titleRes),
                latitude = it.latitude,
                longitude = it.longitude,
                category = PlaceCategory.UserPosition,
                id = "${it.longitude};${it.latitude}",
                journal = "",
                className = "",
                link = "",
                disruption = null
            )
        }

        collector.emit(userPosition)
    }
}
