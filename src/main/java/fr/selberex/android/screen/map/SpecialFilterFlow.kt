/*
 * Wraps a use-case state flow so that collecting it yields only states other than loading, error
 * and empty, using SpecialFilterCollector.
 */
package fr.selberex.android.screen.map

import fr.selberex.android.usecase.UseCaseState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SpecialFilterFlow(private val source: Flow<UseCaseState<*>>) : Flow<UseCaseState<*>> {
    override suspend fun collect(collector: FlowCollector<UseCaseState<*>>) {
        source.collect(SpecialFilterCollector(collector))
    }
}
