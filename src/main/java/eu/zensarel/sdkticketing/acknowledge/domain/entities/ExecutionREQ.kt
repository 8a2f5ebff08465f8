/*
 * Models an execution report for an API call, with a nullable header, step, execution code and
 * transaction id, plus a dump that defaults to an empty Dump and so is never null.
 */
package eu.zensarel.sdkticketing.acknowledge.domain.entities

import androidx.annotation.Keep
import eu.zensarel.sdkticketing.shared.entitiesforapicalls.HeaderForApiCall
import eu.zensarel.sdkticketing.validation.domain.entities.Dump
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
class ExecutionREQ(
    @Expose
    @SerializedName("header")
    var headerForApiCall: HeaderForApiCall? = null,
    @Expose
    @SerializedName("step")
    var step: String? = null,
    @Expose
    @SerializedName("execution-code")
    var executionCode: Int? = null,
    @Expose
    @SerializedName("transaction-id")
    var transactionId: String? = null,
    @Expose
    @SerializedName("dump")
    var dump: Dump = Dump()
)
