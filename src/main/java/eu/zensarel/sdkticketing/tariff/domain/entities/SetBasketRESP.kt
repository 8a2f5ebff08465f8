package eu.zensarel.sdkticketing.tariff.domain.entities

import androidx.annotation.Keep

import eu.zensarel.sdkticketing.shared.entitiesforapicalls.ReturnedDataForApiCall

import o9.a_2
import o9.c_2

/**
 * Besides "returned-data", this response can carry "basket-information"; either is null when its
 * key is absent.
 */
@Keep
class SetBasketRESP(
    @a_2
    @c_2("returned-data")
    val returnedDataForApiCall: ReturnedDataForApiCall? = null,

    @a_2
    @c_2("basket-information")
    val basketInformation: BasketInformation? = null
)
