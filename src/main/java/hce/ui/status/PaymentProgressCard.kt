/*
 * Shows an in-progress payment card. A padded content card holds an outer column. Inside it sits
 * an inner column with a 75 dp progress indicator in the primary color and a 20 sp label. When
 * transactionDetails is non-null, a divider and TransactionDetailsSection for those details
 * follow. PaymentProgressCard turns changed and the defaults mask into a dirty value, skips its
 * body when that value and the composer allow, and otherwise resolves defaulted arguments before
 * building the card. It then registers a restart lambda that reruns the card through
 * updateChangedPaymentProgressCard with the same arguments.
 */
package hce.ui.status

import a0.d_2
import am.s_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material.DividerKt
import androidx.compose.material.ProgressIndicatorKt
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.node.ComposeUiNode
import fr.selberex.android.R
import ge.TransactionDetails
import app.strings.AppColors
import app.strings.AppTypography
import app.textfield.TextComposables
import app.garnetia.CardComposables
import r0.e_2
import r0.s1_2
import r0.w0_2
import v2.v_2
import app.text.format.Dimens

// Restarts the card with its original arguments when the scope is recomposed.
private fun updateChangedPaymentProgressCard(
    modifier: androidx.compose.ui.c_2?,
    transactionDetails: TransactionDetails?,
    changed: Int,
    defaults: Int,
    composer: androidx.compose.runtime.b_2,
    changedFlag: Int,
): s_2 {
    // The lowest bit of changed is set before w0_2.a. Defaults is forwarded unchanged, so when bit
    // 2 was set, transactionDetails is reset to null again on the rerun.
    PaymentProgressCard(modifier, transactionDetails, composer, w0_2.a(changed or 1), defaults)
    return s_2.a
}

