/*
 * Wraps an info-traffic response flow so collectors never see Loading states, while every other
 * response passes through in upstream order.
 */
package fr.selberex.android.fragment.map

import fr.selberex.android.repository.infoTraffic.InfoTrafficResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class MapViewModelInfoTrafficLoadingFilterNot(
    private val source: Flow<InfoTrafficResponse>
) : Flow<InfoTrafficResponse> {
    public override suspend fun collect(collector: FlowCollector<InfoTrafficResponse>) {
        source.collect(MapViewModelInfoTrafficLoadingFilterNotCollector(collector))
    }
}
