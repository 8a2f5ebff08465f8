package eu.zensarel.sdkticketing.tariff.domain.entities

import androidx.annotation.Keep

import eu.zensarel.sdkticketing.shared.entitiesforapicalls.ReturnedDataForApiCall

import o9.a_2
import o9.c_2

/**
 * The response body holds only the "returned-data" object, which is null when that key is absent.
 */
@Keep
class LoadTariffRESP(
    @a_2
    @c_2("returned-data")
    val returnedDataForApiCall: ReturnedDataForApiCall? = null
)
