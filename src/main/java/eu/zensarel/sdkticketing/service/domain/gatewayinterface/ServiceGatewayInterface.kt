/*
 * Declares the Retrofit endpoints of the service API: each method POSTs one request entity as its
 * JSON body and hands back a Retrofit Call for the matching response entity. Nothing is sent until
 * the caller executes or enqueues that Call; HttpServiceGateway builds the bodies and calls these
 * methods.
 */
package eu.zensarel.sdkticketing.service.domain.gatewayinterface

import androidx.annotation.Keep

import retrofit2.Call

import eu.zensarel.sdkticketing.service.domain.entities.InvalidateContractRequest
import eu.zensarel.sdkticketing.service.domain.entities.InvalidateContractResponse
import eu.zensarel.sdkticketing.service.domain.entities.PendingActionREQ
import eu.zensarel.sdkticketing.service.domain.entities.PendingActionRESP
import eu.zensarel.sdkticketing.service.domain.entities.SSEEligibilityREQ
import eu.zensarel.sdkticketing.service.domain.entities.SSEEligibilityRESP
import eu.zensarel.sdkticketing.service.domain.entities.ServiceInfoREQ
import eu.zensarel.sdkticketing.service.domain.entities.ServiceInfoRESP
import eu.zensarel.sdkticketing.service.domain.entities.ServiceListREQ
import eu.zensarel.sdkticketing.service.domain.entities.ServiceListRESP
import eu.zensarel.sdkticketing.service.domain.entities.TokenUpdateREQ
import eu.zensarel.sdkticketing.service.domain.entities.TokenUpdateRESP

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

@Keep
interface ServiceGatewayInterface {

    /**
     * Every method asks for a JSON reply; the relative paths resolve against the base URL of
     * whatever Retrofit instance creates the proxy.
     */
    @Headers(value = ["accept: application/json"])
    @POST("sse/eligibility")
    fun checkEligibility(@Body sseEligibilityREQ: SSEEligibilityREQ): Call<SSEEligibilityRESP>

    @Headers(value = ["accept: application/json"])
    @POST("services/cards/contracts/invalidation")
    fun invalidateContract(@Body invalidateContractRequest: InvalidateContractRequest): Call<InvalidateContractResponse>

    @Headers(value = ["accept: application/json"])
    @POST("services/pending-action")
    fun pendingAction(@Body pendingActionREQ: PendingActionREQ): Call<PendingActionRESP>

    @Headers(value = ["accept: application/json"])
    @POST("services/info")
    fun serviceInfo(@Body serviceInfoREQ: ServiceInfoREQ): Call<ServiceInfoRESP>

    @Headers(value = ["accept: application/json"])
    @POST("services/list")
    fun serviceList(@Body serviceListREQ: ServiceListREQ): Call<ServiceListRESP>

    @Headers(value = ["accept: application/json"])
    @POST("services/token-update")
    fun updateToken(@Body tokenUpdateREQ: TokenUpdateREQ): Call<TokenUpdateRESP>

}
