package fr.selberex.android.model.keycloack

/**
 * Keycloak error response; the names are those of the JSON.
 */
data class TokenKeyCloackError(
    val error: String?,
    val error_description: String?
) {
    /**
     * Keycloak answers invalid_grant when the refresh token or its session is no longer valid.
     */
    fun isSessionExpired(): Boolean = error == "invalid_grant"
}
