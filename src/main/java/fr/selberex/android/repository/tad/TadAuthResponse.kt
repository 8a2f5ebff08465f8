package fr.selberex.android.repository.tad

/**
 * Sealed Class representing all possible TAD network responses
 */
sealed class TadAuthResponse {

    /**
     * The flag is private, so collectors can only match on the Loading type itself.
     */
    data class Loading(private val isLoading: Boolean = true) : TadAuthResponse()

    data class Success(val message: Int) : TadAuthResponse()

    /**
     * Carries the raw token string for the caller to store or use.
     */
    data class TokenReceived(val token: String) : TadAuthResponse()

    data class Error(val error: TadAuthError) : TadAuthResponse()

}
