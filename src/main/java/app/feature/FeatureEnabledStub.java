/*
 * Switch whose isEnabled returns true in every case, taking no input and holding no state.
 */
package app.feature;

public abstract class FeatureEnabledStub {
    public static boolean isEnabled() {
        return true;
    }
}
