package eu.zensarel.sdkticketing.acknowledge.domain.entities

import androidx.annotation.Keep
import eu.zensarel.sdkticketing.shared.entitiesforapicalls.HeaderForApiCall
import eu.zensarel.sdkticketing.validation.domain.entities.Dump
import o9.SerializedField
import o9.SerializedKey

/**
 * Serialized keys are the wire names, hyphenated where they differ from the property names; dump
 * defaults to an empty Dump so it is never null.
 */
@Keep
class ExecutionREQ(
    @SerializedField
    @SerializedKey("header")
    var headerForApiCall: HeaderForApiCall? = null,
    @SerializedField
    @SerializedKey("step")
    var step: String? = null,
    @SerializedField
    @SerializedKey("execution-code")
    var executionCode: Int? = null,
    @SerializedField
    @SerializedKey("transaction-id")
    var transactionId: String? = null,
    @SerializedField
    @SerializedKey("dump")
    var dump: Dump = Dump()
)
