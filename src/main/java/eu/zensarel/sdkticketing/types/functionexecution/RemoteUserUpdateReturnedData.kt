/*
 * Reports a remote user update attempt; updateResult defaults to the FAILED_UPDATE code, so an
 * unset result reads as failure.
 */
package eu.zensarel.sdkticketing.types.functionexecution

import androidx.annotation.Keep
import eu.zensarel.sdkticketing.types.remoteuser.RemoteUserUpdateResultEnum

@Keep
data class RemoteUserUpdateReturnedData (
    var executionCode: Int = 0,
    var updateResult: Int =  RemoteUserUpdateResultEnum.FAILED_UPDATE.result
)
