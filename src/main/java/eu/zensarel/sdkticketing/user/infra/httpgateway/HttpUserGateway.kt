/*
 * Builds remote user action requests and sends them through the Retrofit interface.
 * remoteUserAction makes a header from the service id, language and caller credentials, and adds a
 * dump built by CacheUpdater. It returns the Call without running it, so the caller decides
 * whether to execute or enqueue it.
 */
package eu.zensarel.sdkticketing.user.infra.httpgateway

import android.content.Context
import androidx.annotation.Keep
import eu.zensarel.cache.CacheUpdater
import eu.zensarel.sdkticketing.shared.entitiesforapicalls.ApplicationInfoForApiCall
import eu.zensarel.sdkticketing.shared.entitiesforapicalls.HeaderForApiCall
import eu.zensarel.sdkticketing.CallerCredentials
import eu.zensarel.sdkticketing.types.global.InfoElement
import eu.zensarel.sdkticketing.user.domain.entities.RemoteUserActionREQ
import eu.zensarel.sdkticketing.user.domain.entities.RemoteUserActionRESP
import eu.zensarel.sdkticketing.user.domain.gatewayinterface.UserGatewayInterface
import eu.zensarel.sdkticketing.validation.domain.entities.DUMP_TYPE
import retrofit2.Call

@Keep
class HttpUserGateway(private val userGatewayInterface: UserGatewayInterface, private val context: Context) {
    /**
     * Inside this method the context parameter hides the constructor's context, so the header and
     * the dump both use the argument.
     */
    fun remoteUserAction(
        serviceId: Int,
        language: String,
        actionStep: String,
        remoteUserInfo: Array<InfoElement>,
        callerCredentials: CallerCredentials,
        remoteCustomerId: String?,
        context: Context
    ): Call<RemoteUserActionRESP> {
        HeaderForApiCall(serviceId, language, context, ApplicationInfoForApiCall(callerCredentials.login, callerCredentials.password, callerCredentials.passphrase, language, serviceId)).let {
            // actionStep becomes the request's action field, and the dump is always of type
            // UPDATE_CARD with the service id passed as a string.
            return userGatewayInterface.remoteUserAction(RemoteUserActionREQ(it, actionStep, remoteUserInfo, remoteCustomerId, CacheUpdater.buildDump(DUMP_TYPE.UPDATE_CARD, serviceId.toString(),context )
            ))
        }
    }
}
