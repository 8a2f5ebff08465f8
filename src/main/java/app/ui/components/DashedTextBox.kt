/*
 * Draws text inside a dashed-border box. DashedText first compares its three arguments with their
 * earlier values. It then either skips, or calls DashedBox with borderColor and a content lambda
 * that renders text in the body font with r1_2.g(color). Finally it registers a restart callback
 * that replays the call through DashedTextRecomposeScope.
 */
package app.ui.components

import a0.x_2
import androidx.compose.runtime.Composer
import app.garnetia.DashedBoxComposable
import app.garnetia.TextComposables
import app.strings.AppTypography
import k1.r1_2
import r0.w0_2
import t2.g_2
import z0.b_2

internal object DashedTextBox {
    @JvmStatic
    fun DashedText(
        color: Long,
        borderColor: Long,
        text: String,
        composer: Composer,
        changed: Int
    ) {
        var dirty = changed
        val composer1 = composer.p(37453275)
        // Mark which arguments changed since the last composition
        if ((changed and 0xe) == 0) {
            // Each argument has its own bit group: color uses 0xe, borderColor 0x70 and text
            // 0x380. When the caller left a group empty, j or T chooses the higher value (4, 32,
            // 256) or the lower one (2, 16, 128).
            dirty = dirty or (if (composer1.j(color)) 4 else 2)
        }
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composer1.j(borderColor)) 32 else 16)
        }
        if ((changed and 0x380) == 0) {
            dirty = dirty or (if (composer1.T(text)) 256 else 128)
        }
        // 0x2db keeps bits 0x1, 0x2, 0x8, 0x10, 0x40, 0x80 and 0x200, and only 146 passes. For
        // example, the three lower values give 2 + 16 + 128 = 146, so the body can be skipped when
        // s() is true.
        if ((dirty and 0x2db) == 146 && composer1.s()) {
            composer1.C()
        } else {
            // The flags shift borderColor's 0x70 group down into 0xe and add 0x30. For example, a
            // dirty value holding 32 gives (32 shr 3) and 0xe = 4, so 0x34 is passed.
            DashedBoxComposable.DashedBox(
                borderColor,
                b_2.e(
                    -1086540351,
                    true,
                    { boxScope: x_2, composer3: Composer, changed2: Int ->
                        if ((changed2 and 0x51) == 16 && composer3.s()) {
                            composer3.C()
                        } else {
                            val start = g_2.b.a()
                            val typography = AppTypography.bodyFont()
                            TextComposables.textWithDefaults(
                                null, text, 0, 16, typography, r1_2.g(color), null,
                                0, start, null, null, 0, composer3, 3072, 0, 3781
                            )
                        }
                    },
                    composer1,
                    54
                ),
                composer1,
                ((dirty shr 3) and 0xe) or 0x30, 0
            )
        }
        // Lets the runtime restart this function with the original arguments
        val endRestartGroup = composer1.x()
        if (endRestartGroup != null) {
            endRestartGroup.a { composer2: Composer, changed2: Int ->
                DashedTextRecomposeScope(color, borderColor, text, changed, composer2, changed2)
            }
        }
    }

    /**
     * Calls DashedText again with the captured color, borderColor and text, passing changed ORed
     * with 1 through w0_2.a.
     */
    private fun DashedTextRecomposeScope(
        color: Long,
        borderColor: Long,
        text: String,
        changed: Int,
        composer: Composer,
        changed1: Int
    ) {
        val newChanged = w0_2.a(changed or 1)
        DashedText(color, borderColor, text, composer, newChanged)
    }
}
