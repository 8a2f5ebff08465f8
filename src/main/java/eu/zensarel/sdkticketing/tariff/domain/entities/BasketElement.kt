/*
 * One basket line: an article code, a quantity and an optional coupon value, each bound to a
 * hyphenated JSON key.
 */
package eu.zensarel.sdkticketing.tariff.domain.entities

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, and Gson by default leaves null properties out
 * of the JSON it writes.
 */
@Keep
class BasketElement(
    @SerializedName("article-code")
    @Expose
    val articleCode: String? = null,

    @SerializedName("quantity")
    @Expose
    val quantity: Int? = null,


    @SerializedName("coupon-value")
    @Expose
    val couponValue: String? = null
    )
