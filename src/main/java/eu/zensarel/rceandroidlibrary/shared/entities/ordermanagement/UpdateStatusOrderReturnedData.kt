/*
 * Pairs an execution code, preset to the global unknown-error code, with optional order
 * information that stays null unless given.
 */
package eu.zensarel.rceandroidlibrary.shared.entities.ordermanagement

import com.google.gson.annotations.SerializedName

import eu.zensarel.rceandroidlibrary.shared.entities.GlobalReturnEnum

data class UpdateStatusOrderReturnedData(

    @SerializedName("executionCode")
    var executionCode: Int = GlobalReturnEnum.GLOBAL_UNKNOWN_ERROR.code,

    @SerializedName("orderInformation")
    var orderInformation: OrderInformation? = null

)
