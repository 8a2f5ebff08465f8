package fr.selberex.android.ui.alert

import androidx.annotation.RawRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import fr.selberex.android.R
import fr.selberex.android.model.ToastFeedBackModel
import fr.selberex.android.repository.tad.TadAuthError

/**
 * Text of an alert: a plain text or a string resource.
 */
sealed class AlertMessage {
    data class Text(val text: String) : AlertMessage()
    data class Res(@StringRes val id: Int) : AlertMessage()
}

@Composable
fun AlertMessage.map(): String = when (this) {
    is AlertMessage.Text -> text
    is AlertMessage.Res -> stringResource(id)
}

/**
 * Alert shown over a screen by [AlertDialog]: a Lottie animation (or a spinner when -1), an
 * optional title and a message. A tap outside the card closes a dismissible alert; a tap on the
 * animation runs its action and closes it.
 */
sealed class AlertEvent(
    private val message: AlertMessage,
    @StringRes private val titleRes: Int? = null,
    @RawRes private val animationRes: Int = R.raw.exclamationwhite,
    private val dismissible: Boolean = true,
    private val action: () -> Unit = {}
) {
    fun message() = message
    fun titleRes() = titleRes
    fun animationRes() = animationRes
    fun isDismissible() = dismissible
    fun action() = action

    class Success(message: String) : AlertEvent(AlertMessage.Text(message), animationRes = R.raw.hce_validation)
    class Popup(message: String) : AlertEvent(AlertMessage.Text(message))
    class Message(@StringRes message: Int) : AlertEvent(AlertMessage.Res(message))
    class Count(count: Int) : AlertEvent(AlertMessage.Text(count.toString()), animationRes = R.raw.hce_validation)
    class Error(message: AlertMessage) : AlertEvent(message) {
        constructor(@StringRes message: Int) : this(AlertMessage.Res(message))
        constructor(error: TadAuthError) : this(AlertMessage.Res(ToastFeedBackModel(error).messageRes))
    }
    class Added : AlertEvent(AlertMessage.Res(R.string.favorite_added), animationRes = R.raw.hce_validation)
    class Removed : AlertEvent(AlertMessage.Res(R.string.favorite_deleted), animationRes = R.raw.hce_validation)
    class FavoriteAdded : AlertEvent(AlertMessage.Res(R.string.bikestation_favorite_added), animationRes = R.raw.hce_validation)
    class FavoriteRemoved : AlertEvent(AlertMessage.Res(R.string.favorite_deleted), animationRes = R.raw.hce_validation)
}
