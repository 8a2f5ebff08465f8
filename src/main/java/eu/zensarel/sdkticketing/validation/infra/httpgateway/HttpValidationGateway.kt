/*
 * Turns caller credentials, language, service id and a batch of validations into one
 * push-validation request and hands it to the Retrofit interface. The Call comes back unsent, so
 * the caller must execute or enqueue it and handle the response or failure itself.
 */
package eu.zensarel.sdkticketing.validation.infra.httpgateway

import android.content.Context

import androidx.annotation.Keep

import retrofit2.Call

import eu.zensarel.sdkticketing.shared.entitiesforapicalls.ApplicationInfoForApiCall
import eu.zensarel.sdkticketing.shared.entitiesforapicalls.HeaderForApiCall
import eu.zensarel.sdkticketing.CallerCredentials
import eu.zensarel.sdkticketing.validation.domain.entities.UserPushValidationREQ
import eu.zensarel.sdkticketing.validation.domain.entities.UserPushValidationRESP
import eu.zensarel.sdkticketing.validation.domain.entities.Validation
import eu.zensarel.sdkticketing.validation.domain.gatewayinterface.ValidationGatewayInterface

@Keep
class HttpValidationGateway(
    private val validationGatewayInterface: ValidationGatewayInterface,
    private val context: Context
) {

    fun userPushValidation(
        validationList: Array<Validation>, callerCredentials: CallerCredentials, serviceId: Int, language: String
    ): Call<UserPushValidationRESP> {

        // serviceId and language go into these credentials and also, below, straight into the
        // header.
        val apiCredentials = ApplicationInfoForApiCall(
            callerCredentials.login,
            callerCredentials.password,
            callerCredentials.passphrase,
            language,
            serviceId
        )

        // The Context is only passed through for HeaderForApiCall to use.
        val requestHeader = HeaderForApiCall(serviceId, language, context, apiCredentials)

        val userPushValidationREQ = UserPushValidationREQ(requestHeader, validationList)

        return validationGatewayInterface.userPushValidation(userPushValidationREQ)
    }

}
