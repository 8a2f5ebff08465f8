package eu.zensarel.sdkticketing.service.domain.entities

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import eu.zensarel.sdkticketing.shared.entitiesforapicalls.ReturnedDataForApiCall

/**
 * When "returned-data" is absent, the default ReturnedDataForApiCall(0) stays in place, so the field is
 * never null.
 */
@Keep
data class InvalidateContractResponse(
    @Expose
    @SerializedName("returned-data")
    var returnedDataForApiCall: ReturnedDataForApiCall = ReturnedDataForApiCall(0)
)
