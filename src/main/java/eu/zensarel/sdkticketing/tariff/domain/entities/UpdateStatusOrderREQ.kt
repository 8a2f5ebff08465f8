package eu.zensarel.sdkticketing.tariff.domain.entities

import androidx.annotation.Keep
import eu.zensarel.sdkticketing.shared.entitiesforapicalls.HeaderForApiCall
import eu.zensarel.sdkticketing.types.global.InfoElement
import o9.a_2
import o9.c_2

/**
 * Every field defaults to null, so callers set only the fields relevant to the current payment
 * step. pspParam is an Array of InfoElement entries and is sent as given. status, pspStep and
 * paymentMethod are plain integers whose meanings are not defined in this class.
 */
@Keep
class UpdateStatusOrderREQ(

    @field:a_2
    @field:c_2("header")
    val headerForApiCall: HeaderForApiCall ? = null,

    @field:a_2
    @field:c_2("authorization-number")
    val authorizationNumber : String? = null,

    @field:a_2
    @field:c_2("coupon-value")
    val couponValue : String? = null,

    @field:a_2
    @field:c_2("payment-method")
    val paymentMethod : Int? = null,

    @field:a_2
    @field:c_2("psp-param")
    val pspParam : Array<InfoElement>? = null,

    @field:a_2
    @field:c_2("psp-step")
    val pspStep : Int? = null,

    @field:a_2
    @field:c_2("reason")
    val reason : String? = null,

    @field:a_2
    @field:c_2("status")
    val status : Int? = null,

    @field:a_2
    @field:c_2("transaction-id")
    val transactionId : String? = null
)
