package eu.zensarel.sdkticketing.service.domain.entities

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import eu.zensarel.D.ReturnedData

/**
 * Defaults to an empty ReturnedData and blank serialNumber, so neither is null when unset.
 */
@Keep
data class TokenUpdateRESP(
    @SerializedName("returned-data")
    @Expose
    var returnedDataForApiCall: ReturnedData = ReturnedData(),
    @SerializedName("serial-number")
    @Expose
    var serialNumber: String ="")
