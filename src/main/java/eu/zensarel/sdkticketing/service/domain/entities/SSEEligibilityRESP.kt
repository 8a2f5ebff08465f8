/*
 * Gson-deserialized reply to the SSE eligibility request.
 */
package eu.zensarel.sdkticketing.service.domain.entities

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import eu.zensarel.sdkticketing.shared.entitiesforapicalls.ReturnedDataForApiCall

/**
 * Both fields are read-only and nullable, so a missing returned-data or customer-id arrives as
 * null rather than a default.
 */
@Keep
class SSEEligibilityRESP(

    @Expose
    @SerializedName("returned-data")
    val returnedDataForApiCall: ReturnedDataForApiCall? = null,

    @Expose
    @SerializedName("customer-id")
    val customerId: String? = null

)
