/*
 * Supplies one reusable piece of content that shows the profile_file_unavailable string under a
 * ghostgrey Lottie animation. The object initializer hands ProfileUnavailableContent to b_2.c
 * once, and callers invoke the resulting function. invoke forwards to Content, which sets up a
 * single layout node from an arrangement, an alignment and a base modifier, then emits the
 * animation and the text inside that node.
 */
package app.ui.components

import a0.x_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.d_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.node.ComposeUiNode
import app.garnetia.LottieAnimationComposable
import app.strings.AppTypography
import app.text.format.Dimens
import app.textfield.TextComposables
import e2.h_2
import fr.selberex.android.R
import kotlin.jvm.functions.Function3
import r0.e_2
import r0.s1_2
import t2.g_2
import v2.v_2
import z0.b_2

internal object ComposableSingletons {
    val profileUnavailableContent: Function3<x_2, Composer, Int, Unit> =
        b_2.c(
            -452954848,
            false,
            ProfileUnavailableContent
        )

    /**
     * Written as a Function3 object so that a single instance can be passed to b_2.c in the field
     * initializer above.
     */
    private object ProfileUnavailableContent :
        Function3<x_2, Composer, Int, Unit> {
        fun Content(
            boxScope: x_2,
            composer: Composer,
            changed: Int
        ) {
            // Nothing to redraw when the inputs are unchanged
            if ((changed and 0x51) == 16 && composer.s()) {
                // 0x51 keeps bits 0x01, 0x10 and 0x40, so the skip is possible only when 0x10 is
                // the sole one of those bits set: for example 0x10 can skip, while 0x11 or 0x50
                // always runs the layout below.
                composer.C()
                return
            }
            // The base modifier feeds both this node's setup and the animation's size below; the
            // arrangement and alignment are used only to build the measure policy.
            val arrangement = Arrangement.a.h()
            val modifier = androidx.compose.ui.Modifier.a
            val alignment = d1.c_2.a.g()
            val measurePolicy = d_2.a(
                arrangement,
                alignment,
                composer,
                48
            )
            // Hash, local map and materialized modifier are gathered before the node is emitted,
            // because the updater writes each of them onto the node afterwards.
            val compositeKeyHash = e_2.a(composer, 0)
            val localMap = composer.G()
            val materialized = ComposedModifierKt.f(composer, modifier)
            val ui = ComposeUiNode.u
            val constructor = ui.a()
            if (composer.v() == null) {
                e_2.c()
            }
            composer.r()
            if (composer.m()) {
                composer.y(constructor)
            } else {
                composer.J()
            }
            val updater = s1_2.a(composer)
            s1_2.b(
                updater,
                measurePolicy,
                ui.e()
            )
            s1_2.b(
                updater,
                localMap,
                ui.g()
            )
            val setCompositeKeyHash =
                ui.b()
            // The hash is written only when m() is true or the stored f() differs from it, so an
            // existing node that already holds the same hash skips both L and A.
            if (updater.m() || updater.f() != compositeKeyHash) {
                updater.L(compositeKeyHash)
                updater.A(
                    compositeKeyHash,
                    setCompositeKeyHash
                )
            }
            s1_2.b(
                updater,
                materialized,
                ui.f()
            )
            // Sized by passing the base modifier and Dimens.dp(120) to SizeKt.p; the raw resource
            // ghostgrey is the animation shown.
            LottieAnimationComposable.LottieAnimation(
                SizeKt.p(
                    modifier,
                    Dimens.dp(120)
                ),
                R.raw.ghostgrey,
                0,
                false,
                null,
                composer,
                0,
                28
            )
            // The text shows profile_file_unavailable at size 16 in the body font, with the start
            // alignment taken from g_2.b.a(); all other options are left at zero, null or false.
            val start = g_2.b.a()
            TextComposables.textSized(
                modifier = null,
                text = h_2.a(
                    R.string.profile_file_unavailable,
                    composer,
                    0
                ),
                size = v_2.f(16),
                typography = AppTypography.bodyFont(),
                background = 0L,
                align = null,
                inverseColors = 0,
                alignment = start,
                textFormatReplace1 = null,
                textFormatReplace2 = null,
                maxLines = 0,
                increaseLineHeight = 0L,
                backendTextLocalised = null,
                clip = false,
                composer = composer,
                modelSelected9 = 384,
                modelSelected10 = 0,
                modelSelected11 = 16241
            )
            composer.R()
        }

        // Forwards its three arguments unchanged to Content.
        override fun invoke(
            p1: x_2,
            p2: Composer,
            p3: Int
        ) {
            Content(
                p1,
                p2,
                p3
            )
        }
    }
}
