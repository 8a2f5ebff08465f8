package eu.zensarel.sdkticketing.tariff.domain.entities

import androidx.annotation.Keep

import eu.zensarel.sdkticketing.shared.entitiesforapicalls.HeaderForApiCall

import o9.a_2
import o9.c_2

/**
 * The request body holds only the header, under the key "header"; the header may be null.
 */
@Keep
class ClearBasketREQ(
    @a_2
    @c_2("header")
    val headerForApiCall: HeaderForApiCall? = null
)
