package fr.selberex.android.fragment.search

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

// Stores the query on the model, then forwards the repository's search results for it.
public suspend fun <T> FlowCollector<T>.bindFlatMapLatest(model: SearchViewModel, query: String) {
    // The query is stored before search starts, so the model already holds it when results arrive.
    SearchViewModel.setQuery(model, query)
    emitAll(SearchViewModel.getPlacesRepository(model).search(query))
}
