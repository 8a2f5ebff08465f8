/*
 * Gates a Unit signal flow by a fixed flag; with a true flag, collection still runs upstream to
 * completion but emits nothing.
 */
package fr.selberex.android.fragment.garnetia

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BindFilterNotFlow
internal constructor(private val upstream: Flow<Unit>, private val flag: Boolean) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        upstream.collect(BindFilterNotCollector(collector, flag))
    }
}
