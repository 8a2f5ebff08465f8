/*
 * Gson request body that reports an order status with payment details, sending psp-param as a JSON
 * array of InfoElement.
 */
package eu.zensarel.sdkticketing.tariff.domain.entities

import androidx.annotation.Keep
import eu.zensarel.sdkticketing.shared.entitiesforapicalls.HeaderForApiCall
import eu.zensarel.sdkticketing.types.global.InfoElement
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, and Gson omits null fields unless serializeNulls is enabled, so
 * only the values a caller sets are sent. The numeric fields are Int? rather than Int, which keeps
 * an unset status, paymentMethod or pspStep distinct from an explicit 0.
 */
@Keep
class UpdateStatusOrderREQ(

    @field:Expose
    @field:SerializedName("header")
    val headerForApiCall: HeaderForApiCall ? = null,

    @field:Expose
    @field:SerializedName("authorization-number")
    val authorizationNumber : String? = null,

    @field:Expose
    @field:SerializedName("coupon-value")
    val couponValue : String? = null,

    @field:Expose
    @field:SerializedName("payment-method")
    val paymentMethod : Int? = null,

    @field:Expose
    @field:SerializedName("psp-param")
    val pspParam : Array<InfoElement>? = null,

    @field:Expose
    @field:SerializedName("psp-step")
    val pspStep : Int? = null,

    @field:Expose
    @field:SerializedName("reason")
    val reason : String? = null,

    @field:Expose
    @field:SerializedName("status")
    val status : Int? = null,

    @field:Expose
    @field:SerializedName("transaction-id")
    val transactionId : String? = null
)
