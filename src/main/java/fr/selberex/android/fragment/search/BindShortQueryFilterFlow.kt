package fr.selberex.android.fragment.search

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards queries of one or two characters, the range that BindLongQueryFilterFlow and BindEmptyQueryFilterFlow
 * both reject.
 */
public class BindShortQueryFilterFlow(private val upstream: Flow<String>) : Flow<String> {
    @InternalCoroutinesApi
    override suspend fun collect(collector: FlowCollector<String>) {
      upstream.collect(BindShortQueryFilterCollector(collector))
    }
}
