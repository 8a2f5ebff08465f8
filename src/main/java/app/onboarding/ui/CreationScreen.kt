/*
 * Shows a column with the loadercirclepink animation, a title in the accent colour, and a
 * caller-supplied message that is turned from HTML into plain text before it is displayed.
 * CreationContent has no callbacks, so message is its only input. That string drives both the flag
 * bits, through composer2.T, and the text shown. The closing block hands end2.a a lambda that
 * calls CreationContent again with the same message and value or 1.
 */
package app.onboarding.ui

import android.text.Html
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.d_2
import androidx.compose.runtime.b_2
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.node.ComposeUiNode
import app.garnetia.LottieAnimationComposable
import app.strings.AppColors
import app.strings.AppTypography
import app.text.format.Dimens
import app.textfield.TextComposables
import e2.h_2
import fr.selberex.android.R
import r0.e_2
import r0.s1_2
import r0.w0_2
import v2.v_2

fun CreationContent(message: String, composer: b_2, value: Int) {
    val composer2 = composer.p(564022966)
    // The flag bits are worked out in one expression. When value has no bits in mask 14,
    // composer2.T(message) picks 4 or 2. For example, value 0 with T true gives 4; otherwise value
    // is used as it is.
    val changedFlags = if ((value and 14) == 0) (if (composer2.T(message)) 4 else 2) or value else value
    // Same test as the other screens: 2 and 11 = 2 allows the skip when composer2.s() is true,
    // while 4 and 11 = 0 always builds the body.
    if ((changedFlags and 11) == 2 && composer2.s()) {
        composer2.C()
    } else {
        val horizontalAlignment = d1.c_2.a.g()
        val modifier2 = androidx.compose.ui.c_2.a
        // This column uses Dimens.dp(15), tighter than the 36 dp of the connection and support
        // screens.
        val modifier3 = PaddingKt.i(modifier2, Dimens.dp(15))
        val columnMeasurePolicy = d_2.a(
            Arrangement.a.h(),
            horizontalAlignment,
            composer2,
            48
        )
        val id = e_2.a(composer2, 0)
        val localMap = composer2.G()
        val materializedModifier = ComposedModifierKt.f(composer2, modifier3)
        val nodeCompanion = ComposeUiNode.u
        val nodeFactory = nodeCompanion.a()
        if (composer2.v() == null) {
            e_2.c()
        }
        // Column node: created on first composition, reused afterwards
        composer2.r()
        if (composer2.m()) {
            composer2.y(nodeFactory)
        } else {
            composer2.J()
        }
        val updater = s1_2.a(composer2)
        s1_2.b(updater, columnMeasurePolicy, nodeCompanion.e())
        s1_2.b(updater, localMap, nodeCompanion.g())
        val setCompositeKeyHash = nodeCompanion.b()
        // The id is written again only when updater.m() is true or the stored value no longer
        // equals id.
        if (updater.m() || updater.f() != id) {
            updater.L(id)
            updater.A(id, setCompositeKeyHash)
        }
        s1_2.b(updater, materializedModifier, nodeCompanion.f())
        val columnScope = a0.e_2.a
        // The animation is sized through SizeKt.p with Dimens.dp(75). The trailing arguments 0 and
        // 28 differ from the 0 and 29 passed for the tutorial card's animation.
        LottieAnimationComposable.Animation(
            SizeKt.p(modifier2, Dimens.dp(75)),
            R.raw.loadercirclepink,
            0,
            false,
            null,
            composer2,
            0,
            28
        )

        // Unlike the other screens, the title uses the accent colour, titleFont and size 18.
        val title2 = h_2.a(R.string.hce_creation_title, composer2, 0)
        val colors = AppColors
        val titleColor = colors.accent()
        val titleSize = v_2.f(18)
        val typography = AppTypography
        val titleFont = typography.titleFont()
        val textAlign = t2.g_2.b
        val titleAlign = textAlign.a()
        // Of the four spacing values, only the second is non-zero (26 dp), placing the title below
        // the animation before the full-width step.
        TextComposables.Text(
            SizeKt.h(
                PaddingKt.m(modifier2, 0.0f, Dimens.dp(26), 0.0f, 0.0f, 13, null),
                0.0f, 1, null),
            title2,
            titleSize,
            titleFont,
            titleColor,
            null,
            0,
            titleAlign,
            null,
            null,
            0,
            0L,
            null,
            false,
            composer2,
            384,
            0, 16224)
        // The message arrives as HTML and is shown as plain text
        val plainMessage = Html.fromHtml(message).toString()
        // The message uses bodyFont at size 16, smaller than the 18 used on the connection and
        // support screens.
        val messageColor = colors.secondary()
        val messageSize = v_2.f(16)
        val messageFont = typography.bodyFont()
        val messageAlign = textAlign.a()
        // The spacing pattern matches the title's, but with Dimens.dp(15) as the second value, so
        // the message sits 15 dp below the title.
        TextComposables.Text(
            SizeKt.h(
                PaddingKt.m(modifier2, 0.0f, Dimens.dp(15), 0.0f, 0.0f, 13, null),
                0.0f, 1, null),
            plainMessage,
            messageSize,
            messageFont,
            messageColor,
            null,
            0,
            messageAlign,
            null, null,
            0, 0L, null, false, composer2,
            384,
            0, 16224)
        // Comes after the message, so the animation and both texts are emitted between
        // composer2.r() and this call.
        composer2.R()
    }
    val end2 = composer2.x()
    if (end2 != null) {
        // Passes the same message and value or 1 through w0_2.a. The flags computed from value
        // earlier are not reused.
        end2.a { b5: b_2, _: Int ->
            CreationContent(message, b5, w0_2.a(value or 1))
        }
    }
}
