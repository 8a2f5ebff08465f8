/*
 * Reports a remote user connection attempt; connectionResult defaults to the FAILED_CONNECT code,
 * so an unset result reads as failure.
 */
package eu.zensarel.sdkticketing.types.functionexecution

import androidx.annotation.Keep
import eu.zensarel.sdkticketing.types.remoteuser.RemoteUserConnectionResultEnum

@Keep
data class RemoteUserConnectionReturnedData (
    var executionCode: Int = 0,
    var connectionResult: Int =  RemoteUserConnectionResultEnum.FAILED_CONNECT.result
)
