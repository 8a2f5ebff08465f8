/*
 * Builds ChargeViewModel instances from five providers: a session repository, an NFC repository,
 * an RCE object, an Android Context and a product localization repository. The providers are
 * stored once at construction. Each create call pulls one value from every provider and hands them
 * to the ViewModel constructor. Whether those values are shared or fresh is therefore up to the
 * providers, not this class.
 */
package fr.selberex.android.passeasy.presentation.fragments.charge.loader;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import viewmodel.AssistedFactory;

import eu.zensarel.rceandroidlibrary.RCE;

import fr.selberex.android.passeasy.domain.repositories.SessionRepository;
import fr.selberex.android.repository.nfc.NFCRepositoryInterface;
import fr.selberex.android.repository.productlocalization.ProductLocalizationRepositoryInterface;

import provider.Provider;

public final class ChargeViewModel_AssistedFactory implements AssistedFactory<ChargeViewModel> {
  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<NFCRepositoryInterface> nfcRepositoryProvider;

  private final Provider<RCE> rceProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ProductLocalizationRepositoryInterface> productLocalizationRepositoryProvider;

  /**
   * Package-private, so code outside this package gets instances through
   * ChargeViewModel_AssistedFactory_Factory.newInstance.
   */
  ChargeViewModel_AssistedFactory(Provider<SessionRepository> sessionRepositoryProvider,
      Provider<NFCRepositoryInterface> nfcRepositoryProvider, Provider<RCE> rceProvider,
      Provider<Context> contextProvider,
      Provider<ProductLocalizationRepositoryInterface> productLocalizationRepositoryProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.nfcRepositoryProvider = nfcRepositoryProvider;
    this.rceProvider = rceProvider;
    this.contextProvider = contextProvider;
    this.productLocalizationRepositoryProvider = productLocalizationRepositoryProvider;
  }

  @Override
  public ChargeViewModel create(
      @SuppressWarnings("unused") SavedStateHandle extras) {
    // The SavedStateHandle is ignored, so no saved state reaches the ViewModel. The provider
    // values are fetched left to right, in constructor order.
    return new ChargeViewModel(sessionRepositoryProvider.get(), nfcRepositoryProvider.get(), rceProvider.get(), contextProvider.get(), productLocalizationRepositoryProvider.get());
  }
}
