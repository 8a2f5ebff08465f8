package result

/**
 * End of an account deletion: deleted (the session is closed) or refused by the server.
 */
sealed class DeleteResult {
    data object Deleted : DeleteResult()
    data class Error(val code: Int) : DeleteResult()
}
