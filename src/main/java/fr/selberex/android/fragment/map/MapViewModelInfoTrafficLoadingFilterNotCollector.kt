/*
 * Drops Loading info-traffic responses and forwards every other response unchanged to the wrapped
 * collector.
 */
package fr.selberex.android.fragment.map

import fr.selberex.android.repository.infoTraffic.InfoTrafficResponse
import kotlinx.coroutines.flow.FlowCollector

class MapViewModelInfoTrafficLoadingFilterNotCollector(
    private val collector: FlowCollector<InfoTrafficResponse>
) : FlowCollector<InfoTrafficResponse> {
    override suspend fun emit(value: InfoTrafficResponse) {
        // The is-check also drops any subtype of Loading.
        if (value !is InfoTrafficResponse.Loading) {
            collector.emit(value)
        }
    }
}
