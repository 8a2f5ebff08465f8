/*
 * Result states for token requests: Empty carries no data, Error pairs the NetworkError with an
 * optional TokenKeyCloackError, and Success holds the token.
 */
package fr.selberex.android.repository.codechallenge

import fr.selberex.android.model.keycloack.TokenKeyCloack
import fr.selberex.android.model.keycloack.TokenKeyCloackError
import fr.selberex.common.model.NetworkError

sealed class TokenResponse {
    data class Empty(private val isEmpty: Boolean = true): TokenResponse()
    data class Error(val exception: NetworkError, val error: TokenKeyCloackError? = null): TokenResponse()
    data class Success(val token: TokenKeyCloack): TokenResponse()
}
