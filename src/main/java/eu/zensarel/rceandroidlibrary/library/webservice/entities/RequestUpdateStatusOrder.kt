/*
 * Gson request body that asks for the order with orderId to take a NewStatus, sent with a
 * ContextWebApi; its JSON keys start in lower case, unlike the sibling requests.
 */
package eu.zensarel.rceandroidlibrary.library.webservice.entities

import com.google.gson.annotations.SerializedName
import eu.zensarel.rceandroidlibrary.shared.entities.ordermanagement.NewStatus
import eu.zensarel.rceandroidlibrary.shared.entities.standard.ContextWebApi

class RequestUpdateStatusOrder(
        @SerializedName("contextWebApi")
        var contextWebApi: ContextWebApi,
        @SerializedName("orderId")
        var orderId: Int,
        @SerializedName("newStatus")
        var newStatus: NewStatus
)
