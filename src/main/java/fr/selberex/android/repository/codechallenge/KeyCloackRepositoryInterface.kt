package fr.selberex.android.repository.codechallenge

import kotlinx.coroutines.flow.Flow

interface KeyCloackRepositoryInterface {
    fun isLoggedIn(): Boolean
    val userInfo: Flow<UserInfoResponse>
    val refreshToken: Flow<TokenResponse>
    val state: String
    val codeChallenge: String
    val codeVerifier: String
    /**
     * Takes only the code; unlike requestToken, no verifier is passed in here.
     */
    fun fetchToken(code: String): Flow<TokenResponse>
    fun logout(token: String): Flow<LogoutResponse>
    /**
     * Parameters of a page the sign-in web view opens; the redirect's code is exchanged when its
     * state is this sign-in's. Emits the stored token only.
     */
    fun getToken(queryParameters: Map<String, String>): Flow<TokenResponse>
}
