/*
 * Models the reply to a remote user action; returnedDataForApiCall stays null when the reply has
 * no returned-data object.
 */
package eu.zensarel.sdkticketing.user.domain.entities

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import eu.zensarel.sdkticketing.shared.entitiesforapicalls.ReturnedDataForApiCall

@Keep
class RemoteUserActionRESP (
    @SerializedName("returned-data")
    @Expose
    val returnedDataForApiCall: ReturnedDataForApiCall? = null,
)