fun PaymentProgressCard(
    modifier: androidx.compose.ui.c_2?,
    transactionDetails: TransactionDetails?,
    composer: androidx.compose.runtime.b_2,
    changed: Int,
    defaults: Int,
) {
    var modifier = modifier
    // Kept as a var because defaults bit 2 replaces it with null. Leaving the argument out then
    // behaves like passing null: no divider and no details section.
    var transactionDetails = transactionDetails
    val composer2: androidx.compose.runtime.b_2 = composer.p(1160635352)
    val defaultModifier = defaults and 1
    var dirty: Int
    if (defaultModifier != 0) {
        dirty = changed or 6
    } else if ((changed and 14) == 0) {
        // Example: with defaults 0, changed 0 and T(modifier) true, the modifier slot (mask 14)
        // becomes 4. With T false it becomes 2.
        dirty = (if (composer2.T(modifier)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    val defaultDetails = defaults and 2
    if (defaultDetails != 0) {
        dirty = dirty or 48
    } else if ((changed and 112) == 0) {
        // The details slot is mask 112. It is 48 when defaulted. Otherwise, if changed has no bits
        // there, T(transactionDetails) picks 32 or 16.
        dirty = dirty or if (composer2.T(transactionDetails)) 32 else 16
    }
    // With defaults 3 and changed 0, dirty is 6 | 48 = 54 and 54 and 91 = 18, so s() alone decides
    // the skip. With defaults 0, modifier slot 2 and details slot 32, dirty is 34 and 34 and 91 =
    // 2, so the body runs.
    if ((dirty and 91) == 18 && composer2.s()) {
        composer2.C()
    } else {
        if (defaultModifier != 0) {
            modifier = androidx.compose.ui.c_2.a
        }
        // The null default is applied only when the body runs. On a skip, the caller's value stays
        // and is what the restart lambda captures.
        if (defaultDetails != 0) {
            transactionDetails = null
        }
        // The resolved values are frozen into vals, and the content lambda captures these.
        val transactionDetails3 = transactionDetails
        val modifier2 = modifier
        // The card itself gets the empty modifier with only the second padding value, 5 dp. The
        // caller's modifier is applied to the inner column instead, through modifier4.
        CardComposables.contentCard(
            PaddingKt.m(androidx.compose.ui.c_2.a, 0.0f, Dimens.dp(5), 0.0f, 0.0f, 13, null),
            null,
            z0.b_2.e(
                -1194954074,
                true,
                { cardScope: d_2, composer3: androidx.compose.runtime.b_2, changed2: Int ->
                    if ((changed2 and 81) == 16 && composer3.s()) {
                        composer3.C()
                    } else {
                        val companion = androidx.compose.ui.c_2.a
                        // The outer column's padding uses 10 dp as its first value and is built on
                        // the empty modifier.
                        val modifier3 = PaddingKt.k(companion, Dimens.dp(10), 0.0f, 2, null)
                        val modifier4 = modifier2
                        val arrangement = Arrangement.a
                        val vertical = arrangement.h()
                        val alignment = d1.c_2.a
                        val compose2 =
                            androidx.compose.foundation.layout.d_2.a(vertical, alignment.k(), composer3, 0)
                        val rememberCompositeKey = e_2.a(composer3, 0)
                        val currentCompositionLocalMap = composer3.G()
                        // Each column block follows one fixed order. First the key, the G() map
                        // and the resolved modifier are read. Then r() runs, then y(factory) or
                        // J() chosen by m(). Finally s1_2.b is applied for the layout, the map,
                        // the key step and the modifier.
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
                        // New keys are written through L and A only when m() is true or f()
                        // differs from the key read for this block.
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
                        val horizontal2 = alignment.g()
                        val compose3 = androidx.compose.foundation.layout.d_2.a(
                            arrangement.o(Dimens.dp(10)),
                            horizontal2,
                            composer3,
                            48,
                        )
                        val rememberCompositeKey2 = e_2.a(composer3, 0)
                        val currentCompositionLocalMap2 = composer3.G()
                        // The caller's modifier, or the empty default, is resolved here for the
                        // inner column, not for the card.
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
                        // The indicator is sized 75 dp through SizeKt.p. It passes the primary
                        // color and Dimens.dp(7), and stays above the label in the inner column.
                        val modifier5 = SizeKt.p(companion, Dimens.dp(75))
                        val colors = AppColors
                        ProgressIndicatorKt.a(modifier5, colors.primary(), Dimens.dp(7), 0L, 0, composer3, 0, 24)
                        // The label uses the primary color, the app font family and 20 sp, with no
                        // explicit alignment.
                        val label = e2.h_2.a(R.string.rce_payment_progress_label, composer3, 0)
                        val color = colors.primary()
                        val fontFamily = AppTypography.fontFamily()
                        TextComposables.styledText(
                            null, label, v_2.f(20), fontFamily, color, null, 0, 0, null, null, 0, 0L, null, false,
                            composer3, 384, 0, 16353,
                        )
                        // Both R() calls come before the null check. The divider and section are
                        // therefore emitted after both column blocks, not inside them.
                        composer3.R()
                        composer3.R()
                        val details = transactionDetails3
                        // When details is null, nothing else is emitted, and the card ends after
                        // the progress column.
                        if (details != null) {
                            // The divider modifier is SizeKt.h followed by PaddingKt.k with 14 dp
                            // as its second value.
                            DividerKt.a(
                                PaddingKt.k(SizeKt.h(companion, 0.0f, 1, null), 0.0f, Dimens.dp(14), 1, null),
                                colors.divider(),
                                Dimens.dp(1),
                                0.0f,
                                composer3,
                                0,
                                8,
                            )
                            // The section gets SizeKt.h plus PaddingKt.k with 14 dp as the first
                            // value, along with the non-null details.
                            TransactionDetailsSection(
                                PaddingKt.k(SizeKt.h(companion, 0.0f, 1, null), Dimens.dp(14), 0.0f, 2, null),
                                details,
                                composer3,
                                0,
                                0,
                            )
                        }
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
    // The restart lambda is registered only when x() returns a non-null scope.
    val scope = composer2.x()
    if (scope != null) {
        val modifier6 = modifier
        val transactionDetails4 = transactionDetails
        // The lambda captures the modifier and transactionDetails as they stand after the body,
        // plus the original changed and defaults.
        scope.a { composer4: androidx.compose.runtime.b_2, changedFlag: Int ->
            updateChangedPaymentProgressCard(
                modifier6,
                transactionDetails4,
                changed,
                defaults,
                composer4,
                changedFlag,
            )
        }
    }
}
