/*
 * Builds the RCE header by emitting one layout node by hand. The layout uses a measure policy from
 * d_2.a with Arrangement and start alignment, and a modifier that receives the blue colour through
 * BackgroundKt.d. Its children, in order, are a MapHeaderBar titled from viewModel.titleRes, the
 * RCECard for viewModel.rceCard, RceInfo.content, and a final n_2.a element given the accent
 * colour. The node's measure policy, locals, composite key hash and modifier are written through
 * NodeUpdater before the children are emitted. A recompose lambda re-runs the header with the same
 * view model and the resolved click handler.
 */
package app.rce.ui

import alignment.Alignments
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.d_2
import androidx.compose.foundation.layout.n_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import composition.ChangedBits
import composition.ComposerUtils
import composition.NodeUpdater
import fr.selberex.android.R
import fr.selberex.android.screen.distribution.rce.RCEHeaderViewModel
import fr.selberex.android.screen.distribution.rce.charge.RCECardKt
import fr.selberex.android.ui.MapHeaderBarKt
import rceinfo.RceInfo
import resources.ColorResources
import resources.StringResources
import app.strings.AppColors
import app.text.format.Dimens

object RceHeaderScreen {
    @JvmStatic
    fun RceHeader(
        viewModel: RCEHeaderViewModel,
        onClick: Function0<Unit>?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        var onClick: Function0<Unit>? = onClick
        val restartComposer = composer.startRestartGroup(714720241)

        // Bit 2 of defaults marks onClick as omitted, so any passed value is dropped and the
        // header bar receives null.
        if (defaults.and(other = 2) != 0) {
            onClick = null
        }

        // Stored as a val so the header bar and the recompose lambda both receive the resolved
        // handler.
        val function0 = onClick

        val modifierCompanion = Modifier
        val background = BackgroundKt.d(
            PaddingKt.m(SizeKt.h(modifierCompanion, 0.0f, 1, null), 0.0f, Dimens.dp(16), 0.0f, 0.0f, 13, null),
            ColorResources.colorResource(R.color.blue, restartComposer, 0),
            null,
            2,
            null,
        )
        val measurePolicy = d_2.a(Arrangement.a.h(), Alignments.start(), restartComposer, 0)
        // The key hash, the local map and the materialized modifier are read before the node is
        // emitted, because the updater writes them into it below.
        val compositeKeyHash = ComposerUtils.compositeKeyHash(restartComposer, 0)
        val localMap = restartComposer.G()
        val materializedModifier = ComposedModifierKt.f(restartComposer, background)
        val nodeCompanion = ComposeUiNode.u
        val factory = nodeCompanion.a()

        if (restartComposer.v() == null) {
            ComposerUtils.invalidApplier()
        }

        // Emits the column layout node.
        restartComposer.r()
        if (restartComposer.m()) {
            restartComposer.y(factory)
        } else {
            restartComposer.J()
        }

        val updater = NodeUpdater.of(restartComposer)
        NodeUpdater.set(updater, measurePolicy, nodeCompanion.e())
        NodeUpdater.set(updater, localMap, nodeCompanion.g())
        val setCompositeKeyHash = nodeCompanion.b()
        // The key hash is written only when updater.m() returns true or the stored value from
        // updater.f() differs. On a re-run with an unchanged hash, both writes are skipped.
        if (updater.m() || updater.f() != compositeKeyHash) {
            updater.L(compositeKeyHash)
            updater.A(compositeKeyHash, setCompositeKeyHash)
        }
        NodeUpdater.set(updater, materializedModifier, nodeCompanion.f())

        MapHeaderBarKt.MapHeaderBar(
            PaddingKt.m(modifierCompanion, 0.0f, 0.0f, 0.0f, Dimens.dp(25), 7, null),
            ColorResources.colorResource(R.color.blue, restartComposer, 0),
            StringResources.stringResource(viewModel.titleRes, restartComposer, 0),
            function0,
            null,
            restartComposer,
            (changed shl 6) and 7168,
            16,
        )
        // RCECard and RceInfo get the same 20 dp horizontal spacing through PaddingKt.k, so they
        // line up with each other.
        RCECardKt.RCECard(
            PaddingKt.k(modifierCompanion, Dimens.dp(20), 0.0f, 2, null),
            viewModel.rceCard,
            restartComposer,
            0,
            0,
        )

        RceInfo.content(
            PaddingKt.k(modifierCompanion, Dimens.dp(20), 0.0f, 2, null),
            null,
            restartComposer,
            0,
            2,
        )

        // The last child is passed the accent colour and dp values 11, 10 and 20.
        n_2.a(
            BackgroundKt.d(
                PaddingKt.k(
                    PaddingKt.m(
                        SizeKt.i(SizeKt.h(modifierCompanion, 0.0f, 1, null), Dimens.dp(11)),
                        0.0f,
                        Dimens.dp(10),
                        0.0f,
                        0.0f,
                        13,
                        null,
                    ),
                    Dimens.dp(20),
                    0.0f,
                    2,
                    null,
                ),
                AppColors.accent(),
                null,
                2,
                null,
            ),
            restartComposer,
            0,
        )
        // Every child above is emitted between restartComposer.r() and this call.
        restartComposer.R()

        // When endRestartGroup returns null, no recompose lambda is registered.
        val endRestartGroup = restartComposer.endRestartGroup() ?: return

        endRestartGroup.updateScope { recomposer: Composer, _: Int ->
            RceHeader(viewModel, function0, recomposer, ChangedBits.update(changed or 1), defaults)
        }
    }
}
