/*
 * Holds an order-status update result; executionCode starts at the global unknown-error code, so
 * an unset result reads as that error rather than 0.
 */
package eu.zensarel.sdkticketing.types.functionexecution

import androidx.annotation.Keep
import eu.zensarel.sdkticketing.corelibfunctions.common.returnedenum.GlobalReturnEnum
import eu.zensarel.sdkticketing.types.tariff.OrderInformation

@Keep
data class UpdateStatusOrderReturnedData(
    var executionCode: Int = GlobalReturnEnum.GLOBAL_UNKNOWN_ERROR.code,
    var orderInformation: OrderInformation? = null

    )
