/*
 * Builds the same column layout as ConnectionContent, with a welcome title, a message and one
 * StandardStyle button. The message is hce_welcome_message and the button text is R.string.enable,
 * and clicking it runs onCreateSupport. The flag bits from changed and the callback decide whether
 * the body is built, and they are also shifted into the button's flag argument. The closing block
 * hands endScope.a a lambda that calls SupportContent again with the same callback and changed or
 * 1.
 */
package app.onboarding.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.d_2
import androidx.compose.runtime.b_2
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.semantics.SemanticsPropertiesKt
import app.strings.AppColors
import app.strings.AppTypography
import app.text.format.Dimens
import app.textfield.TextComposables
import e2.h_2
import fr.selberex.android.R
import fr.selberex.android.ui.ActionButton
import fr.selberex.android.ui.StyleKind
import g2.l_2
import g2.o_2
import r0.e_2
import r0.s1_2
import r0.w0_2
import v2.v_2

fun SupportContent(
    onCreateSupport: () -> Unit,
    composer: b_2,
    changed: Int,
) {
    // Bits are only added to this copy of changed, so the later shift still sees the caller's
    // bits.
    var changedFlags = changed
    val composer2 = composer.p(986668783)
    // With no bits in mask 14, composer2.l(onCreateSupport) adds 4 when true or 2 when false. For
    // example, changed 1 with l true becomes 5.
    if ((changed and 14) == 0) {
        changedFlags = (if (composer2.l(onCreateSupport)) 4 else 2) or changed
    }
    // A skip needs changedFlags and 11 to equal 2 as well as composer2.s() to be true. For
    // example, 6 and 11 = 2 can skip, while 5 and 11 = 1 builds the body.
    if ((changedFlags and 11) == 2 && composer2.s()) {
        composer2.C()
    } else {
        val mainModifier = androidx.compose.ui.c_2.a
        // The spacing of 36 dp matches ConnectionContent, so the two screens share the same outer
        // margins.
        val columnModifier = PaddingKt.i(mainModifier, Dimens.dp(36))
        val horizontalAlignment = d1.c_2.a.g()
        val columnMeasurePolicy = d_2.a(
            Arrangement.a.h(),
            horizontalAlignment,
            composer2,
            48
        )
        val id = e_2.a(composer2, 0)
        val localMap = composer2.G()
        val materializedModifier = ComposedModifierKt.f(composer2, columnModifier)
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
        // The id is stored only when updater.m() is true or the stored value differs from id.
        if (updater.m() || updater.f() != id) {
            updater.L(id)
            updater.A(id, setCompositeKeyHash)
        }
        s1_2.b(updater, materializedModifier, nodeCompanion.f())
        val columnScope = a0.e_2.a

        val title = h_2.a(R.string.hce_welcome_title, composer2, 0)
        val colors = AppColors
        val titleColor = colors.primary()
        val titleSize = v_2.f(20)
        val typography = AppTypography
        val titleFont = typography.defaultFont()
        val textAlign = t2.g_2.b
        val titleAlign = textAlign.a()
        // The title shares the hce_welcome_title string, styling and semantics lambda with
        // ConnectionContent, so the two screens differ only in their message and button.
        TextComposables.Text(
            l_2.d(
                SizeKt.h(mainModifier, 0.0f, 1, null),
                false,
                { receiver: o_2 -> SemanticsPropertiesKt.u(receiver) },
                1,
                null
            ),
            title,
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

        // Uses the plain hce_welcome_message, where ConnectionContent shows the disconnected
        // variant.
        val message = h_2.a(R.string.hce_welcome_message, composer2, 0)
        val messageColor = colors.secondary()
        val messageSize = v_2.f(18)
        val messageFont = typography.defaultFont()
        val messageAlign = textAlign.a()
        // Dimens.dp(20) as the second spacing value keeps the message apart from the title and the
        // button.
        TextComposables.Text(
            PaddingKt.k(
                SizeKt.h(mainModifier, 0.0f, 1, null),
                0.0f, Dimens.dp(20), 1, null),
            message,
            messageSize,
            messageFont,
            messageColor,
            null,
            0,
            messageAlign, null, null,
            0, 0L, null, false, composer2,
            384,
            0,
            16224)
        val btnText = h_2.a(R.string.enable, composer2, 0)
        // The flag expression moves bits 1 to 3 into bits 22 to 24 and ORs in 0x30. For example,
        // changedFlags 2 gives 2 shl 21 = 0x400000, so the result is 0x400030.
        ActionButton.Content(
            null,
            StyleKind.StandardStyle,
            btnText,
            null,
            false, null,
            null,
            onCreateSupport,
            composer2,
            ((changedFlags shl 21) and 0x1c00000) or 0x30,
            121
        )

        // Comes after the button, so all three children are emitted between composer2.r() and this
        // call.
        composer2.R()
    }
    val endScope = composer2.x()
    if (endScope != null) {
        // Rebuilds its flags from changed or 1 through w0_2.a, so the callback check at the top
        // runs again on the next call.
        endScope.a { composer3: b_2, _: Int ->
            SupportContent(onCreateSupport, composer3, w0_2.a(changed or 1))
        }
    }
}
