/*
 * Builds TutorialViewModel instances. Each one is given the preferences repository read from the
 * stored provider at creation time.
 */
package fr.selberex.android.fragment.tutorial;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import fr.selberex.android.repository.preferences.PreferencesRepositoryInterface;

import javax.inject.Provider;

public final class TutorialViewModel_AssistedFactory implements ViewModelAssistedFactory<TutorialViewModel> {
  private final Provider<PreferencesRepositoryInterface> preferencesRepositoryProvider;

  TutorialViewModel_AssistedFactory(
      Provider<PreferencesRepositoryInterface> preferencesRepositoryProvider) {
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  @Override
  public TutorialViewModel create(SavedStateHandle arg0) {
    // The SavedStateHandle arg0 goes unused.
    return new TutorialViewModel(preferencesRepositoryProvider.get());
  }
}
