/*
 * Turns a Boolean flow into a flow of drawable ids by collecting the source through
 * OnResumeCollector.
 */
package fr.selberex.android.screen.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OnResumeFlow(private val source: Flow<Boolean>) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        source.collect(OnResumeCollector(collector))
    }
}
