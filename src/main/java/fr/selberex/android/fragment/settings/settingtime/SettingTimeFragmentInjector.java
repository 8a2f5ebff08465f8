/*
 * Hilt_SettingTimeFragment.inject() casts d() to this type and calls it once.
 */
package fr.selberex.android.fragment.settings.settingtime;

public interface SettingTimeFragmentInjector {
  void injectSettingTimeFragment(SettingTimeFragment settingTimeFragment);
}
