/*
 * Result states for user-info requests: Error wraps a NetworkError, Loading marks progress, and
 * Success holds the UserInfo.
 */
package fr.selberex.android.repository.codechallenge

import fr.selberex.android.model.UserInfo
import fr.selberex.common.model.NetworkError

sealed class UserInfoResponse {
    data class Error(val exception: NetworkError): UserInfoResponse()
    data class Loading(private val isLoading: Boolean = true): UserInfoResponse()
    data class Success(val userInfo: UserInfo): UserInfoResponse()
}
