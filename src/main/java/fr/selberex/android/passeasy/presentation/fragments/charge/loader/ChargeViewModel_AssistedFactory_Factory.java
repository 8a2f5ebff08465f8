/*
 * Supplies ChargeViewModel_AssistedFactory objects from five providers: the session repository,
 * NFC repository, RCE, Android Context and product localization repository. The constructor stores
 * the providers, get hands them to the static newInstance, and newInstance passes them unchanged
 * to the assisted factory's constructor. No provider is called here, so nothing is resolved until
 * the assisted factory uses them.
 */
package fr.selberex.android.passeasy.presentation.fragments.charge.loader;

import android.content.Context;

import eu.zensarel.rceandroidlibrary.RCE;

import fr.selberex.android.passeasy.domain.repositories.SessionRepository;
import fr.selberex.android.repository.nfc.NFCRepositoryInterface;
import fr.selberex.android.repository.productlocalization.ProductLocalizationRepositoryInterface;

import provider.Provider;

import factory.Factory;

public final class ChargeViewModel_AssistedFactory_Factory implements Factory<ChargeViewModel_AssistedFactory> {
  private Provider<SessionRepository> sessionRepositoryProvider;

  private Provider<NFCRepositoryInterface> nfcRepositoryProvider;

  private Provider<RCE> rceProvider;

  /**
   * The Android Context provider is held like the others and read only in get.
   */
  private Provider<Context> contextProvider;

  private Provider<ProductLocalizationRepositoryInterface> productLocalizationRepositoryProvider;

  public ChargeViewModel_AssistedFactory_Factory(
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<NFCRepositoryInterface> nfcRepositoryProvider, Provider<RCE> rceProvider,
      Provider<Context> contextProvider,
      Provider<ProductLocalizationRepositoryInterface> productLocalizationRepositoryProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.nfcRepositoryProvider = nfcRepositoryProvider;
    this.rceProvider = rceProvider;
    this.contextProvider = contextProvider;
    this.productLocalizationRepositoryProvider = productLocalizationRepositoryProvider;
  }

  /**
   * Each call builds a new assisted factory around the same five stored providers, so two calls
   * give distinct objects that share one set of providers.
   */
  @Override
  public ChargeViewModel_AssistedFactory get() {
    return newInstance(sessionRepositoryProvider, nfcRepositoryProvider, rceProvider, contextProvider, productLocalizationRepositoryProvider);
  }

  /**
   * Static, so callers holding the providers can build an assisted factory without first making
   * this factory. The argument order must match the constructor it calls.
   */
  public static ChargeViewModel_AssistedFactory newInstance(
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<NFCRepositoryInterface> nfcRepositoryProvider, Provider<RCE> rceProvider,
      Provider<Context> contextProvider,
      Provider<ProductLocalizationRepositoryInterface> productLocalizationRepositoryProvider) {
    return new ChargeViewModel_AssistedFactory(sessionRepositoryProvider, nfcRepositoryProvider, rceProvider, contextProvider, productLocalizationRepositoryProvider);
  }
}
