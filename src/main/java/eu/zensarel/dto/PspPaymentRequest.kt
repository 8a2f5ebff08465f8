/*
 * Carries the fields of an outgoing psp payment request. Every constructor parameter is optional,
 * private and read-only, so values are fixed at construction and Gson reads them through
 * reflection.
 */
package eu.zensarel.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import eu.zensarel.sdkticketing.shared.entitiesforapicalls.HeaderForApiCall
import eu.zensarel.sdkticketing.types.global.InfoElement

/**
 * By default Gson does not write null fields, so any argument left at null is left out of the
 * JSON.
 */
class PspPaymentRequest(
    @Expose
    @SerializedName("header")
    private val header: HeaderForApiCall? = null,

    @Expose
    @SerializedName("authorization-number")
    private val authorizationNumber: String? = null,

    @Expose
    @SerializedName("coupon-value")
    private val couponValue: String? = null,

    @Expose
    @SerializedName("payment-method")
    private val paymentMethod: Int? = null,

    @Expose
    @SerializedName("psp-param")
    private val pspParam: Array<InfoElement>? = null,

    @Expose
    @SerializedName("psp-step")
    private val pspStep: Int? = null,

    @Expose
    @SerializedName("reason")
    private val reason: String? = null,

    @Expose
    @SerializedName("status")
    private val status: Int? = null,

    @Expose
    @SerializedName("transaction-id")
    private val transactionId: String? = null
)
