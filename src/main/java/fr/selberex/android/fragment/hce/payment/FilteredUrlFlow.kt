/*
 * A cold Flow that, on every collect call, collects the upstream URL pairs through a new
 * FilteredUrlCollector and forwards only the matching pairs.
 */
package fr.selberex.android.fragment.hce.payment

import eu.zensarel.sdkticketing.types.global.InfoElement
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilteredUrlFlow(private val upstream: Flow<Pair<String, Array<InfoElement>>>) :
    Flow<Pair<String, Array<InfoElement>>> {

    override suspend fun collect(collector: FlowCollector<Pair<String, Array<InfoElement>>>) {
        upstream.collect(FilteredUrlCollector(collector))
    }
}
