/*
 * Request body for a token-update call, holding only a header object.
 */
package eu.zensarel.sdkticketing.service.domain.entities

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import eu.zensarel.sdkticketing.shared.entitiesforapicalls.HeaderForApiCall

/**
 * Gson omits the header while it is null, unless serializeNulls is enabled.
 */
@Keep
class TokenUpdateREQ(
    @Expose
    @SerializedName("header")
    var headerForApiCall: HeaderForApiCall? = null


)
