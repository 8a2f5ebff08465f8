package fr.selberex.android.fragment.search

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards every string when condition is true and none when false, fixed for the whole
 * collection.
 */
public class BindShowStopPointsFilterFlow(private val upstream: Flow<String>, private val condition: Boolean) : Flow<String> {
    @InternalCoroutinesApi
    override suspend fun collect(collector: FlowCollector<String>) {
      upstream.collect(BindShowStopPointsFilterCollector(collector, condition))
    }
}
