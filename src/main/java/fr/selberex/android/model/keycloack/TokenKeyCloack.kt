package fr.selberex.android.model.keycloack

/**
 * Keycloak token response; the names are those of the JSON.
 */
data class TokenKeyCloack(
    val access_token: String,
    val expires_in: Int,
    val refresh_token: String?,
    val token_type: String?
)
