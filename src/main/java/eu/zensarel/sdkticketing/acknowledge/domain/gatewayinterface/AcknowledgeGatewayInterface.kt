package eu.zensarel.sdkticketing.acknowledge.domain.gatewayinterface

import androidx.annotation.Keep
import eu.zensarel.sdkticketing.acknowledge.domain.entities.ExecutionREQ
import eu.zensarel.sdkticketing.acknowledge.domain.entities.ExecutionRESP
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/** The acknowledgement of one execution step (the sources name no path; this one is plain). */
@Keep
interface AcknowledgeGatewayInterface {
    @Headers(value = ["accept: application/json"])
    @POST("services/execution-result")
    fun executionResult(@Body executionREQ: ExecutionREQ): Call<ExecutionRESP>
}
