package fr.selberex.android.model.pieuvre

/**
 * Answer to a deletion request: the token that confirms the deletion.
 */
data class AnonymizeResponse(
    val token: String
)
