/*
 * Publishes the user info in a result to the view model's userInfoFlow. Results whose getOrNull
 * yields null are ignored.
 */
package fr.selberex.android.screen.account.account

import fr.selberex.android.rest.UserInfoRest
import fr.selberex.common.model.ApiResult

internal class UserInfoHandler(private val model: AccountViewModel) {
    suspend operator fun invoke(args: ApiResult<*>) {
        val rest = args.getOrNull() as UserInfoRest?
        if (rest != null)
            model.userInfoFlow.emit(rest)
    }
}
