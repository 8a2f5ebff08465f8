/*
 * Feature switch whose isEnabled check returns true every time, with no inputs or state.
 */
package app.config;

public abstract class ConfigEnabledStub {
    public static boolean isEnabled() {
        return true;
    }
}
