package eu.zensarel.sdkticketing.tariff.domain.entities

import androidx.annotation.Keep

import o9.a_2
import o9.c_2

/**
 * Every field is nullable with a null default, so an element may be built with only an article
 * code and quantity, leaving couponValue absent.
 */
@Keep
class BasketElement(
    @c_2("article-code")
    @a_2
    val articleCode: String? = null,

    @c_2("quantity")
    @a_2
    val quantity: Int? = null,


    @c_2("coupon-value")
    @a_2
    val couponValue: String? = null
    )
