/*
 * Supplies ReadViewModel_AssistedFactory objects that depend on nine providers: the session, NFC,
 * authorisation access, HCE, RCE, Context, preferences, network and read card script repositories.
 * Unlike the other factories here, instances are set up through the static create, which fills the
 * fields after calling the implicit no-argument constructor. get then forwards the stored
 * providers to the static newInstance, which passes them in the same order to the assisted
 * factory's constructor without calling any.
 */
package fr.selberex.android.passeasy.presentation.models.read;

import android.content.Context;

import fr.selberex.android.passeasy.domain.repositories.SessionRepository;
import fr.selberex.android.repository.authorisation_access.AuthorisationAccessRepositoryInterface;
import fr.selberex.android.repository.hce.HceRepositoryInterface;
import fr.selberex.android.repository.network.NetworkRepositoryInterface;
import fr.selberex.android.repository.nfc.NFCRepositoryInterface;
import fr.selberex.android.repository.preferences.PreferencesRepositoryInterface;
import fr.selberex.android.repository.rce.RceRepositoryInterface;
import fr.selberex.android.repository.rce.ReadCardScriptRepositoryInterface;

import provider.Provider;

import factory.Factory;

public final class ReadViewModel_AssistedFactory_Factory implements Factory<ReadViewModel_AssistedFactory> {
  /**
   * These fields are not final, because create assigns them from outside the constructor.
   */
  private Provider<SessionRepository> sessionRepositoryProvider;

  private Provider<NFCRepositoryInterface> nfcRepositoryProvider;

  private Provider<AuthorisationAccessRepositoryInterface> authorisationAccessRepositoryProvider;

  private Provider<HceRepositoryInterface> hceRepositoryProvider;

  private Provider<RceRepositoryInterface> rceRepositoryProvider;

  /**
   * The Context provider sits between the RCE and preferences providers in every parameter list
   * here.
   */
  private Provider<Context> contextProvider;

  private Provider<PreferencesRepositoryInterface> preferencesRepositoryProvider;

  private Provider<NetworkRepositoryInterface> networkRepositoryProvider;

  private Provider<ReadCardScriptRepositoryInterface> readCardScriptRepositoryProvider;

  /**
   * Builds a factory that keeps the nine providers, in the same order as newInstance, for use by get.
   */
  public static ReadViewModel_AssistedFactory_Factory create(
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<NFCRepositoryInterface> nfcRepositoryProvider,
      Provider<AuthorisationAccessRepositoryInterface> authorisationAccessRepositoryProvider,
      Provider<HceRepositoryInterface> hceRepositoryProvider,
      Provider<RceRepositoryInterface> rceRepositoryProvider, Provider<Context> contextProvider,
      Provider<PreferencesRepositoryInterface> preferencesRepositoryProvider,
      Provider<NetworkRepositoryInterface> networkRepositoryProvider,
      Provider<ReadCardScriptRepositoryInterface> readCardScriptRepositoryProvider) {
    // No constructor is declared, so this uses the default one, which leaves every provider field
    // null until the lines below set them.
    ReadViewModel_AssistedFactory_Factory factory = new ReadViewModel_AssistedFactory_Factory();
    factory.sessionRepositoryProvider = sessionRepositoryProvider;
    factory.nfcRepositoryProvider = nfcRepositoryProvider;
    factory.authorisationAccessRepositoryProvider = authorisationAccessRepositoryProvider;
    factory.hceRepositoryProvider = hceRepositoryProvider;
    factory.rceRepositoryProvider = rceRepositoryProvider;
    factory.contextProvider = contextProvider;
    factory.preferencesRepositoryProvider = preferencesRepositoryProvider;
    factory.networkRepositoryProvider = networkRepositoryProvider;
    factory.readCardScriptRepositoryProvider = readCardScriptRepositoryProvider;
    // Returned only after all nine fields are assigned, so get on this instance sees the full set.
    return factory;
  }

  /**
   * Reads the fields at call time, so an instance made with the bare constructor instead of create
   * would pass nine nulls.
   */
  @Override
  public ReadViewModel_AssistedFactory get() {
    return newInstance(sessionRepositoryProvider, nfcRepositoryProvider, authorisationAccessRepositoryProvider, hceRepositoryProvider, rceRepositoryProvider, contextProvider, preferencesRepositoryProvider, networkRepositoryProvider, readCardScriptRepositoryProvider);
  }

  /**
   * The nine parameters follow the same order as create and the fields, so the lists must change
   * together when a dependency is added or removed.
   */
  public static ReadViewModel_AssistedFactory newInstance(
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<NFCRepositoryInterface> nfcRepositoryProvider,
      Provider<AuthorisationAccessRepositoryInterface> authorisationAccessRepositoryProvider,
      Provider<HceRepositoryInterface> hceRepositoryProvider,
      Provider<RceRepositoryInterface> rceRepositoryProvider, Provider<Context> contextProvider,
      Provider<PreferencesRepositoryInterface> preferencesRepositoryProvider,
      Provider<NetworkRepositoryInterface> networkRepositoryProvider,
      Provider<ReadCardScriptRepositoryInterface> readCardScriptRepositoryProvider) {
    return new ReadViewModel_AssistedFactory(sessionRepositoryProvider, nfcRepositoryProvider, authorisationAccessRepositoryProvider, hceRepositoryProvider, rceRepositoryProvider, contextProvider, preferencesRepositoryProvider, networkRepositoryProvider, readCardScriptRepositoryProvider);
  }
}
