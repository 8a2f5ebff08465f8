package eu.zensarel.sdkticketing.types.functionexecution

import androidx.annotation.Keep
import eu.zensarel.sdkticketing.types.remoteuser.RemoteUserCreationResultEnum

/**
 * Information about a remote user creation attempt result
 */
@Keep
data class RemoteUserCreationReturnedData (
    var executionCode: Int = 0,
    var creationResult: Int =  RemoteUserCreationResultEnum.FAILED_CREATION.result
)
