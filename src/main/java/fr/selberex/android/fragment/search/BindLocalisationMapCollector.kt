/*
 * Maps each emitted place to the rows of a localisation section, while a null place passes through
 * as null, which is distinct from the empty list an out-of-network place produces.
 */
package fr.selberex.android.fragment.search

import com.google.android.gms.maps.model.LatLng
import fr.selberex.android.R
import fr.selberex.android.fragment.search.SearchAdapter.SearchItemViewHolderModel
import fr.selberex.android.model.Place
import kotlinx.coroutines.flow.FlowCollector

class BindLocalisationMapCollector(private val downstream: FlowCollector<List<SearchItemViewHolderModel>?>,
                                   private val model: SearchViewModel): FlowCollector<Place?>
{
    override suspend fun emit(value: Place?) =
        downstream.emit(value?.let {

            // Coordinates the localisation repository reports as out of network give an empty
            // list, which hides the section while keeping the value non-null.
            if (model.localisationRepository.isOutOfNetwork(LatLng(it.lat, it.lon))) {
                emptyList()
            } else {
                // The header row comes first, then one row holding the place with an empty title.
                listOf(
                    SearchItemViewHolderModel(
                        sectionTitle = R.string.localisation
                    ),
                    SearchItemViewHolderModel(
                        itemTitle = "",
                        place = it
                    )
                )
            }
        })
}
