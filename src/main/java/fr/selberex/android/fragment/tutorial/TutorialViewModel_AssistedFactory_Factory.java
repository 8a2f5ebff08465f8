/*
 * Builds TutorialViewModel_AssistedFactory objects around one preferences repository provider.
 * create wraps a provider in this factory, and get() forwards the stored provider to newInstance.
 * newInstance constructs the assisted factory directly, so every get() returns a new object
 * holding the same provider.
 */
package fr.selberex.android.fragment.tutorial;

import dagger.internal.Factory;

import fr.selberex.android.repository.preferences.PreferencesRepositoryInterface;

import javax.inject.Provider;

public final class TutorialViewModel_AssistedFactory_Factory implements Factory<TutorialViewModel_AssistedFactory> {
  private final Provider<PreferencesRepositoryInterface> preferencesRepositoryProvider;

  public TutorialViewModel_AssistedFactory_Factory(
      Provider<PreferencesRepositoryInterface> preferencesRepositoryProvider) {
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  @Override
  public TutorialViewModel_AssistedFactory get() {
    return newInstance(preferencesRepositoryProvider);
  }

  /**
   * Static entry point that does the same as calling the constructor; it keeps no state of its
   * own.
   */
  public static TutorialViewModel_AssistedFactory_Factory create(
      Provider<PreferencesRepositoryInterface> preferencesRepositoryProvider) {
    return new TutorialViewModel_AssistedFactory_Factory(preferencesRepositoryProvider);
  }

  public static TutorialViewModel_AssistedFactory newInstance(
      Provider<PreferencesRepositoryInterface> preferencesRepositoryProvider) {
    return new TutorialViewModel_AssistedFactory(preferencesRepositoryProvider);
  }
}
