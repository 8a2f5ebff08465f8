package app.text.format

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Sizes of the app's Compose screens, given as whole dp values.
 */
object Dimens {
    fun dp(value: Int): Dp = value.dp
    fun nbDp(value: Int): Dp = dp(value)
    fun toDp(value: Int): Dp = dp(value)
    fun spacing(value: Int): Dp = dp(value)
}

fun dp(value: Int): Dp = Dimens.dp(value)
fun dpOf(value: Int): Dp = Dimens.dp(value)
fun dimen(value: Int): Dp = Dimens.dp(value)
fun Int.toDp(): Dp = Dimens.dp(this)
fun Int.asDp(): Dp = Dimens.dp(this)
fun Int.adaptiveDp(): Dp = Dimens.dp(this)
fun Int.toDimension(): Dp = Dimens.dp(this)

/**
 * Side margins of a full screen
 */
fun Modifier.screenPadding(): Modifier = padding(horizontal = Dimens.dp(20))
