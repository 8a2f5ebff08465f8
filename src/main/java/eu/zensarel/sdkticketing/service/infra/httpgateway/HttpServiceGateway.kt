/*
 * Turns caller credentials, a language and, where one applies, a service id into typed request
 * bodies, passes each to ServiceGatewayInterface, and returns whatever that interface gives back.
 * Every method builds a HeaderForApiCall from the service id, language and context, wrapping an
 * ApplicationInfoForApiCall that repeats the login, password, passphrase, language and, when
 * present, the service id. The request bodies differ only in what follows the header: eligibility
 * adds DeviceInformation, contract invalidation and pending actions add a Dump, and service info,
 * service list and token update carry the header alone. The injected gateway and context are the
 * only state, shared by every call, and no method depends on another having run first.
 */
package eu.zensarel.sdkticketing.service.infra.httpgateway

import android.content.Context

import androidx.annotation.Keep

import retrofit2.Call

import eu.zensarel.sdkticketing.shared.entitiesforapicalls.ApplicationInfoForApiCall
import eu.zensarel.sdkticketing.shared.entitiesforapicalls.HeaderForApiCall
import eu.zensarel.sdkticketing.CallerCredentials
import eu.zensarel.sdkticketing.service.domain.entities.DeviceInformation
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
import eu.zensarel.sdkticketing.service.domain.gatewayinterface.ServiceGatewayInterface
import eu.zensarel.sdkticketing.validation.domain.entities.Dump

/**
 * Builds request bodies for ServiceGatewayInterface, wrapping the caller credentials and language
 * in a HeaderForApiCall that also takes the Android context.
 */
@Keep
class HttpServiceGateway(private val serviceGatewayInterface: ServiceGatewayInterface,
                         private val context: Context) {
    /**
     * Eligibility is not tied to a service, so 0 is passed as the service id, both in the header
     * and in ApplicationInfoForApiCall.
     */
    fun checkEligibility(language: String, callerCredentials: CallerCredentials): Call<SSEEligibilityRESP> {
        // The result is a Retrofit Call, so no request goes out until the caller runs execute or
        // enqueue on it. Of the methods shown, this is the only one whose body also carries
        // DeviceInformation, built from the same context as the header.
        return serviceGatewayInterface.checkEligibility(
            SSEEligibilityREQ(
                HeaderForApiCall(
                    0,
                    language,
                    context,
                    ApplicationInfoForApiCall(
                        callerCredentials.login,
                        callerCredentials.password,
                        callerCredentials.passphrase,
                        language,
                        0
                    )
                ),
                DeviceInformation(context)
            )
        )
    }

    /**
     * The same serviceId goes into both HeaderForApiCall and ApplicationInfoForApiCall; the two must stay in
     * step.
     */
    fun getServiceInfo(
        serviceId: Int,
        language: String,
        callerCredentials: CallerCredentials
    ) = serviceGatewayInterface.serviceInfo(
        ServiceInfoREQ(
            HeaderForApiCall(
                serviceId,
                language,
                context,
                ApplicationInfoForApiCall(
                    callerCredentials.login,
                    callerCredentials.password,
                    callerCredentials.passphrase,
                    language,
                    serviceId
                )
            )
        )
    )

    /**
     * The list covers all services, so the header gets null for the service id and ApplicationInfoForApiCall
     * is built without one. The parameter order is (credentials, language), the reverse of the
     * other methods.
     */
    fun getServiceList(
        callerCredentials: CallerCredentials, language: String
    ) = serviceGatewayInterface.serviceList(
        ServiceListREQ(
            HeaderForApiCall(
                null,
                language,
                context,
                ApplicationInfoForApiCall(
                    callerCredentials.login,
                    callerCredentials.password,
                    callerCredentials.passphrase,
                    language
                )
            )
        )
    )

    /**
     * The serviceId is written into both the header and ApplicationInfoForApiCall, so both places
     * name the same service. The Dump goes into InvalidateContractRequest as its second argument,
     * next to the header rather than inside it, and is passed through unchanged.
     */
    fun invalidateContractFor(serviceId: Int,
                              language: String,
                              dump: Dump,
                              callerCredentials: CallerCredentials) =
        serviceGatewayInterface.invalidateContract(
            InvalidateContractRequest(
                HeaderForApiCall(serviceId,
                language,
                context,
                ApplicationInfoForApiCall(
                    callerCredentials.login,
                    callerCredentials.password,
                    callerCredentials.passphrase,
                    language,
                    serviceId
                )
            ), dump))


    /**
     * The body has the same shape as in invalidateContractFor: a header carrying serviceId twice,
     * followed by the Dump. Only the request type, PendingActionREQ, and the gateway method,
     * pendingAction, are different, so a change to how that header is built probably belongs in
     * both methods.
     */
    fun pendingActionFromServer(serviceId: Int,
                                language: String,
                                dump: Dump,
                                callerCredentials: CallerCredentials) =
        serviceGatewayInterface.pendingAction(
            PendingActionREQ(
                HeaderForApiCall(serviceId,
                language,
                context,
                ApplicationInfoForApiCall(
                    callerCredentials.login,
                    callerCredentials.password,
                    callerCredentials.passphrase,
                    language,
                    serviceId
                )
            ), dump
        ))

    /**
     * Unlike the two methods above, TokenUpdateREQ carries the header alone, with no Dump. As in
     * the other per-service requests, serviceId goes into both HeaderForApiCall and
     * ApplicationInfoForApiCall.
     */
    fun updateTokenWithServerFor(serviceId: Int,
                                 language: String,
                                 callerCredentials: CallerCredentials) =
        serviceGatewayInterface.updateToken(
            TokenUpdateREQ(
                HeaderForApiCall(serviceId,
                language,
                context,
                ApplicationInfoForApiCall(
                    callerCredentials.login,
                    callerCredentials.password,
                    callerCredentials.passphrase,
                    language,
                    serviceId
                )
            )
        ))
}
