/*
 * Builds a request that asks about operations for one media, identified by serial number, unicity
 * and MediaType, together with an OperationMediaType and the call context. Any PendingOperation
 * entries travel with it, and the list is empty by default. The JSON keys mix casing, so each must
 * match the server's spelling exactly.
 */
package eu.zensarel.rceandroidlibrary.library.webservice.entities

import com.google.gson.annotations.SerializedName

import eu.zensarel.rceandroidlibrary.shared.entities.standard.ContextWebApi
import eu.zensarel.rceandroidlibrary.shared.entities.support.MediaType
import eu.zensarel.rceandroidlibrary.shared.entities.support.PendingOperation

class RequestAskOperation {
    @SerializedName("operationMediaType")
    var operationMediaType: OperationMediaType

    /**
     * This key is capitalized while the other keys in this body are camelCase.
     */
    @SerializedName("ContextWebApi")
    var ContextWebApi: ContextWebApi

    @SerializedName("mediaSerialNumber")
    var mediaSerialNumber: String

    @SerializedName("mediaUnicity")
    var mediaUnicity: Int

    /**
     * Defaults to an empty array, so the field is never null and Gson writes it as an empty JSON
     * array.
     */
    @SerializedName("pendingOperation")
    var pendingOperation: Array<PendingOperation>

    @SerializedName("mediaType")
    var mediaType: MediaType


    /**
     * pendingOperation has a default but sits before mediaType, which does not, so leaving it out
     * needs a named mediaType argument.
     */
    constructor(
        operationMediaType: OperationMediaType,
        ContextWebApi: ContextWebApi,
        mediaSerialNumber: String,
        mediaUnicity: Int,
        pendingOperation: Array<PendingOperation> = arrayOf(),
        mediaType: MediaType
    ) {
        this.operationMediaType = operationMediaType
        this.ContextWebApi = ContextWebApi
        this.mediaSerialNumber = mediaSerialNumber
        this.mediaUnicity = mediaUnicity
        this.pendingOperation = pendingOperation
        this.mediaType = mediaType
    }
}
