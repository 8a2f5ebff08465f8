/*
 * Gson-mapped order holding its id, status text, amount and item lines.
 */
package eu.zensarel.rceandroidlibrary.library.webservice.entities

import com.google.gson.annotations.SerializedName

/**
 * Status stays raw text and is not converted to OrderStatus.
 */
class OrderWebApi (
    @SerializedName("OrderId")
    var OrderId: Int,
    @SerializedName("Status")
    var Status: String,
    @SerializedName("Amount")
    var Amount: Int,
    @SerializedName("OrderItemWebApi")
    var OrderItemWebApi: Array<OrderItemWebApi>
)
