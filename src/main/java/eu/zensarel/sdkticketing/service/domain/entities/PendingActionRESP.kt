package eu.zensarel.sdkticketing.service.domain.entities

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import eu.zensarel.sdkticketing.shared.entitiesforapicalls.ReturnedDataForApiCall

/**
 * Absent fields keep their defaults: action 0, an empty id list and ReturnedDataForApiCall(0).
 */
@Keep
data class PendingActionRESP(
    @Expose
    @SerializedName("returned-data")
    var returnedDataForApiCall: ReturnedDataForApiCall = ReturnedDataForApiCall(0),
    @Expose
    @SerializedName("action")
    var action: Int = 0,
    @Expose
    @SerializedName("transaction-id-list")
    var transactionIdsToSend: Array<String> = arrayOf(),


)
