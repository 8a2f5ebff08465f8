/*
 * Static boolean check that returns the result of a Tink FIPS utility call.
 */
package app.crypto;

import com.google.crypto.tink.config.internal.TinkFipsUtil;

public abstract class FipsCompat {
    public static boolean isFipsEnabled() {
        return TinkFipsUtil.c();
    }
}
