/*
 * Wraps a source flow so each collection keeps only the locations that have a bearing, using the
 * bearing filter collector.
 */
package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BearingFilterFlow(private val source: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect(BearingFilterCollector(collector))
    }
}
