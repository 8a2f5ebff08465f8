/*
 * Creates TutorialContainerViewModel instances from three repository providers that are stored at
 * construction. Each create call pulls a value from every provider with get. It passes the
 * localisation, NFC and preferences repositories to the view model constructor in that order.
 */
package fr.selberex.android.fragment.tutorial;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import fr.selberex.android.repository.localisation.LocalisationRepositoryInterface;
import fr.selberex.android.repository.nfc.NFCRepositoryInterface;
import fr.selberex.android.repository.preferences.PreferencesRepositoryInterface;

import javax.inject.Provider;

public final class TutorialContainerViewModel_AssistedFactory implements ViewModelAssistedFactory<TutorialContainerViewModel> {
  private final Provider<LocalisationRepositoryInterface> localisationRepositoryProvider;

  private final Provider<NFCRepositoryInterface> nfcRepositoryProvider;

  private final Provider<PreferencesRepositoryInterface> preferencesRepositoryProvider;

  TutorialContainerViewModel_AssistedFactory(
      Provider<LocalisationRepositoryInterface> localisationRepositoryProvider,
      Provider<NFCRepositoryInterface> nfcRepositoryProvider,
      Provider<PreferencesRepositoryInterface> preferencesRepositoryProvider) {
    this.localisationRepositoryProvider = localisationRepositoryProvider;
    this.nfcRepositoryProvider = nfcRepositoryProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  @Override
  public TutorialContainerViewModel create(SavedStateHandle arg0) {
    // The SavedStateHandle arg0 is not used, and whether get hands back a shared or a new
    // repository depends on how each provider is bound.
    return new TutorialContainerViewModel(localisationRepositoryProvider.get(), nfcRepositoryProvider.get(), preferencesRepositoryProvider.get());
  }
}
