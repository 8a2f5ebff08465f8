/*
 * Shows a payment-failure card. A padded content card holds an outer column. Inside it sit an
 * inner column with an animation, a 20 sp failure message and a 16 sp indication, then a spacer, a
 * divider, a 12 sp info text, and a row with a secondary retry button that receives onRetry.
 * PaymentErrorCard combines the caller's changed bits and the defaults mask into a dirty value,
 * which decides whether the body is skipped. Afterwards it asks the composer for a scope. When one
 * exists, it registers a lambda that reruns the card through updateChangedPaymentErrorCard with
 * the same modifier, onRetry, changed and defaults.
 */
package hce.ui.status

import a0.d_2
import a0.y_2
import am.s_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.n_2
import androidx.compose.material.DividerKt
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.node.ComposeUiNode
import fr.selberex.android.R
import fr.selberex.android.ui.ActionButton
import fr.selberex.android.ui.StyleKind
import app.strings.AppColors
import app.strings.AppTypography
import app.textfield.TextComposables
import app.garnetia.CardComposables
import app.garnetia.LottieAnimationComposable
import r0.e_2
import r0.s1_2
import r0.w0_2
import t2.g_2
import v2.v_2
import app.text.format.Dimens

// Restarts the card with its original arguments when the scope is recomposed.
private fun updateChangedPaymentErrorCard(
    modifier: androidx.compose.ui.c_2?,
    onRetry: () -> Unit,
    changed: Int,
    defaults: Int,
    composer: androidx.compose.runtime.b_2,
    changedFlag: Int,
): s_2 {
    // The lowest bit of changed is set before it goes through w0_2.a. Defaults is forwarded
    // unchanged, so a defaulted modifier is resolved again on the rerun.
    PaymentErrorCard(modifier, onRetry, composer, w0_2.a(changed or 1), defaults)
    return s_2.a
}

/**
 * Bit 1 of defaults marks modifier as omitted by the caller, and bit 2 marks the onRetry slot.
 * Both bits, together with changed, feed the dirty value computed below.
 */
