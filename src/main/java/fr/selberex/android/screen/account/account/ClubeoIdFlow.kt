/*
 * Exposes a ClubeoData result flow as a flow of id strings. The source is collected only when this
 * flow is collected, and each item goes through a new ClubeoIdCollector.
 */
package fr.selberex.android.screen.account.account

import fr.selberex.android.model.federation.ClubeoData
import fr.selberex.android.model.pieuvre.PieuvreError
import fr.selberex.common.model.ApiResult

class ClubeoIdFlow(private val source: kotlinx.coroutines.flow.Flow<ApiResult<ClubeoData>>) : kotlinx.coroutines.flow.Flow<String> {
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<String>) {
        source.collect(ClubeoIdCollector(collector))
    }
}
