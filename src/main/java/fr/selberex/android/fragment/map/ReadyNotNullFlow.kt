/*
 * Maps each search result to its label and forwards only non-null labels, so the declared String?
 * output never actually carries null.
 */
package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import search.SearchResult

/**
 * Flow that maps each result to its label, dropping null labels.
 */
internal class ReadyNotNullFlow(
    private val upstream: Flow<SearchResult<SearchResultItem>>
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect(object : FlowCollector<SearchResult<SearchResultItem>> {
            override suspend fun emit(value: SearchResult<SearchResultItem>) {
                // A result without a label is skipped, so collectors may see fewer items than
                // upstream emitted.
                val label = value.label()
                if (label != null) {
                    collector.emit(label)
                }
            }
        })
    }
}
