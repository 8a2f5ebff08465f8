/*
 * Holds a payment status reply that Gson fills from the JSON keys named in the annotations. Every
 * field is nullable and stays null when its key is absent.
 */
package eu.zensarel.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import eu.zensarel.sdkticketing.shared.entitiesforapicalls.ReturnedDataForApiCall

class PaymentStatusResponse {
    @Expose
    @SerializedName("returned-data")
    val returnedData: ReturnedDataForApiCall? = null

    @Expose
    @SerializedName("transaction-id")
    val transactionId: String? = null

    @Expose
    @SerializedName("authorization-number")
    val authorizationNumber: String? = null

    /**
     * Basket information reuses the tariff response shape.
     */
    @Expose
    @SerializedName("basket-information")
    val basketInformation: TariffsResponse? = null

    @Expose
    @SerializedName("psp-information")
    val pspInformation: String? = null

    /**
     * Order status arrives as a number rather than as text.
     */
    @Expose
    @SerializedName("psp-order-status")
    val pspOrderStatus: Int? = null
}
