/*
 * Stores one dump as a Room row whose @Expose fields Gson writes under hyphenated keys; serviceId
 * has no @Expose, so Gson skips it when set to honour that annotation.
 */
package eu.zensarel.sdkticketing.validation.domain.entities

import androidx.room.PrimaryKey
import androidx.room.Entity
import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.UUID

/**
 * Dumps built with defaults get distinct random UUID keys, dumpType 3 (VALIDATION) and an empty
 * card image list.
 */
@Keep
@Entity
data class Dump(
    @PrimaryKey @Expose @SerializedName("application-dump-reference") var dumpId: String = UUID.randomUUID().toString(),
    var serviceId: Int = 0,
    @Expose @SerializedName("calypso-number") var calypsoNumber: String? = "",
    @Expose @SerializedName("customer-id") var customerId: String? = "",
    @Expose @SerializedName("dump-date") var dumpDate: String? = null,
    @Expose @SerializedName("dump-type") var dumpType: Int = DUMP_TYPE.VALIDATION.code,
    @Expose @SerializedName("card-image") var cardImage: ArrayList<FileData>? = arrayListOf()
)
