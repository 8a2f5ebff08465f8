/*
 * Turns each nullable place from an upstream flow into a nullable list of search items and passes
 * it on to the wrapped collector. The view model supplies the service area used to filter the
 * place and the context that resolves the position label.
 */
package fr.selberex.android.screen.search

import com.google.android.gms.maps.model.LatLng
import fr.selberex.android.R
import fr.selberex.android.model.Place
import kotlinx.coroutines.flow.FlowCollector

internal class PlaceItemsCollector(private val collector: FlowCollector<List<SearchItem>?>,
                                   private val viewModel: SearchViewModel) : FlowCollector<Place?> {

    /**
     * A null place gives null, an out-of-area place an empty list, otherwise a title plus one
     * position item.
     */
    override suspend fun emit(value: Place?) {
        val items = value?.let { place ->
            if (!viewModel.serviceArea.contains(LatLng(place.latitude, place.longitude))) {
                listOf()
            } else {
                // The header item carries only a title and an icon, while the place itself travels
                // on the second item.
                listOf(
                    SearchItem(
                        title = R.string.localisation,
                        icon = R.drawable.home_localisation
                    ),
                    SearchItem(
                        text = viewModel.context.getString(R.string.my_position),
                        place = place
                    )
                )
            }
        }

        // Each incoming value, including null, leads to exactly one downstream emission.
        collector.emit(items)
    }
}
