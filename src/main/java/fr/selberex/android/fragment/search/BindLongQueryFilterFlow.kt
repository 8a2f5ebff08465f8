/*
 * Lets through only strings of three or more characters by collecting upstream through a
 * BindLongQueryFilterCollector that wraps each caller's collector.
 */
package fr.selberex.android.fragment.search

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class BindLongQueryFilterFlow(private val upstream: Flow<String>) : Flow<String> {
    @InternalCoroutinesApi
    override suspend fun collect(collector: FlowCollector<String>) {
      upstream.collect(BindLongQueryFilterCollector(collector))
    }
}
