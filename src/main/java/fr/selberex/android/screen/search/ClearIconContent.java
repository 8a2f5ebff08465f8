/*
 * Draws one icon from the close drawable, labelled by the accessibility_clear string, with
 * SizeKt.p(c_2.a, r_2.a(18)) as its third argument, packaged as a two-argument function that takes
 * a composer and change flags.
 */
package fr.selberex.android.screen.search;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.IconKt;

import e2.e_2;
import e2.h_2;
import fr.selberex.android.R;

import kotlin.jvm.functions.Function2;

import app.text.format.r_2;

final class ClearIconContent implements Function2 {

    public static final ClearIconContent instance = new ClearIconContent();

    ClearIconContent() {
    }

    public final void Content(androidx.compose.runtime.b_2 composer, int $changed) {
        // The body is skipped only when ($changed & 11) is 2 and composer.s() is true: $changed 2
        // gives 2, but 3 gives 3, so the icon is drawn.
        if (($changed & 11) == 2 && composer.s()) {
            composer.C();
        } else {
            IconKt.a(
                    e_2.c(R.drawable.close, composer, 0),
                    h_2.a(R.string.accessibility_clear, composer, 0),
                    SizeKt.p(androidx.compose.ui.c_2.a, r_2.a(18)),
                    0L,
                    composer,
                    8,
                    8
            );
        }
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Content((androidx.compose.runtime.b_2) p1, ((Number) p2).intValue());
        return am.s_2.a;
    }

}
