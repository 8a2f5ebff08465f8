/*
 * Wraps the update body under the top-level JSON key "updateStatusOrder" for Gson serialization.
 */
package eu.zensarel.rceandroidlibrary.sales.domain.entities.updatestatusorder

import com.google.gson.annotations.SerializedName

data class UpdateStatusOrderRequest(
    @SerializedName("updateStatusOrder")
    var updateStatusOrderBodyRequest: UpdateStatusOrderBodyRequest
)