fun PaymentErrorCard(
    modifier: androidx.compose.ui.c_2?,
    onRetry: () -> Unit,
    composer: androidx.compose.runtime.b_2,
    changed: Int,
    defaults: Int,
) {
    // Kept as a var so the empty modifier c_2.a can replace it when defaults bit 1 is set.
    // Whatever value it holds after the body is what the restart lambda captures.
    var modifier = modifier
    val composer2: androidx.compose.runtime.b_2 = composer.p(-293852671)
    // The modifier's dirty slot is mask 14. With defaults bit 1 set, the slot is forced to 6
    // without querying the composer. If changed already has bits in the slot, they are kept.
    // Otherwise T(modifier) chooses 4 or 2.
    val defaultModifier = defaults and 1
    var dirty: Int
    if (defaultModifier != 0) {
        dirty = changed or 6
    } else if ((changed and 14) == 0) {
        dirty = (if (composer2.T(modifier)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    // The onRetry slot is mask 112. It becomes 48 when defaults bit 2 is set. Otherwise, if
    // changed has no bits there, l(onRetry) chooses 32 or 16.
    if ((defaults and 2) != 0) {
        dirty = dirty or 48
    } else if ((changed and 112) == 0) {
        dirty = dirty or if (composer2.l(onRetry)) 32 else 16
    }
    // Mask 91 keeps bits 0, 1, 3, 4 and 6. With defaults 0, changed 0, T false and l false, dirty
    // is 2 | 16 = 18, so the body is skipped whenever s() also returns true. If T returns true
    // instead, dirty is 20 and 20 and 91 = 16, so the body runs. With defaults 3 and changed 0,
    // dirty is 6 | 48 = 54, and 54 and 91 = 18.
    if ((dirty and 91) == 18 && composer2.s()) {
        composer2.C()
    } else {
        // The default is applied only in the non-skipped branch. On a skip, modifier keeps the
        // caller's value, possibly null, and the restart lambda captures that value.
        if (defaultModifier != 0) {
            modifier = androidx.compose.ui.c_2.a
        }
        // The caller's modifier gets padding in which only the second of four values, 5 dp, is
        // non-zero. The content lambda is wrapped by z0.b_2.e under key -1971841841.
        CardComposables.contentCard(
            PaddingKt.m(modifier, 0.0f, Dimens.dp(5), 0.0f, 0.0f, 13, null),
            null,
            z0.b_2.e(
                -1971841841,
                true,
                { cardScope: d_2, composer3: androidx.compose.runtime.b_2, changed2: Int ->
                    if ((changed2 and 81) == 16 && composer3.s()) {
                        composer3.C()
                    } else {
                        val companion = androidx.compose.ui.c_2.a
                        // The outer column's modifier starts from the empty modifier, not the
                        // card's modifier, with 10 dp as the first padding value and 0 as the
                        // second.
                        val modifier3 = PaddingKt.k(companion, Dimens.dp(10), 0.0f, 2, null)
                        // onRetry is copied into a local here so the row's button at the bottom of
                        // the tree receives it.
                        val retry = onRetry
                        val arrangement = Arrangement.a
                        val vertical = arrangement.h()
                        val alignment = d1.c_2.a
                        val compose2 =
                            androidx.compose.foundation.layout.d_2.a(vertical, alignment.k(), composer3, 0)
                        // Every layout block in this lambda repeats one order. First the key, the
                        // G() map and the resolved modifier are read. Then r() runs, then
                        // y(factory) or J() depending on m(). Finally s1_2.b is applied for the
                        // measure result, the map, the key step and the modifier. The three blocks
                        // differ only in the layout and modifier they pass in.
                        val rememberCompositeKey = e_2.a(composer3, 0)
                        val currentCompositionLocalMap = composer3.G()
                        val composed = ComposedModifierKt.f(composer3, modifier3)
                        val ComposeUiNode_Companion = ComposeUiNode.u
                        val factory = ComposeUiNode_Companion.a()
                        if (composer3.v() == null) {
                            e_2.c()
                        }
                        composer3.r()
                        if (composer3.m()) {
                            composer3.y(factory)
                        } else {
                            composer3.J()
                        }
                        val constructor = s1_2.a(composer3)
                        s1_2.b(
                            constructor,
                            compose2,
                            ComposeUiNode_Companion.e(),
                        )
                        s1_2.b(
                            constructor,
                            currentCompositionLocalMap,
                            ComposeUiNode_Companion.g(),
                        )
                        val skippableUpdate = ComposeUiNode_Companion.b()
                        // L and A receive the freshly read key when m() is true or the stored f()
                        // no longer equals that key. When neither holds, both calls are left out.
                        if (constructor.m() || constructor.f() != rememberCompositeKey) {
                            constructor.L(rememberCompositeKey)
                            constructor.A(rememberCompositeKey, skippableUpdate)
                        }
                        s1_2.b(
                            constructor,
                            composed,
                            ComposeUiNode_Companion.f(),
                        )
                        val columnScope = a0.e_2.a
                        // The inner column uses SizeKt.h on the empty modifier. It spaces its
                        // children with arrangement.o(10 dp) and aligns them with alignment.g().
                        val modifier4 = SizeKt.h(companion, 0.0f, 1, null)
                        val horizontal = alignment.g()
                        val compose3 = androidx.compose.foundation.layout.d_2.a(
                            arrangement.o(Dimens.dp(10)),
                            horizontal,
                            composer3,
                            48,
                        )
                        val rememberCompositeKey2 = e_2.a(composer3, 0)
                        val currentCompositionLocalMap2 = composer3.G()
                        val composed2 = ComposedModifierKt.f(composer3, modifier4)
                        val factory2 = ComposeUiNode_Companion.a()
                        if (composer3.v() == null) {
                            e_2.c()
                        }
                        composer3.r()
                        if (composer3.m()) {
                            composer3.y(factory2)
                        } else {
                            composer3.J()
                        }
                        val constructor2 = s1_2.a(composer3)
                        s1_2.b(
                            constructor2,
                            compose3,
                            ComposeUiNode_Companion.e(),
                        )
                        s1_2.b(
                            constructor2,
                            currentCompositionLocalMap2,
                            ComposeUiNode_Companion.g(),
                        )
                        val skippableUpdate2 = ComposeUiNode_Companion.b()
                        if (constructor2.m() || constructor2.f() != rememberCompositeKey2) {
                            constructor2.L(rememberCompositeKey2)
                            constructor2.A(rememberCompositeKey2, skippableUpdate2)
                        }
                        s1_2.b(
                            constructor2,
                            composed2,
                            ComposeUiNode_Companion.f(),
                        )
                        // This is the inner column's first child, above both texts:
                        // R.raw.exclamationpink at a 75 dp size from SizeKt.p.
                        LottieAnimationComposable.animation(
                            SizeKt.p(companion, Dimens.dp(75)),
                            R.raw.exclamationpink,
                            1,
                            false,
                            null,
                            composer3,
                            384,
                            24,
                        )
                        // The message uses the primary color and the app font family at 20 sp. It
                        // passes 0 where the indication below passes a text alignment.
                        val message = e2.h_2.a(R.string.hce_paiement_failed_message, composer3, 0)
                        val colors = AppColors
                        val color = colors.primary()
                        val typography = AppTypography
                        val fontFamily = typography.fontFamily()
                        TextComposables.styledText(
                            null, message, v_2.f(20), fontFamily, color, null, 0, 0, null, null, 0, 0L, null,
                            false, composer3, 384, 0, 16353,
                        )
                        // Same color and font as the message, but at 16 sp and with the alignment
                        // from g_2.b.a().
                        val indication = e2.h_2.a(R.string.hce_lyzi_failed_indication, composer3, 0)
                        val color2 = colors.primary()
                        val textAlign = g_2.b.a()
                        val fontFamily2 = typography.fontFamily()
                        TextComposables.styledText(
                            null, indication, v_2.f(16), fontFamily2, color2, null, 0, textAlign, null, null, 0,
                            0L, null, false, composer3, 384, 0, 16225,
                        )
                        // This R() follows the indication text. The spacer, divider, info text and
                        // row are therefore emitted after the inner column's block, as its
                        // siblings in the outer column.
                        composer3.R()
                        // n_2.a with SizeKt.i(20 dp) separates the inner column from the divider.
                        n_2.a(SizeKt.i(companion, Dimens.dp(20)), composer3, 0)
                        // The divider gets SizeKt.h on the empty modifier, colors.divider() and
                        // Dimens.dp(1), placing it between the status content and the info text.
                        DividerKt.a(
                            SizeKt.h(companion, 0.0f, 1, null),
                            colors.divider(),
                            Dimens.dp(1),
                            0.0f,
                            composer3,
                            6,
                            8,
                        )
                        // Unlike the two texts above, this one passes 0L where they pass the
                        // primary color, and it wraps the empty modifier in PaddingKt.i(10 dp).
                        TextComposables.styledText(
                            PaddingKt.i(companion, Dimens.dp(10)),
                            e2.h_2.a(R.string.hce_payment_error_info, composer3, 0),
                            v_2.f(12),
                            typography.fontFamily(),
                            0L, null, 0, 0, null, null, 0, 0L, null, false, composer3, 384, 0, 16368,
                        )
                        // Only the fourth of the four padding values, 10 dp, is non-zero for the
                        // row, added after SizeKt.h.
                        val modifier5 = PaddingKt.m(
                            SizeKt.h(companion, 0.0f, 1, null),
                            0.0f,
                            0.0f,
                            0.0f,
                            Dimens.dp(10),
                            7,
                            null,
                        )
                        // The row is built with m_2.b from arrangement.c() and alignment.l(). It
                        // then goes through the same emission sequence as the two columns.
                        val compose4 = androidx.compose.foundation.layout.m_2.b(
                            arrangement.c(),
                            alignment.l(),
                            composer3,
                            6,
                        )
                        val rememberCompositeKey3 = e_2.a(composer3, 0)
                        val currentCompositionLocalMap3 = composer3.G()
                        val composed3 = ComposedModifierKt.f(composer3, modifier5)
                        val factory3 = ComposeUiNode_Companion.a()
                        if (composer3.v() == null) {
                            e_2.c()
                        }
                        composer3.r()
                        if (composer3.m()) {
                            composer3.y(factory3)
                        } else {
                            composer3.J()
                        }
                        val constructor3 = s1_2.a(composer3)
                        s1_2.b(
                            constructor3,
                            compose4,
                            ComposeUiNode_Companion.e(),
                        )
                        s1_2.b(
                            constructor3,
                            currentCompositionLocalMap3,
                            ComposeUiNode_Companion.g(),
                        )
                        val skippableUpdate3 = ComposeUiNode_Companion.b()
                        if (constructor3.m() || constructor3.f() != rememberCompositeKey3) {
                            constructor3.L(rememberCompositeKey3)
                            constructor3.A(rememberCompositeKey3, skippableUpdate3)
                        }
                        s1_2.b(
                            constructor3,
                            composed3,
                            ComposeUiNode_Companion.f(),
                        )
                        val rowScope = y_2.a
                        // StyleKind.Secondary and the retry string title the button. retry,
                        // holding the caller's onRetry, is the only place the card hands that
                        // callback on.
                        ActionButton.show(
                            null,
                            StyleKind.Secondary,
                            e2.h_2.a(R.string.rce_alert_button_title_retry, composer3, 0),
                            null,
                            false,
                            null,
                            null,
                            retry,
                            composer3,
                            48,
                            121,
                        )
                        // These two R() calls follow the button. With the one after the
                        // indication, three R() calls pair with the three r() calls in reverse
                        // order: row, then outer column.
                        composer3.R()
                        composer3.R()
                    }
                    s_2.a
                },
                composer2,
                54,
            ),
            composer2,
            384,
            2,
        )
    }
    // The restart lambda is registered only when x() returns a non-null scope; otherwise nothing
    // is registered.
    val scope = composer2.x()
    if (scope != null) {
        val modifier6 = modifier
        // The lambda captures the modifier as it stands after the body, plus the original changed
        // and defaults. composer5 and changedFlag come from the scope's call.
        scope.a { composer5: androidx.compose.runtime.b_2, changedFlag: Int ->
            updateChangedPaymentErrorCard(modifier6, onRetry, changed, defaults, composer5, changedFlag)
        }
    }
}
