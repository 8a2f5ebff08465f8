/*
 * Wraps an upstream flow so that each collect call starts a fresh upstream collection through
 * SpecialNonEmptyArrayListFilterCollector.
 */
package fr.selberex.android.screen.search

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SpecialNonEmptyArrayListFilter(private val upstream: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(SpecialNonEmptyArrayListFilterCollector(collector))
    }
}
