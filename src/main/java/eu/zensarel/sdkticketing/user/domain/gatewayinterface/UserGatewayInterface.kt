/*
 * Declares the Retrofit endpoint that posts a remote user action to services/users/remote-action
 * and returns a Call typed to the response.
 */
package eu.zensarel.sdkticketing.user.domain.gatewayinterface

import androidx.annotation.Keep
import eu.zensarel.sdkticketing.user.domain.entities.RemoteUserActionREQ
import eu.zensarel.sdkticketing.user.domain.entities.RemoteUserActionRESP
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

@Keep
interface UserGatewayInterface {

    /**
     * The header asks the server for a JSON reply.
     */
    @Headers("accept: application/json")
    @POST("services/users/remote-action")
    fun remoteUserAction(@Body remoteUserActionREQ: RemoteUserActionREQ): Call<RemoteUserActionRESP>
}
