/*
 * Carries the outcome of an operation on one media, as mapped by Gson.
 */
package eu.zensarel.rceandroidlibrary.shared.entities.support

import com.google.gson.annotations.SerializedName

/**
 * Only unicityId is non-null, and status and media type stay raw strings.
 */
class OperationMediaResult(
    @SerializedName("operationMediaStatusResult")
    var operationMediaStatusResult: String?,

    @SerializedName("unicityId")
    var unicityId: Int,

    @SerializedName("serialNumber")
    var serialNumber: String?,

    @SerializedName("mediaType")
    var mediaType: String?
)
