/*
 * Normalises the outcomes of remote user creation and of connection into one shape and records
 * which kind produced it. Each public constructor copies its source's result and execution code
 * and derives success from them.
 */
package app.common

import eu.zensarel.sdkticketing.types.functionexecution.RemoteUserConnectionReturnedData
import eu.zensarel.sdkticketing.types.functionexecution.RemoteUserCreationReturnedData

/**
 * The constructor is private, so instances come only from the two source constructors and creation
 * and success always match their source.
 */
class RemoteUserResult private constructor(
    val result: Int,
    val executionCode: Int,
    private val creation: Boolean,
    val success: Boolean,
) {
    constructor(remoteUserCreationReturnedData: RemoteUserCreationReturnedData) : this(
        result = remoteUserCreationReturnedData.creationResult,
        executionCode = remoteUserCreationReturnedData.executionCode,
        creation = true,
        success = remoteUserCreationReturnedData.creationResult == 0 &&
            remoteUserCreationReturnedData.executionCode == 0,
    )

    constructor(remoteUserConnectionReturnedData: RemoteUserConnectionReturnedData) : this(
        result = remoteUserConnectionReturnedData.connectionResult,
        executionCode = remoteUserConnectionReturnedData.executionCode,
        creation = false,
        success = remoteUserConnectionReturnedData.connectionResult == 0 &&
            remoteUserConnectionReturnedData.executionCode == 0,
    )

    override fun toString() = "result $result executionCode $executionCode isCreation $creation"
}
