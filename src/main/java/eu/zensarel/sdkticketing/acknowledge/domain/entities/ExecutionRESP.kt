package eu.zensarel.sdkticketing.acknowledge.domain.entities

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import eu.zensarel.sdkticketing.shared.entitiesforapicalls.ReturnedDataForApiCall

/** The server's answer to an acknowledgement: its returned data alone. */
@Keep
data class ExecutionRESP(
    @Expose
    @SerializedName("returned-data")
    var returnedDataForApiCall: ReturnedDataForApiCall = ReturnedDataForApiCall(0)
)
