/*
 * Feature switch whose isEnabled() returns true unconditionally.
 */
package fr.selberex.android.fragment.tad;

public abstract class TadFeatures {

    public static boolean isEnabled() {
        return true;
    }
}
