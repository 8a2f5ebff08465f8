/*
 * Composable helper that turns a value into display text. An Integer is treated as a string
 * resource id and resolved, and a String is returned unchanged. Anything else, including null,
 * yields null.
 */
package app.garnetia;

import androidx.compose.runtime.Composer;

import resources.StringResources;

public abstract class ObjectToStringMapper {
    public static final String toDisplayString(Object value, Composer $composer, int $changed) {
        String result = null;
        if (value instanceof Integer) {
            result = StringResources.get(((Number)value).intValue(), $composer, 0);
        } else if (value instanceof String) {
            result = (String)value;
        }

        return result;
    }
}
