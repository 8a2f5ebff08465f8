/*
 * Builds the history section of the search list from each emitted place list, optionally narrowed
 * by the model's query and by the showStops flag.
 */
package fr.selberex.android.fragment.search

import fr.selberex.android.R
import fr.selberex.android.extension.isTrue
import fr.selberex.android.fragment.search.SearchAdapter.SearchItemViewHolderModel
import fr.selberex.android.model.Place
import kotlinx.coroutines.flow.FlowCollector
import java.util.Locale

class BindSearchItemsMapCollector(
    private val downstream: FlowCollector<List<SearchItemViewHolderModel>>,
    private val model: SearchViewModel,
    private val showStops: Boolean
) : FlowCollector<List<Place>>
{
    override suspend fun emit(value: List<Place>) {
        downstream.emit(
            if (value.isEmpty()) emptyList() else ArrayList<SearchItemViewHolderModel>().apply {
                this.add(
                    SearchItemViewHolderModel(
                        sectionTitle = R.string.parameter_history
                    )
                )
                // The local copy lets the null check smart-cast and fixes one query for this whole
                // emission.
                val query = model.query
                this.addAll(
                    (if (query != null) {
                        // The match is a case-insensitive substring test in the default locale, so
                        // query "Gare" keeps the label "gare de Lyon".
                        value.filter {
                            isTrue(it.label?.lowercase(Locale.getDefault())
                                ?.contains(query.lowercase(Locale.getDefault())))
                        }
                    } else { value }).let {
                        it.map {
                            SearchItemViewHolderModel(
                                itemTitle = it.label,
                                place = it
                            )
                        }
                    // When only stops are wanted, places of any other class are dropped
                    }.filterNot { showStops && it.place?.className != "stop" }
                )
            })
    }
}
