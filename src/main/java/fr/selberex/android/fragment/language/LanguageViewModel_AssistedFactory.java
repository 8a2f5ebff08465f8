/*
 * Builds a LanguageViewModel, fetching a preferences repository from the stored provider anew on
 * each call to a.
 */
package fr.selberex.android.fragment.language;

import androidx.lifecycle.f0_2;

import b2.b_2;

import fr.selberex.android.repository.preferences.PreferencesRepositoryInterface;

import hb.a_2;

public final class LanguageViewModel_AssistedFactory implements b_2<LanguageViewModel> {
  private final a_2<PreferencesRepositoryInterface> preferencesRepositoryProvider;

  LanguageViewModel_AssistedFactory(
      a_2<PreferencesRepositoryInterface> preferencesRepositoryProvider) {
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  @Override
  public LanguageViewModel a(f0_2 handle) {
    // The handle argument is not used; only the preferences repository reaches the constructor.
    return new LanguageViewModel(preferencesRepositoryProvider.get());
  }
}
