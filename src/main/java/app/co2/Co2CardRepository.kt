/*
 * Returns the data source's CO2 flow for a card id unchanged, with no caching, mapping or error
 * handling.
 */
package app.co2

import fr.selberex.common.model.ApiResult
import kotlinx.coroutines.flow.Flow

class Co2CardRepository(
    private val cO2DataSource: Co2DataSource,
) : TicketingRepository2 {

    override fun getCo2Data(cardId: String): Flow<ApiResult<CO2Data>> {
        return cO2DataSource.getCo2Data(cardId)
    }
}
