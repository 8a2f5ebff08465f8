/*
 * Holds one card body, tutorialCardContent, built by passing a key, false and the
 * TutorialCardContent function to z0.b_2.c. That function draws a column of a title, a divider, a
 * message and the hce_validation animation. Unlike the top-level screens in this package, the body
 * takes no callback, and its skip test looks only at the changed bits. It also ends without a
 * block that calls itself again. The cardScope receiver arrives first, ahead of the composer and
 * the flags.
 */
package app.onboarding.ui

import a0.d_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material.DividerKt
import androidx.compose.runtime.b_2
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.semantics.SemanticsPropertiesKt
import app.garnetia.LottieAnimationComposable
import app.strings.AppColors
import app.strings.AppTypography
import app.text.format.Dimens
import app.textfield.TextComposables
import e2.h_2
import fr.selberex.android.R
import g2.l_2
import g2.o_2
import r0.e_2
import r0.s1_2
import v2.v_2

object OnboardingContent {

    /**
     * Set up once with the object, from the fixed key 1618148166, false and the singleton
     * TutorialCardContent.
     */
    val tutorialCardContent = z0.b_2.c(
        1618148166,
        false,
        TutorialCardContent
    )

    /**
     * Implementing Function3 lets this object be passed where a three-argument function over d_2,
     * b_2 and Int is expected, as z0.b_2.c receives it above.
     */
    private object TutorialCardContent : Function3<d_2, b_2, Int, Unit> {

        override fun invoke(
            cardScope: d_2,
            composer: b_2,
            changed: Int,
        ) {
            // The mask 81 keeps bits 0, 4 and 6, and the body is skipped only when the result is
            // exactly 16 and composer.s() is true. Trace: changed 16 gives 16, so it can skip; 17
            // gives 17, so it runs; 0 gives 0, so it runs.
            if ((changed and 81) == 16 && composer.s()) {
                composer.C()
            } else {
                val modifier = androidx.compose.ui.c_2.a
                val columnModifier = PaddingKt.i(modifier, Dimens.dp(21))
                // The alignment comes from d1.c_2.a.k() and the last argument is 0, whereas the
                // other screens pass d1.c_2.a.g() and 48.
                val columnMeasurePolicy = androidx.compose.foundation.layout.d_2.a(
                    Arrangement.a.h(),
                    d1.c_2.a.k(),
                    composer,
                    0
                )
                val id = e_2.a(composer, 0)
                val localMap = composer.G()
                val materializedModifier = ComposedModifierKt.f(composer, columnModifier)
                val nodeCompanion = ComposeUiNode.u
                val nodeFactory = nodeCompanion.a()
                if (composer.v() == null) {
                    e_2.c()
                }
                // Column node: created on first composition, reused afterwards
                composer.r()
                if (composer.m()) {
                    composer.y(nodeFactory)
                } else {
                    composer.J()
                }
                val updater = s1_2.a(composer)
                s1_2.b(updater, columnMeasurePolicy, nodeCompanion.e())
                s1_2.b(updater, localMap, nodeCompanion.g())
                val setCompositeKeyHash = nodeCompanion.b()
                // As in the screens, the id is stored only when updater.m() is true or the stored
                // value differs from id.
                if (updater.m() || updater.f() != id) {
                    updater.L(id)
                    updater.A(id, setCompositeKeyHash)
                }
                s1_2.b(updater, materializedModifier, nodeCompanion.f())
                val columnScope = a0.e_2.a
                val title = h_2.a(R.string.hce_tuto_title, composer, 0)
                val colors = AppColors
                val titleColor = colors.primary()
                val titleSize = v_2.f(22)
                val typography = AppTypography
                val titleFont = typography.defaultFont()
                // The title is wrapped with l_2.d and the same semantics lambda as the welcome
                // titles. It passes 0 where the other texts pass an alignment value, with 16352
                // rather than 16224 as the last argument.
                TextComposables.Text(
                    l_2.d(
                        SizeKt.h(modifier, 0.0f, 1, null),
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
                    0,
                    null,
                    null,
                    0,
                    0L,
                    null,
                    false,
                    composer,
                    384,
                    0, 16352)
                // The divider gets the full-width modifier with Dimens.dp(14) as its second
                // spacing value, the primary colour and a thickness of Dimens.dp(1). It sits
                // between the title and the message.
                DividerKt.a(
                    PaddingKt.k(
                        SizeKt.h(modifier, 0.0f, 1, null),
                        0.0f,
                        Dimens.dp(14),
                        1,
                        null
                    ),
                    colors.primary(),
                    Dimens.dp(1),
                    0.0f,
                    composer,
                    0,
                    8
                )
                val message = h_2.a(R.string.hce_use_tuto_message, composer, 0)
                val messageColor = colors.secondary()
                val messageSize = v_2.f(16)
                val messageFont = typography.defaultFont()
                // Only the message takes an alignment from t2.g_2.b.a(); the title above does not.
                val messageAlign = t2.g_2.b.a()
                // Passes 390, not the 384 used by every other text call in these files, as the
                // first flag argument.
                TextComposables.Text(
                    SizeKt.h(modifier, 0.0f, 1, null),
                    message,
                    messageSize,
                    messageFont,
                    messageColor,
                    null,
                    0,
                    messageAlign,
                    null,
                    null,
                    0,
                    0L,
                    null,
                    false,
                    composer,
                    390,
                    0, 16224)
                // A null modifier is passed here, so unlike CreationContent's 75 dp animation, no
                // size is set for it.
                LottieAnimationComposable.Animation(
                    null,
                    R.raw.hce_validation,
                    0,
                    false,
                    null,
                    composer,
                    0,
                    29
                )
                // Comes last, so the title, divider, message and animation are all emitted between
                // composer.r() and this call.
                composer.R()
            }
        }
    }
}
