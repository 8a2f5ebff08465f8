/*
 * Holds one service both as a Room table row and as a JSON object. serviceId is the primary key
 * and defaults to a fresh random UUID, so each instance built without an id gets its own key.
 */
package eu.zensarel.sdkticketing.service.domain.entities

import androidx.room.PrimaryKey
import androidx.room.Entity
import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import eu.zensarel.diagnostics.StringUtils
import java.util.UUID

@Keep
@Entity
data class Service(
    @PrimaryKey
    @SerializedName("service-id")
    @Expose
    // Reads StringUtils.cache first so that StringUtils is initialised before the id is generated
    var serviceId: String = StringUtils.cache.let { UUID.randomUUID().toString() },
    @SerializedName("aid")
    @Expose
    var aid: String? = "",
    @SerializedName("name")
    @Expose
    var serviceName: String = "",
    @SerializedName("description")
    @Expose
    var shortDescription: String = "",
    var remoteCustomerReference: String = "",
    var zensarelToken: String = "",
    var serialNumber: String = ""
)
