/*
 * Exposes a flow of place lists by passing each upstream value through a
 * SearchViewModelBindMapNotNull1Collector.
 */
package fr.selberex.android.fragment.search

import fr.selberex.android.model.Place
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SearchViewModelBindMapNotNull1(
    private val `$receiver`: Flow<Any?>,
) : Flow<List<Place>?> {
    override suspend fun collect(collector: FlowCollector<List<Place>?>) {
        `$receiver`.collect(SearchViewModelBindMapNotNull1Collector(collector))
    }
}
