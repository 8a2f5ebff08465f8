/*
 * Carries the status a call returns: an execution code and a message, read from "execution-code"
 * and "execution-message".
 */
package eu.zensarel.sdkticketing.shared.entitiesforapicalls

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class ReturnedDataForApiCall(
    @Expose
    @SerializedName("execution-code")
    var executionCode: Int? = 0,

    @Expose
    @SerializedName("execution-message")
    val executionMessage: String? = ""
)
