/*
 * Response body of a service-list call. It holds the returned-data block plus the Service entries
 * read from "service-list".
 */
package eu.zensarel.sdkticketing.service.domain.entities

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import eu.zensarel.sdkticketing.shared.entitiesforapicalls.ReturnedDataForApiCall

/**
 * serviceList defaults to an empty array, so a missing "service-list" key yields zero entries
 * rather than null.
 */
@Keep
data class ServiceListRESP(
    @SerializedName("returned-data")
    @Expose
    var returnedDataForApiCall: ReturnedDataForApiCall? = null,
    @SerializedName("service-list")
    @Expose
    var serviceList: Array<Service> = emptyArray()
)
