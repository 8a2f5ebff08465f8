package eu.zensarel.sdkticketing.shared.entitiesforapicalls

import androidx.annotation.Keep
import serialization.Exposed
import serialization.SerializedKey

/**
 * Server result envelope; both fields default to success-looking values when the response omits
 * them.
 */
@Keep
data class ReturnedDataForApiCall(
    @Exposed
    @SerializedKey("execution-code")
    var executionCode: Int? = 0,

    @Exposed
    @SerializedKey("execution-message")
    val executionMessage: String? = ""
)
