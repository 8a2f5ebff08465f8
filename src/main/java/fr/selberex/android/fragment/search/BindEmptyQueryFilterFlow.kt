/*
 * Lets through only empty strings: each collect call wraps the caller's collector in
 * BindEmptyQueryFilterCollector and collects upstream through that wrapper.
 */
package fr.selberex.android.fragment.search

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class BindEmptyQueryFilterFlow(private val upstream: Flow<String>) : Flow<String> {
    @InternalCoroutinesApi
    override suspend fun collect(collector: FlowCollector<String>) {
      upstream.collect(BindEmptyQueryFilterCollector(collector))
    }
}
