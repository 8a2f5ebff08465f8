/*
 * Turns an upstream Boolean flow into an Int flow of favorite drawable ids by collecting it
 * through CellPassageMapNotNullCollector.
 */
package fr.selberex.android.fragment.garnetia

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CellPassageMapNotNullFlow(private val upstream: Flow<Boolean>) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(CellPassageMapNotNullCollector(collector))
    }
}
