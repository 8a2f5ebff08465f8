/*
 * Saves the user id locally only when the remote user result reports success, and does nothing
 * otherwise.
 */
package fr.selberex.android.repository.hce

import app.common.RemoteUserResult
import fr.selberex.android.rest.UserInfoRest

internal suspend fun HceRepository.onRemoteUserResult(
    userInfo: UserInfoRest,
    result: RemoteUserResult,
) {
    if (result.isSuccess) {
        userDataSource.saveUserId(userId = userInfo.userId)
    }
}
