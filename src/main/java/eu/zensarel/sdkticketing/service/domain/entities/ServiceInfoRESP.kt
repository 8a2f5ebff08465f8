/*
 * Response body of a service-info call. It pairs the returned-data block with the service context
 * information read from "service-info".
 */
package eu.zensarel.sdkticketing.service.domain.entities

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import eu.zensarel.sdkticketing.shared.entitiesforapicalls.ReturnedDataForApiCall
import eu.zensarel.sdkticketing.types.services.ServiceContextInformation

/**
 * Both fields stay null when the JSON lacks their key, so callers must check for null before use.
 */
@Keep
class ServiceInfoRESP(
    @Expose
    @SerializedName("returned-data")
    val returnedDataForApiCall: ReturnedDataForApiCall? = null,
    @Expose
    @SerializedName("service-info")
    val servicecontextInformation: ServiceContextInformation? =null
)
