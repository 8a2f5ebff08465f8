/*
 * Adds the success-URL filter to an upstream flow of URL and info pairs. Each collect call
 * collects the upstream again through a new filter collector.
 */
package fr.selberex.android.fragment.hce.payment

import eu.zensarel.sdkticketing.types.global.InfoElement
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OkUrlFilterFlow(
    private val upstream: Flow<Pair<String, Array<InfoElement>>>
) : Flow<Pair<String, Array<InfoElement>>> {
    override suspend fun collect(collector: FlowCollector<Pair<String, Array<InfoElement>>>) {
        upstream.collect(OkUrlFilterCollector(collector))
    }
}
