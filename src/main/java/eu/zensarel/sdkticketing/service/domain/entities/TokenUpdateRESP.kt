package eu.zensarel.sdkticketing.service.domain.entities

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import eu.zensarel.sdkticketing.shared.entitiesforapicalls.ReturnedDataForApiCall

/**
 * Defaults to an empty ReturnedDataForApiCall and blank serialNumber, so neither is null when unset.
 */
@Keep
data class TokenUpdateRESP(
    @SerializedName("returned-data")
    @Expose
    var returnedDataForApiCall: ReturnedDataForApiCall = ReturnedDataForApiCall(),
    @SerializedName("serial-number")
    @Expose
    var serialNumber: String ="")
