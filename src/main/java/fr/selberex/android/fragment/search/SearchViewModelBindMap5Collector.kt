/*
 * Turns an optional StopArea into the rows of a single stop section.
 */
package fr.selberex.android.fragment.search

import fr.selberex.android.R
import fr.selberex.android.model.Place
import fr.selberex.android.model.StopArea
import kotlinx.coroutines.flow.FlowCollector

class SearchViewModelBindMap5Collector(
    private val `$this_bindMap`: FlowCollector<ArrayList<SearchAdapter.SearchItemViewHolderModel>?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A null stop area yields an empty list, never null. Otherwise the list holds exactly two
        // rows: the R.string.stop section header, then one item titled with the label of the Place
        // built from that stop area.
        `$this_bindMap`.emit(
            (value as StopArea?)?.let {
                Place(it).run {
                    arrayListOf(
                        SearchAdapter.SearchItemViewHolderModel(sectionTitle = R.string.stop),
                        SearchAdapter.SearchItemViewHolderModel(
                            itemTitle = this.label,
                            place = this
                        ),
                    )
                }
            } ?: ArrayList<SearchAdapter.SearchItemViewHolderModel>()
        )
    }
}
