/*
 * Connects a remote user through the HCE API with the account id and the external token, logs the
 * call's parameters and response as a network request, then returns the API result unchanged.
 */
package fr.selberex.android.repository.hce

import format.InfoElementFormatter
import format.ResponseFormatter
import eu.zensarel.sdkticketing.types.functionexecution.RemoteUserConnectionReturnedData
import eu.zensarel.sdkticketing.types.global.InfoElement
import fr.selberex.android.datasource.room.entity.NetworkRequest
import fr.selberex.android.rest.UserInfoRest

internal suspend fun connectUser(
    repository: HceRepository,
    userInfo: UserInfoRest,
    hceExternalToken: String,
): RemoteUserConnectionReturnedData {
    val builder = NetworkRequest.Builder("HCE connectRemoteUser")
    // The token is sent as a one-element array under the key access_token, and the same element is
    // built again for the log.
    return hceApi(repository).connectRemoteUser(
        userInfo.accountId(),
        arrayOf(InfoElement("access_token", hceExternalToken))).also { result ->
        builder.setResponseCode(result.executionCode)
        // trimIndent removes the shared leading indentation, so each log line starts at column
        // zero.
        builder.appendLog("""
                    Parameters: 
                    accountId = ${userInfo.accountId()}
                    remoteUserInfo = ${arrayOf(InfoElementFormatter.format(InfoElement("access_token", hceExternalToken)))}
                    Responses:
                    ${ResponseFormatter.formatRemoteUserConnection(result)}
                """.trimIndent())
        systemRepository(repository).executeRequest(builder.build())
    }
}
