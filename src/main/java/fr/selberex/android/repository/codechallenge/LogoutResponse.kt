/*
 * Result states a logout Flow can emit: loading, success or an error message.
 */
package fr.selberex.android.repository.codechallenge

sealed class LogoutResponse {
    data class Error(val message: String = ""): LogoutResponse()
    data class Loading(val loading: Boolean = true): LogoutResponse()
    data class Success(val success: Boolean = true): LogoutResponse()
}
