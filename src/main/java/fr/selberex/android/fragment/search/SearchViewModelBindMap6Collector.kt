/*
 * Converts a list of places into search rows. Up to three recent stop area rows come first, then
 * the places, sorted and grouped by ordered category, each group under its own section header.
 */
package fr.selberex.android.fragment.search

import fr.selberex.android.model.Place
import fr.selberex.android.model.PlaceCategory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.firstOrNull

class SearchViewModelBindMap6Collector(
    private val `$this_bindMap`: FlowCollector<ArrayList<SearchAdapter.SearchItemViewHolderModel>?>,
    private val `$showGoogleMapsPlacesCategory`: Boolean,
    private val `$numberOfMostRecentStopAreas`: Flow<Any?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        `$this_bindMap`.emit(
            (value as List<Place>).filter {
                // When the flag is true, only places whose category is PlaceCategory.Stop survive;
                // when it is false, every place is kept.
                !(
                    `$showGoogleMapsPlacesCategory` == true &&
                        it.category != PlaceCategory.Stop
                    )
            }.let { places ->
                ArrayList<SearchAdapter.SearchItemViewHolderModel>().apply {
                    `$numberOfMostRecentStopAreas`.firstOrNull()?.let {
                        (it as List<SearchAdapter.SearchItemViewHolderModel>).run {
                            // Size 0 or 1 adds nothing, size 2 adds both rows, and a larger list
                            // adds only its first three, so 5 rows give 3.
                            if (size == 2) {
                                addAll(this)
                            } else if (size > 2) {
                                addAll(subList(0, 3))
                            }
                        }
                    }
                    // The sort is stable and groupBy keeps first-seen key order. Sections
                    // therefore appear in ascending position order, and places keep their input
                    // order inside each section.
                    places.sortedWith(SearchViewModelBindMap6Comparator()).groupBy { place ->
                        place.orderedCategory
                    }.apply {
                        entries.forEach {
                            add(SearchAdapter.SearchItemViewHolderModel(sectionTitle = it.key.annotation))
                            addAll(it.value.map { place ->
                                SearchAdapter.SearchItemViewHolderModel(
                                    itemTitle = place.label,
                                    place = place
                                )
                            })
                        }
                    }
                }
            }
        )
    }
}
