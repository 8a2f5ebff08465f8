package fr.selberex.android.screen.account.addCard

/**
 * The link of a transport card: the number being typed, the request, then its outcome. A success is
 * [Loaded]: the screen shows it, then goes back.
 */
sealed class AddCardState {
    data object Input : AddCardState()
    data object Loading : AddCardState()
    sealed class Loaded : AddCardState()
    /** The card is linked; [updated] when it already was and its record was updated. */
    data class Success(private val updated: Boolean) : Loaded() {
        fun isUpdated() = updated
    }
    /** The number is no card of the network. */
    data object Error : AddCardState()
    /** The server's other refusals: names of the strings of its code, detail and message, when it has them. */
    data class TechnicalError(private val code: String?, private val detail: String?, private val message: String?) : AddCardState() {
        fun code() = code
        fun detail() = detail
        fun message() = message
    }
    data object NetworkError : AddCardState()
}
