/*
 * The class holds the reply to the order status update call. Gson maps the dashed JSON keys to
 * these properties, and each one is nullable with a null default, so a key missing from the reply
 * leaves its property null.
 */
package eu.zensarel.sdkticketing.tariff.domain.entities

import androidx.annotation.Keep

import eu.zensarel.sdkticketing.shared.entitiesforapicalls.ReturnedDataForApiCall

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
class UpdateStatusOrderRESP(
    @Expose @SerializedName("returned-data") val returnedDataForApiCall: ReturnedDataForApiCall? = null,
    @Expose @SerializedName("transaction-id") val transactionId: String? = null,

    @Expose @SerializedName("authorization-number") val authorizationNumber: String? = null,
    @Expose @SerializedName("basket-information") val basketInformation: BasketInformation? = null,
    @Expose @SerializedName("psp-information") val pspInformation: String? = null,

    @Expose @SerializedName("psp-order-status") val pspOrderStatus: Int? = null,
)
