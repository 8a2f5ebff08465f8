/*
 * Gson body of an order status update: integer payment method, status and PSP step, text coupon
 * value, authorization number, transaction id and reason, plus info elements.
 */
package eu.zensarel.rceandroidlibrary.sales.domain.entities.updatestatusorder

import com.google.gson.annotations.SerializedName

import eu.zensarel.rceandroidlibrary.shared.entities.ordermanagement.InfoElement

data class UpdateStatusOrderBodyRequest(
    @SerializedName("paymentMethod")
    val paymentMethod: Int,
    @SerializedName("couponValue")
    val couponValue: String,
    @SerializedName("authorizationNumber")
    val authorizationNumber: String,
    @SerializedName("status")
    val status: Int,
    @SerializedName("pspStep")
    val pspStep: Int,
    @SerializedName("infoElements")
    val infoElements: Array<InfoElement>,
    @SerializedName("transactionId")
    val transactionId: String,
    @SerializedName("reason")
    val reason: String
)
