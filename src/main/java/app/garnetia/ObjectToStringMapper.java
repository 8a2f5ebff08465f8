/*
 * Turns a value into display text during composition: an Integer is resolved as a string resource
 * id, a String is returned unchanged, and anything else, including null, yields null.
 */
package app.garnetia;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.res.StringResources_androidKt;

public abstract class ObjectToStringMapper {
    public static final String toDisplayString(Object value, Composer $composer, int $changed) {
        String result = null;
        if (value instanceof Integer) {
            result = StringResources_androidKt.stringResource(((Number)value).intValue(), $composer, 0);
        } else if (value instanceof String) {
            result = (String)value;
        }

        return result;
    }
}
