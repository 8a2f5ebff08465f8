/*
 * Switch whose isEnabled returns true in every case, taking no input and holding no state.
 */
package app.garnetia;

public abstract class AlwaysEnabledUi {
    public static boolean isEnabled() {
        return true;
    }
}
