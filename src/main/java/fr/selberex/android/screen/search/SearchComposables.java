/*
 * Exposes one shared Function2, built once at class load by b_2.c from ClearIconContent.instance
 * with the key -1750963837 and false.
 */
package fr.selberex.android.screen.search;

import kotlin.jvm.functions.Function2;
import z0.b_2;

public final class SearchComposables {
    public static final SearchComposables INSTANCE = new SearchComposables();
    public static Function2 content;

    public final Function2 getContent$app_prodArm64HiltDebug() {
        return content;
    }

    static {
        content = b_2.c(-1750963837, false, ClearIconContent.instance);
    }
}
