/*
 * Saves the user's account id to user storage only when the remote connection result reports
 * success, and otherwise does nothing.
 */
package fr.selberex.android.repository.hce

import app.common.RemoteUserResult
import fr.selberex.android.rest.UserInfoRest

internal suspend fun handleConnectResult(
    repository: HceRepository,
    userInfo: UserInfoRest,
    result: RemoteUserResult,
) {
    if (result.isSuccess()) {
        userStorage(repository).saveAccountId(userInfo.accountId())
    }
}
