/*
 * Builds an execution-result acknowledgement request and passes it to the gateway interface,
 * returning its Call. Each call assembles a header from the service id, language, context and
 * caller credentials, then wraps it with the step, code, transaction id and dump.
 */
package eu.zensarel.sdkticketing.acknowledge.infra.httpgateway

import android.content.Context
import androidx.annotation.Keep
import eu.zensarel.sdkticketing.CallerCredentials
import eu.zensarel.sdkticketing.acknowledge.domain.entities.ExecutionREQ
import eu.zensarel.sdkticketing.acknowledge.domain.entities.ExecutionRESP
import eu.zensarel.sdkticketing.acknowledge.domain.gatewayinterface.AcknowledgeGatewayInterface
import eu.zensarel.sdkticketing.shared.entitiesforapicalls.ApplicationInfoForApiCall
import eu.zensarel.sdkticketing.shared.entitiesforapicalls.HeaderForApiCall
import eu.zensarel.sdkticketing.validation.domain.entities.Dump
import java.lang.ref.WeakReference
import retrofit2.Call

@Keep
class HttpAcknowledgeGateway(
    private val acknowledgeGatewayInterface: AcknowledgeGatewayInterface,
    private val contextReference: WeakReference<Context>
) {
    /**
     * The same language and serviceId go into both the header and its application info; a null
     * transactionId is forwarded unchanged.
     */
    fun executionResult(serviceId: Int, language: String, executionCode: Int, step: String, transactionId: String?, dump: Dump, callerCredentials: CallerCredentials): Call<ExecutionRESP> {
        // The WeakReference yields null once the Context has been collected, so the header may
        // receive a null context.
        val header = HeaderForApiCall(
            serviceId = serviceId,
            language = language,
            context = contextReference.get(),
            applicationInfo = ApplicationInfoForApiCall(
                login = callerCredentials.login,
                password = callerCredentials.password,
                passphrase = callerCredentials.passphrase,
                language = language,
                serviceId = serviceId
            )
        )
        // Nothing here executes or enqueues the Call; the caller must do that.
        return acknowledgeGatewayInterface.executionResult(
            ExecutionREQ(
                header,
                step,
                executionCode,
                transactionId,
                dump
            )
        )
    }
}
