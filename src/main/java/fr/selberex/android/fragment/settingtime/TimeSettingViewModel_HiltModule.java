/*
 * Empty interface declaring no methods, constants or supertypes.
 */
package fr.selberex.android.fragment.settingtime;

public interface TimeSettingViewModel_HiltModule {
}
