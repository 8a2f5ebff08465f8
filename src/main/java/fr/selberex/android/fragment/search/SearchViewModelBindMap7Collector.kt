/*
 * Reacts to each query string by storing it in the view model and emitting the recent route rows.
 */
package fr.selberex.android.fragment.search

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.firstOrNull

class SearchViewModelBindMap7Collector(
    private val `$this_bindMap`: FlowCollector<ArrayList<SearchAdapter.SearchItemViewHolderModel>?>,
    private val `$this_combine`: SearchViewModel,
    private val `$numberOfMostRecentRoutes`: Flow<Any?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        `$this_bindMap`.emit(
            (value as String).also {
                // The string goes into `$this_combine`.query.value before the list is built, and
                // plays no other part in the result.
                `$this_combine`.query.value = it
            }.let { _ ->
                ArrayList<SearchAdapter.SearchItemViewHolderModel>().apply {
                    `$numberOfMostRecentRoutes`.firstOrNull()?.let {
                        (it as List<SearchAdapter.SearchItemViewHolderModel>).run {
                            // A route list of size 0 or 1 gives an empty list; from 2 rows up, all
                            // of them are copied.
                            if (size > 1) {
                                addAll(this)
                            }
                        }
                    }
                }
            }
        )
    }
}
