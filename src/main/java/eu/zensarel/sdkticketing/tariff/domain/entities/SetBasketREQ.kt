package eu.zensarel.sdkticketing.tariff.domain.entities

import androidx.annotation.Keep

import eu.zensarel.sdkticketing.shared.entitiesforapicalls.HeaderForApiCall
import eu.zensarel.sdkticketing.validation.domain.entities.Dump

import o9.a_2
import o9.c_2

/**
 * The basket is sent as an array under "basket-element-list", with the header and dump beside it;
 * all three may be null.
 */
@Keep
class SetBasketREQ(
    @a_2
    @c_2("header")
    val headerForApiCall: HeaderForApiCall? = null,

    @a_2
    @c_2("basket-element-list")
    val basketElementList: Array<BasketElement>? = null,

    @a_2
    @c_2("dump")
    val dump: Dump? = null
)
