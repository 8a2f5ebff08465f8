package fr.selberex.android.repository.codechallenge

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import fr.selberex.android.api.KeycloakApi
import fr.selberex.android.datasource.room.entity.NetworkRequest
import fr.selberex.android.model.UserInfo
import fr.selberex.android.model.keycloack.TokenKeyCloackError
import fr.selberex.android.utils.Constants
import fr.selberex.common.model.NetworkError
import fr.selberex.common.model.toNetworkError
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import network.ApiFactory

/**
 * Keycloak token, user info and logout requests (authorization code flow with PKCE).
 */
class KeyCloackNetworkDataSource @Inject constructor() : KeyCloackNetworkDataSourceInterface {
    private val errorAdapter = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()
        .adapter(TokenKeyCloackError::class.java)

    private fun api(label: String) = ApiFactory.create(
        KeycloakApi::class.java,
        "https://${Constants.authDomainUrl}/auth/realms/ceic/protocol/openid-connect/",
        networkRequestBuilder = NetworkRequest.Builder(label)
    )

    override fun requestToken(code: String, verifier: String): Flow<TokenResponse> = token(
        "requestToken",
        mapOf("grant_type" to "authorization_code", "client_id" to CLIENT_ID, "code" to code,
            "code_verifier" to verifier, "redirect_uri" to REDIRECT_URI)
    )

    override fun refreshToken(refreshToken: String): Flow<TokenResponse> = token(
        "refreshToken",
        mapOf("grant_type" to "refresh_token", "client_id" to CLIENT_ID, "refresh_token" to refreshToken)
    )

    private fun token(label: String, fields: Map<String, String>): Flow<TokenResponse> = flow {
        val response = api(label).token(fields)
        emit(response.body()?.let { TokenResponse.Success(it) }
            ?: TokenResponse.Error(NetworkError.InvalidToken, response.errorBody()?.string()?.let { errorAdapter.fromJson(it) }))
    }.catch { emit(TokenResponse.Error(it.toNetworkError(NetworkError.Unknown))) }

    override fun fetchUserInfo(accessToken: String): Flow<UserInfoResponse> = flow<UserInfoResponse> {
        emit(UserInfoResponse.Loading())
        val response = api("fetchUserInfo").userInfo("Bearer $accessToken")
        emit(response.body()?.string()?.let { UserInfo.fromJson(it) }?.let { UserInfoResponse.Success(it) }
            ?: UserInfoResponse.Error(if (response.code() == 401) NetworkError.InvalidToken else NetworkError.ImpossibleToParse))
    }.catch { emit(UserInfoResponse.Error(it.toNetworkError(NetworkError.Unknown))) }

    override fun logout(refreshToken: String): Flow<LogoutResponse> = flow<LogoutResponse> {
        emit(LogoutResponse.Loading())
        val response = api("logout").logout(mapOf("client_id" to CLIENT_ID, "refresh_token" to refreshToken))
        emit(if (response.isSuccessful) LogoutResponse.Success() else LogoutResponse.Error(response.message()))
    }.catch { emit(LogoutResponse.Error(it.message.orEmpty())) }

    private companion object {
        const val CLIENT_ID = "selberex-mobile"
        const val REDIRECT_URI = "selberex://app"
    }
}
