/*
 * Gives SDK creation and connection results one shape: a result code, an execution code and a flag
 * for where they came from. Each constructor copies the matching result field and the execution
 * code.
 */
package fr.selberex.android.model

import eu.zensarel.sdkticketing.types.functionexecution.RemoteUserConnectionReturnedData
import eu.zensarel.sdkticketing.types.functionexecution.RemoteUserCreationReturnedData

class RemoteUserAnyReturnedData {
    val result: Int
    val executionCode: Int
    /**
     * true if built from creation data, false if built from connection data
     */
    val isCreation: Boolean

    constructor(remoteUserCreationReturnedData: RemoteUserCreationReturnedData) {
        // The result code here is the creation result.
        this.result = remoteUserCreationReturnedData.creationResult
        this.executionCode = remoteUserCreationReturnedData.executionCode
        isCreation = true
    }

    constructor(remoteUserConnectionReturnedData: RemoteUserConnectionReturnedData) {
        // The result code here is the connection result.
        this.result = remoteUserConnectionReturnedData.connectionResult
        this.executionCode = remoteUserConnectionReturnedData.executionCode
        isCreation = false
    }

    override fun toString(): String = "result $result executionCode $executionCode isCreation $isCreation"
}
