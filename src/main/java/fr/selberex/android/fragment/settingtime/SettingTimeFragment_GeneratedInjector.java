/*
 * Single-method contract through which the component injects a SettingTimeFragment.
 */
package fr.selberex.android.fragment.settingtime;

public interface SettingTimeFragment_GeneratedInjector {
  void injectSettingTimeFragment(SettingTimeFragment settingTimeFragment);
}
