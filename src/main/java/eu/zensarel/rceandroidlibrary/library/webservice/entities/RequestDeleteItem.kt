/*
 * Holds the ids needed to delete one order item, the item id and its order id, plus the call
 * context, as a Gson-mapped request.
 */
package eu.zensarel.rceandroidlibrary.library.webservice.entities

import com.google.gson.annotations.SerializedName

import eu.zensarel.rceandroidlibrary.shared.entities.standard.ContextWebApi

class RequestDeleteItem {
    /**
     * The field: target places the annotation on the backing field, where Gson reads it.
     */
    @field:SerializedName("contextWebApi")
    var contextWebApi: ContextWebApi

    /**
     * The initial 0 is always overwritten, because the only constructor assigns both ids.
     */
    @SerializedName("orderItemId")
    var orderItemId = 0

    @SerializedName("orderId")
    var orderId = 0

    constructor(contextWebApi: ContextWebApi, orderItemId: Int, orderId: Int) {
        this.contextWebApi = contextWebApi
        this.orderItemId = orderItemId
        this.orderId = orderId
    }
}
