/*
 * Creates TimeSettingViewModel_AssistedFactory objects from one stored repository provider. The
 * constructor keeps the provider, get() forwards it to the static newInstance, and newInstance
 * calls the target constructor with it.
 */
package fr.selberex.android.fragment.settingtime;

import fr.selberex.android.repository.settingTime.TimeSettingRepositoryInterface;

import hb.Provider;

import ia.Factory;

public final class TimeSettingViewModel_AssistedFactory_Factory implements Factory<TimeSettingViewModel_AssistedFactory> {
  /**
   * Set by the constructor; get() passes it on unresolved.
   */
  private Provider<TimeSettingRepositoryInterface> timeSettingRepositoryProvider;

  public TimeSettingViewModel_AssistedFactory_Factory(
      Provider<TimeSettingRepositoryInterface> timeSettingRepositoryProvider) {
    this.timeSettingRepositoryProvider = timeSettingRepositoryProvider;
  }

  @Override
  public TimeSettingViewModel_AssistedFactory get() {
    // Each call builds a new object, and all of them share the same provider reference.
    return newInstance(timeSettingRepositoryProvider);
  }

  public static TimeSettingViewModel_AssistedFactory newInstance(
      Provider<TimeSettingRepositoryInterface> timeSettingRepositoryProvider) {
    return new TimeSettingViewModel_AssistedFactory(timeSettingRepositoryProvider);
  }
}
