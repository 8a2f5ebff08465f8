/*
 * Holds one file record of a card image, tied to its Dump through dumpId and given its own random
 * UUID.
 */
package eu.zensarel.sdkticketing.validation.domain.entities

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.UUID

@Keep
data class FileData(
    var fileDataUniqueId: String = UUID.randomUUID().toString(),
    var dumpId: String = "",

    @Expose @SerializedName("file-data-index") var recordIndex: Int = 0,
    @Expose @SerializedName("file-usage") var fileUsage: Int = 0,
    @Expose @SerializedName("lid") var fileId: String = "",
     @Expose @SerializedName("file-value")  var fileValue: String = "",
    @Expose @SerializedName("ef-type") var efType: String = ""
)
