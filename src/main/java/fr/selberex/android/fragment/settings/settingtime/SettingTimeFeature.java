/*
 * Reports the time setting as on, because isEnabled returns true without any condition.
 */
package fr.selberex.android.fragment.settings.settingtime;

public abstract class SettingTimeFeature {
    public static boolean isEnabled() {
        return true;
    }
}
