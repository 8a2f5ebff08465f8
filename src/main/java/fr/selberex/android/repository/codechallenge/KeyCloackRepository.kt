package fr.selberex.android.repository.codechallenge

import fr.selberex.android.repository.preferences.PreferencesRepositoryInterface
import fr.selberex.common.model.NetworkError
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach

/**
 * Keycloak session: PKCE values of the current sign-in, tokens and user info kept in preferences.
 */
@Singleton
class KeyCloackRepository @Inject constructor(
    private val keyCloackNetworkDataSource: KeyCloackNetworkDataSourceInterface,
    private val preferencesRepository: PreferencesRepositoryInterface,
    codeChallengeGenerator: CodeChallengeGeneratorInterface
) : KeyCloackRepositoryInterface {

    // Made once, so the challenge sent in the sign-in URL matches the verifier sent with the code
    override val state: String = codeChallengeGenerator.getRandomString()
    override val codeVerifier: String = codeChallengeGenerator.getRandomString()
    override val codeChallenge: String = codeChallengeGenerator.computeCodeChallenge(codeVerifier)

    override fun isLoggedIn(): Boolean = !preferencesRepository.tokenKeyCloack.isNullOrEmpty()

    // The stored access token is read when the flow is collected; a success is stored as the user info
    override val userInfo: Flow<UserInfoResponse>
        get() = flow {
            val accessToken = preferencesRepository.tokenKeyCloack
            if (accessToken.isNullOrEmpty()) emit(UserInfoResponse.Error(NetworkError.InvalidToken))
            else emitAll(keyCloackNetworkDataSource.fetchUserInfo(accessToken))
        }.onEach { if (it is UserInfoResponse.Success) preferencesRepository.userInfo = it.userInfo }

    // Callers store the refreshed tokens themselves; Empty when no refresh token is stored
    override val refreshToken: Flow<TokenResponse>
        get() = flow {
            val refreshToken = preferencesRepository.refreshTokenKeyCloack
            if (refreshToken.isNullOrEmpty()) emit(TokenResponse.Empty())
            else emitAll(keyCloackNetworkDataSource.refreshToken(refreshToken))
        }

    // Exchanges the authorization code with this session's verifier and stores the tokens
    override fun fetchToken(code: String): Flow<TokenResponse> =
        keyCloackNetworkDataSource.requestToken(code, codeVerifier)
            .onEach {
                if (it is TokenResponse.Success) {
                    preferencesRepository.tokenKeyCloack = it.token.access_token
                    preferencesRepository.refreshTokenKeyCloack = it.token.refresh_token
                }
            }

    override fun getToken(queryParameters: Map<String, String>): Flow<TokenResponse> =
        queryParameters["code"]?.takeIf { queryParameters["state"] == state }
            ?.let { code -> fetchToken(code).filter { it is TokenResponse.Success } } ?: emptyFlow()

    override fun logout(token: String): Flow<LogoutResponse> = keyCloackNetworkDataSource.logout(token)
}
