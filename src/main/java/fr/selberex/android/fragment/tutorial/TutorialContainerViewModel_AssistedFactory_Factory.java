/*
 * Builds TutorialContainerViewModel_AssistedFactory objects from three repository providers. The
 * constructor stores the providers. Each get() call hands them to the static newInstance, which
 * passes them to the assisted factory's constructor. No provider's own get() is called anywhere
 * here, so no repository is created while this factory or its product is built.
 */
package fr.selberex.android.fragment.tutorial;

import dagger.internal.Factory;

import fr.selberex.android.repository.localisation.LocalisationRepositoryInterface;
import fr.selberex.android.repository.nfc.NFCRepositoryInterface;
import fr.selberex.android.repository.preferences.PreferencesRepositoryInterface;

import javax.inject.Provider;

public final class TutorialContainerViewModel_AssistedFactory_Factory implements Factory<TutorialContainerViewModel_AssistedFactory> {
  /**
   * Set by the constructor; get() passes these providers on unresolved.
   */
  private Provider<LocalisationRepositoryInterface> localisationRepositoryProvider;

  private Provider<NFCRepositoryInterface> nfcRepositoryProvider;

  private Provider<PreferencesRepositoryInterface> preferencesRepositoryProvider;

  public TutorialContainerViewModel_AssistedFactory_Factory(
      Provider<LocalisationRepositoryInterface> localisationRepositoryProvider,
      Provider<NFCRepositoryInterface> nfcRepositoryProvider,
      Provider<PreferencesRepositoryInterface> preferencesRepositoryProvider) {
    this.localisationRepositoryProvider = localisationRepositoryProvider;
    this.nfcRepositoryProvider = nfcRepositoryProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  @Override
  public TutorialContainerViewModel_AssistedFactory get() {
    // Each call constructs a fresh assisted factory; nothing is cached, so two get() calls give
    // two distinct objects sharing the same providers.
    return newInstance(localisationRepositoryProvider, nfcRepositoryProvider, preferencesRepositoryProvider);
  }

  public static TutorialContainerViewModel_AssistedFactory newInstance(
      Provider<LocalisationRepositoryInterface> localisationRepositoryProvider,
      Provider<NFCRepositoryInterface> nfcRepositoryProvider,
      Provider<PreferencesRepositoryInterface> preferencesRepositoryProvider) {
    // Argument order must match the assisted factory's constructor: localisation, then NFC, then
    // preferences.
    return new TutorialContainerViewModel_AssistedFactory(localisationRepositoryProvider, nfcRepositoryProvider, preferencesRepositoryProvider);
  }
}
