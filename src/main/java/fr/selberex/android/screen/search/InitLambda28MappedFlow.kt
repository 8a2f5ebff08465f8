package fr.selberex.android.screen.search

import kotlinx.coroutines.flow.Flow

/**
 * A flow that transforms the original flow within the lambda
 */
class InitLambda28MappedFlow(
        private val source: Flow<Any?>
) : Flow<Any?> {
    /**
     * Each collect wraps the downstream collector, so every source value is mapped to a
     * header-prefixed list before emission.
     */
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<Any?>) {
        source.collect(InitLambda28MappedCollector(collector))
    }
}
