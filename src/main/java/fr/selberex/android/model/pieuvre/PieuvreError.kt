package fr.selberex.android.model.pieuvre

/**
 * Error answered by the account (Pieuvre) server: its HTTP-like code and message.
 */
data class PieuvreError(
    val code: Int,
    val message: String?
)
