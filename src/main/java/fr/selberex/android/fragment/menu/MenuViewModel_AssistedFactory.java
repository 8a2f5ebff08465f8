/*
 * Builds MenuViewModel instances from three stored providers. The constructor only keeps the
 * providers. Each create call asks every provider for a value and passes the three results, in
 * field order, to the view model's constructor.
 */
package fr.selberex.android.fragment.menu;

import androidx.lifecycle.SavedStateHandle;

import assisted.ViewModelAssistedFactory;

import fr.selberex.android.repository.hce.HceRepositoryInterface;
import fr.selberex.android.repository.productlocalization.ProductLocalizationRepositoryInterface;
import fr.selberex.android.repository.remoteConfig.RemoteConfigRepositoryInterface;

import inject.Provider;

public final class MenuViewModel_AssistedFactory implements ViewModelAssistedFactory<MenuViewModel> {
  private final Provider<HceRepositoryInterface> hceRepositoryProvider;

  private final Provider<ProductLocalizationRepositoryInterface> productLocalizationRepositoryProvider;

  private final Provider<RemoteConfigRepositoryInterface> remoteConfigRepositoryProvider;

  /**
   * Package-private, so only code in this package, such as the factory's newInstance, can
   * construct it.
   */
  MenuViewModel_AssistedFactory(Provider<HceRepositoryInterface> hceRepositoryProvider,
      Provider<ProductLocalizationRepositoryInterface> productLocalizationRepositoryProvider,
      Provider<RemoteConfigRepositoryInterface> remoteConfigRepositoryProvider) {
    this.hceRepositoryProvider = hceRepositoryProvider;
    this.productLocalizationRepositoryProvider = productLocalizationRepositoryProvider;
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
  }

  @Override
  public MenuViewModel create(SavedStateHandle savedStateHandle) {
    // Providers are resolved here on each call rather than in the constructor, so a repository is
    // requested only when a view model is created. Arguments are evaluated left to right, with the
    // hce provider first.
    return new MenuViewModel(hceRepositoryProvider.get(), productLocalizationRepositoryProvider.get(), remoteConfigRepositoryProvider.get());
  }
}
