/*
 * Holds the returned-data block of a push-validation response; returnedData stays null when the
 * JSON has no returned-data key.
 */
package eu.zensarel.sdkticketing.validation.domain.entities

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import eu.zensarel.sdkticketing.shared.entitiesforapicalls.ReturnedDataForApiCall

@Keep
class UserPushValidationRESP(
    @Expose @SerializedName("returned-data") var returnedData: ReturnedDataForApiCall? = null
) {
}
