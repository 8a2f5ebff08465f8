/*
 * Each collection wraps the downstream collector in a NegatedFilterCollector, so only the source's
 * false values get through.
 */
package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NegatedFilterFlow(
    private val source: Flow<Boolean>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(NegatedFilterCollector(collector))
    }
}
