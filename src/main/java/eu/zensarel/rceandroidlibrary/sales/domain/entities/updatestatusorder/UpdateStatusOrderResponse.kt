/*
 * Gson model of an update-status reply: an integer execution code and order information that is
 * null when the key is absent.
 */
package eu.zensarel.rceandroidlibrary.sales.domain.entities.updatestatusorder

import com.google.gson.annotations.SerializedName

import eu.zensarel.rceandroidlibrary.shared.entities.ordermanagement.OrderInformation

data class UpdateStatusOrderResponse(
    @SerializedName("executionCode")
    val executionCode: Int,
    @SerializedName("orderInformation")
    val orderInformation: OrderInformation?
)
