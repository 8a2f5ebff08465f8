/*
 * Asks the SDK to create a remote user for the given user id, passing the access token as its only
 * info element. It then records the call through the system repository and returns the SDK
 * response unchanged.
 */
package fr.selberex.android.repository.hce

import eu.zensarel.sdkticketing.types.functionexecution.RemoteUserCreationReturnedData
import eu.zensarel.sdkticketing.types.global.InfoElement
import fr.selberex.android.datasource.room.entity.NetworkRequest
import fr.selberex.android.rest.UserInfoRest
import app.text.format.ResponseFormatter

internal suspend fun HceRepository.createRemoteUser(
    userInfo: UserInfoRest,
    accessToken: String,
): RemoteUserCreationReturnedData {
    // The builder is created before the SDK call so it can be filled in once the response arrives.
    val requestBuilder = NetworkRequest.Builder("HCE createRemoteUser")
    // `also` hands back the SDK response itself, so recording the request does not change what
    // callers receive.
    return sdk.createRemoteUser(
        userInfo.userId,
        arrayOf(InfoElement("access_token", accessToken)),
    )
        .also { response ->
            val request = requestBuilder
                .apply {
                    setResponseCode(response.executionCode)
                    appendLog(ResponseFormatter.format(response))
                }
                .build()
            systemRepository.executeRequest(request)
        }
}
