/*
 * Draws one journey step item from a JourneyStepLabel as three nested layout nodes. The outer node
 * carries the caller's modifier with a size from Dimens.dp(70), plus the text "label, time"
 * through accessibilityLabel. It holds a mode indicator and then a second node, which in turn
 * holds a third node with the label and time texts, followed by a divider. Each node is built by
 * the same sequence: measure policy, hash, local map, materialized modifier, node emission, then
 * updater writes. A restart callback replays the call with the original arguments.
 */
package app.ui.journey

import a0.x_2
import a0.y_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.d_2
import androidx.compose.foundation.layout.m_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.node.ComposeUiNode
import app.garnetia.DividerComposable
import app.strings.AppColors
import app.strings.AppTypography
import app.text.format.Dimens
import app.text.format.SemanticsModifiers
import app.textfield.TextComposables
import app.ui.indicator.Indicator
import app.ui.mode.ModeIndicatorComposable
import fr.selberex.android.R
import r0.e_2
import r0.s1_2
import r0.w0_2
import t2.o_2
import v2.v_2

internal object JourneyStepItemView {
    @JvmStatic
    fun JourneyStepItem(
        modifier: androidx.compose.ui.Modifier?,
        viewModel: JourneyStepLabel,
        composer: Composer,
        changed: Int,
        modelSelected: Int
    ) {
        var dirty = changed
        var modifier = modifier
        val composer1 = composer.p(-952263170)
        // Mark which arguments changed or fall back to their defaults
        val changedFirst = modelSelected and 1
        // Bit 1 of modelSelected marks modifier as omitted: dirty gets 6, and the body later
        // substitutes Modifier.a. Otherwise, when changed's 0xe group is empty, T(modifier)
        // chooses 4 or 2.
        if (changedFirst != 0) {
            dirty = changed or 6
        } else if ((changed and 0xe) == 0) {
            dirty = (if (composer1.T(modifier)) 4 else 2) or changed
        }
        // Bit 2 of modelSelected fills the viewModel group with 0x30 without calling T; otherwise
        // T(viewModel) chooses 32 or 16.
        if ((modelSelected and 2) != 0) {
            dirty = dirty or 0x30
        } else if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composer1.T(viewModel)) 32 else 16)
        }

        // 0x5b keeps bits 0x1, 0x2, 0x8, 0x10 and 0x40, and skipping needs exactly 18. Modifier
        // values 2 or 6 combined with viewModel values 16 or 0x30 leave 18, while T choosing the
        // higher 4 or 32 removes a needed bit and forces the full body.
        if ((dirty and 0x5b) == 18 && composer1.s()) {
            composer1.C()
        } else {
            if (changedFirst != 0) {
                modifier = androidx.compose.ui.Modifier.a
            }

            // overlay keeps a separate Modifier.a so that the inner nodes start from the base
            // modifier rather than from the caller's modifier.
            val overlay = androidx.compose.ui.Modifier.a
            // For example, label "Gare" and time "10h05" give "Gare, 10h05" as the text passed to
            // accessibilityLabel.
            val label = viewModel.label + ", " + viewModel.time

            // Only this outermost node receives the caller's modifier, or its substituted default,
            // extended by SizeKt.h and SizeKt.i with Dimens.dp(70).
            val modifierSemantics = SizeKt.i(
                SizeKt.h(modifier, 0.0f, 1, null), Dimens.dp(70)
            )
            val dMessage = modifierSemantics

            val modifierNew = SemanticsModifiers.accessibilityLabel(dMessage, label, null, null, 6, null)
            val arrangement = Arrangement.a.d()
            val alignment = d1.c_2.a.i()
            val measurePolicy = m_2.b(arrangement, alignment, composer1, 54)
            // These values are read before the node is emitted because the updater writes them
            // onto it next; the second and third nodes repeat this sequence with their own values.
            val compositeKeyHash = e_2.a(composer1, 0)
            val localMap = composer1.G()
            val materialized = ComposedModifierKt.f(composer1, modifierNew)
            val ui = ComposeUiNode.u
            val constructor = ui.a()
            if (composer1.v() == null) {
                e_2.c()
            }
            composer1.r()
            if (composer1.m()) {
                composer1.y(constructor)
            } else {
                composer1.J()
            }
            val updater = s1_2.a(composer1)
            s1_2.b(
                updater,
                measurePolicy,
                ui.e()
            )
            s1_2.b(updater, localMap, ui.g())
            val setCompositeKeyHash =
                ui.b()
            // The hash is written only when m() is true or the stored f() differs from it;
            // otherwise L and A are both skipped.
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
            // The mode indicator is emitted inside the outer node, before the second node, with a
            // null segment, the ic_radiofilled pictogram and Indicator.Point.
            val segment = null
            val pictogram = Indicator.Picto(R.drawable.ic_radiofilled)
            val icon = Indicator.Point
            ModeIndicatorComposable.ModeIndicator(segment, pictogram, icon, false, composer1, 384, 9)
            // The second node builds its modifier from overlay, so modifiers supplied by the
            // caller never reach it.
            val modifierSemantics1 = SizeKt.h(overlay, 0.0f, 1, null)
            val dMessage1 = modifierSemantics1
            val arrangement1 = Arrangement.a.h()
            val alignment1 = d1.c_2.a.k()
            val measurePolicy1 = d_2.a(
                arrangement1,
                alignment1,
                composer1,
                0
            )
            val compositeKeyHash1 = e_2.a(
                composer1,
                0
            )
            val localMap1 = composer1.G()
            val materialized1 = ComposedModifierKt.f(composer1, dMessage1)
            val constructor1 = ui.a()
            if (composer1.v() == null) {
                e_2.c()
            }
            composer1.r()
            if (composer1.m()) {
                composer1.y(constructor1)
            } else {
                composer1.J()
            }
            val updater1 = s1_2.a(composer1)
            s1_2.b(
                updater1,
                measurePolicy1,
                ui.e()
            )
            s1_2.b(
                updater1,
                localMap1,
                ui.g()
            )
            val setCompositeKeyHash1 =
                ui.b()
            if (updater1.m() || updater1.f() != compositeKeyHash1) {
                updater1.L(compositeKeyHash1)
                updater1.A(
                    compositeKeyHash1,
                    setCompositeKeyHash1
                )
            }
            s1_2.b(
                updater1,
                materialized1,
                ui.f()
            )
            // The third node's modifier passes overlay with 1.0f through a0.d_2.c, then adds
            // Dimens.dp(15) as the third value given to PaddingKt.m.
            val modifierNext1 = PaddingKt.m(
                a0.d_2.c(a0.e_2.a, SizeKt.h(overlay, 0.0f, 1, null), 1.0f, false, 2, null),
                0.0f, 0.0f, Dimens.dp(15), 0.0f, 11, null
            )
            val arrangement2 = Arrangement.a.e()
            val alignment2 = d1.c_2.a.i()
            val measurePolicy2 = m_2.b(
                arrangement2,
                alignment2,
                composer1,
                54
            )
            val compositeKeyHash2 = e_2.a(
                composer1,
                0
            )
            val localMap2 = composer1.G()
            val materialized2 = ComposedModifierKt.f(composer1, modifierNext1)
            val constructor2 = ui.a()
            if (composer1.v() == null) {
                e_2.c()
            }
            composer1.r()
            if (composer1.m()) {
                composer1.y(constructor2)
            } else {
                composer1.J()
            }
            val updater2 = s1_2.a(composer1)
            s1_2.b(
                updater2,
                measurePolicy2,
                ui.e()
            )
            s1_2.b(
                updater2,
                localMap2,
                ui.g()
            )
            val setCompositeKeyHash2 =
                ui.b()
            if (updater2.m() || updater2.f() != compositeKeyHash2) {
                updater2.L(compositeKeyHash2)
                updater2.A(
                    compositeKeyHash2,
                    setCompositeKeyHash2
                )
            }
            s1_2.b(
                updater2,
                materialized2,
                ui.f()
            )
            // The label text uses the label font at size 12 with AppColors.labelColor(), passes 3
            // as maxLines, and its modifier comes from overlay through x_2.c with 1.0f.
            val text = viewModel.label
            val typography = AppTypography.labelFont()
            val size = v_2.f(12)
            val background = AppColors.labelColor()
            TextComposables.textSized(
                x_2.c(
                    y_2.a,
                    overlay,
                    1.0f, false, 2, null
                ),
                text,
                size,
                typography,
                background,
                null, 0, 0, null, null, 3, 0L, o_2.d(o_2.b.b()),
                false, composer1, 384, 390, 11232
            )

            // The time text follows the label inside the third node; only viewModel.time is set,
            // and every other option is zero, null or false.
            TextComposables.textSized(
                null,
                viewModel.time,
                0L,
                null,
                0L,
                null,
                0,
                0, null,
                null, 0, 0L, null, false,
                composer1, 0, 0, 16381
            )
            // The three R() calls match the three r() calls in reverse order, so this one ends the
            // third node before the divider is drawn.
            composer1.R()
            // The divider comes after the third node's R() and before the second's, so it belongs
            // to the second node.
            DividerComposable.DividerLine(null, composer1, 0, 1)
            composer1.R()
            composer1.R()
        }
        // Lets the runtime restart this function with the original arguments
        val endRestartGroup = composer1.x()
        if (endRestartGroup != null) {
            endRestartGroup.a { composer2: Composer, changed2: Int ->
                JourneyStepItemRecomposeScope(modifier, viewModel, changed, modelSelected, composer2, changed2)
            }
        }
    }

    /**
     * Calls JourneyStepItem again with the captured modifier and viewModel. It passes changed ORed
     * with 1 through w0_2.a and hands changed1 back as modelSelected, so the same default bits
     * apply.
     */
    private fun JourneyStepItemRecomposeScope(
        modifier: androidx.compose.ui.Modifier?,
        viewModel: JourneyStepLabel,
        changed: Int,
        changed1: Int,
        composer: Composer,
        changed2: Int
    ) {
        val newChanged = w0_2.a(changed or 1)
        JourneyStepItem(modifier, viewModel, composer, newChanged, changed1)
    }
}
