/*
 * Wraps a header and a list of validations as a request body; both fields default to null, so a
 * request built with defaults carries neither.
 */
package eu.zensarel.sdkticketing.validation.domain.entities

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import eu.zensarel.sdkticketing.shared.entitiesforapicalls.HeaderForApiCall

@Keep
class UserPushValidationREQ(
    @Expose @SerializedName("header") var header: HeaderForApiCall? = null,
    @Expose @SerializedName("validation-list") var validationList: Array<Validation>? = null
) {

}
