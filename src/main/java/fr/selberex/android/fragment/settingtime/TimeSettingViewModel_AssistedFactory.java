/*
 * Builds a TimeSettingViewModel on request, asking its provider for a repository on every create
 * call rather than caching one.
 */
package fr.selberex.android.fragment.settingtime;

import androidx.lifecycle.SavedStateHandle;

import b2.ViewModelAssistedFactory;

import fr.selberex.android.repository.settingTime.TimeSettingRepositoryInterface;

import hb.Provider;

public final class TimeSettingViewModel_AssistedFactory implements ViewModelAssistedFactory<TimeSettingViewModel> {
  private final Provider<TimeSettingRepositoryInterface> timeSettingRepositoryProvider;

  TimeSettingViewModel_AssistedFactory(
      Provider<TimeSettingRepositoryInterface> timeSettingRepositoryProvider) {
    this.timeSettingRepositoryProvider = timeSettingRepositoryProvider;
  }

  @Override
  public TimeSettingViewModel create(SavedStateHandle savedStateHandle) {
    // The SavedStateHandle argument is ignored; the view model receives only the repository taken
    // from the provider at this moment.
    return new TimeSettingViewModel(timeSettingRepositoryProvider.get());
  }
}
