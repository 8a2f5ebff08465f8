/*
 * Builds a LanguageViewModel_AssistedFactory from the single preferences holder given to the
 * constructor; get() passes it unchanged through the static newInstance without reading a value
 * from it.
 */
package fr.selberex.android.fragment.language;

import fr.selberex.android.repository.preferences.PreferencesRepositoryInterface;

import hb.a_2;

import ia.b_2;

/**
 * Supplies the assisted factory from the provider field that the constructor sets.
 */
public final class LanguageViewModel_AssistedFactory_Factory implements b_2<LanguageViewModel_AssistedFactory> {
  private a_2<PreferencesRepositoryInterface> preferencesRepositoryProvider;

  public LanguageViewModel_AssistedFactory_Factory(
      a_2<PreferencesRepositoryInterface> preferencesRepositoryProvider) {
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  @Override
  public LanguageViewModel_AssistedFactory get() {
    // A new factory is constructed on every call rather than cached, and each one shares the same
    // stored holder.
    return newInstance(preferencesRepositoryProvider);
  }

  public static LanguageViewModel_AssistedFactory newInstance(
      a_2<PreferencesRepositoryInterface> preferencesRepositoryProvider) {
    return new LanguageViewModel_AssistedFactory(preferencesRepositoryProvider);
  }
}
