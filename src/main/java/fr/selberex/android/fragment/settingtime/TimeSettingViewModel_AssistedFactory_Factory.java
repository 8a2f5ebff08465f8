/*
 * Produces a new TimeSettingViewModel_AssistedFactory on each get, wrapping the stored repository
 * provider without calling it.
 */
package fr.selberex.android.fragment.settingtime;

import fr.selberex.android.repository.settingTime.TimeSettingRepositoryInterface;

import hb.Provider;

import ia.Factory;

public final class TimeSettingViewModel_AssistedFactory_Factory implements Factory<TimeSettingViewModel_AssistedFactory> {
  private Provider<TimeSettingRepositoryInterface> timeSettingRepositoryProvider;

  @Override
  public TimeSettingViewModel_AssistedFactory get() {
    // newInstance is static, so callers that already hold a provider can build the factory without
    // an instance of this class.
    return newInstance(timeSettingRepositoryProvider);
  }

  public static TimeSettingViewModel_AssistedFactory newInstance(
      Provider<TimeSettingRepositoryInterface> timeSettingRepositoryProvider) {
    return new TimeSettingViewModel_AssistedFactory(timeSettingRepositoryProvider);
  }
}
