package eu.zensarel.rceandroidlibrary.authwrapper

import eu.zensarel.rceandroidlibrary.authapi.AuthService
import eu.zensarel.rceandroidlibrary.functions.token.entities.CheckAuthTokenResponse
import eu.zensarel.rceandroidlibrary.shared.entities.standard.ContextWebApi
import retrofit2.Call

/**
 * Turns method arguments into calls on AuthService, with the same context keys as the sales requests.
 */
class AuthApiWrapper(val authService: AuthService) {

    fun getAuthToken(contextWebApi: ContextWebApi): Call<String> {
        return authService.getAuthToken(contextMap("requestAuthToken", contextWebApi))
    }

    fun checkAuthToken(contextWebApi: ContextWebApi, sessionId: String): Call<CheckAuthTokenResponse> {
        val data = contextMap("requestCheckAuthToken", contextWebApi)
        data["requestCheckAuthToken.contextWebApi.sessionId"] = sessionId
        return authService.checkAuthToken(data)
    }

    private fun contextMap(prefix: String, contextWebApi: ContextWebApi): HashMap<String, Any> = hashMapOf(
        "$prefix.contextWebApi.accessType" to contextWebApi.accessType.description,
        "$prefix.contextWebApi.cultureName" to contextWebApi.cultureName,
        "$prefix.contextWebApi.sessionId" to contextWebApi.sessionId,
        "$prefix.contextWebApi.accessMode" to contextWebApi.accessMode.description,
        "$prefix.contextWebApi.salesMode" to contextWebApi.salesMode.description,
        "$prefix.contextWebApi.equipmentReference" to contextWebApi.equipmentReference
    )
}
