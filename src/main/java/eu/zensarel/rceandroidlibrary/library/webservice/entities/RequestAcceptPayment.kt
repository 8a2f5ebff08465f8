/*
 * Carries a payment acceptance request: the call context, an optional email, the target order id
 * and the list of Payment entries that split the amount. Gson maps each property to the key named
 * in its annotation.
 */
package eu.zensarel.rceandroidlibrary.library.webservice.entities

import com.google.gson.annotations.SerializedName

import eu.zensarel.rceandroidlibrary.shared.entities.ordermanagement.Payment
import eu.zensarel.rceandroidlibrary.shared.entities.standard.ContextWebApi

class RequestAcceptPayment {
    @SerializedName("contextWebApi")
    var contextWebApi: ContextWebApi

    /**
     * Nullable and defaulted to null in the constructor, so callers can omit it.
     */
    @SerializedName("email")
    var email: String?

    @SerializedName("orderId")
    var orderId: Int

    /**
     * One Payment per share of the amount; the array is stored as passed, and an empty array is
     * accepted as is.
     */
    @SerializedName("distributionOfPayments")
    var distributionOfPayments: Array<Payment>

    constructor(
        contextWebApi: ContextWebApi,
        email: String? = null,
        orderId: Int,
        distributionOfPayments: Array<Payment>
    ) {
        this.contextWebApi = contextWebApi
        this.email = email
        this.orderId = orderId
        this.distributionOfPayments = distributionOfPayments
    }
}
