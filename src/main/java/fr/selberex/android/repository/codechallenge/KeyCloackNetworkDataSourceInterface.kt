/*
 * Network calls for code-and-verifier token exchange, token refresh, user info and logout, each
 * returning a Flow of results.
 */
package fr.selberex.android.repository.codechallenge

import kotlinx.coroutines.flow.Flow

interface KeyCloackNetworkDataSourceInterface {
    fun requestToken(code: String, verifier: String): Flow<TokenResponse>
    fun refreshToken(refreshToken: String): Flow<TokenResponse>
    fun fetchUserInfo(accessToken: String): Flow<UserInfoResponse>
    fun logout(refreshToken: String): Flow<LogoutResponse>
}
