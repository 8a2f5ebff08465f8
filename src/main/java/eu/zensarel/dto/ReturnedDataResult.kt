/*
 * Same single returned-data shape as ReturnedDataResponse, deserialized by Gson into a nullable
 * read-only property.
 */
package eu.zensarel.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import eu.zensarel.sdkticketing.shared.entitiesforapicalls.ReturnedDataForApiCall

class ReturnedDataResult {
    @Expose
    @SerializedName("returned-data")
    val returnedData: ReturnedDataForApiCall? = null
}
