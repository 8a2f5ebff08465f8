package fr.selberex.android.model.pieuvre

/**
 * Answer to a deletion request: the token that confirms the deletion, and the server's text that
 * asks for the confirmation.
 */
data class AnonymizeResponse(
    val token: String,
    val message: String? = null
)
