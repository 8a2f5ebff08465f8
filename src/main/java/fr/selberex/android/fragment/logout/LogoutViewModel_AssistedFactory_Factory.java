/*
 * Builds a LogoutViewModel_AssistedFactory from six providers for the keycloack, network,
 * preferences, hce, account and resources repositories. The constructor keeps the providers in
 * fields, get() reads those fields and calls the static newInstance, and newInstance hands them to
 * the assisted factory's constructor in the declared order. None of the providers is asked for a
 * value in this class, so building the factory here does no repository work.
 */
package fr.selberex.android.fragment.logout;

import factories.Factory;

import fr.selberex.android.repository.account.AccountRepositoryInterface;
import fr.selberex.android.repository.codechallenge.KeyCloackRepositoryInterface;
import fr.selberex.android.repository.hce.HceRepositoryInterface;
import fr.selberex.android.repository.network.NetworkRepositoryInterface;
import fr.selberex.android.repository.preferences.PreferencesRepositoryInterface;
import fr.selberex.android.repository.resources.ResourcesRepositoryInterface;

import inject.Provider;

/**
 * Every call to get() constructs a new assisted factory, and all the factories it returns share
 * the six stored providers.
 */
public final class LogoutViewModel_AssistedFactory_Factory implements Factory<LogoutViewModel_AssistedFactory> {
  /**
   * Each field is written once, in the constructor, and afterwards is only read by get().
   */
  private Provider<KeyCloackRepositoryInterface> keyCloackRepository;

  private Provider<NetworkRepositoryInterface> networkRepository;

  private Provider<PreferencesRepositoryInterface> preferencesRepository;

  private Provider<HceRepositoryInterface> hceRepository;

  private Provider<AccountRepositoryInterface> accountRepository;

  private Provider<ResourcesRepositoryInterface> resourcesRepository;

  public LogoutViewModel_AssistedFactory_Factory(
      Provider<KeyCloackRepositoryInterface> keyCloackRepository,
      Provider<NetworkRepositoryInterface> networkRepository,
      Provider<PreferencesRepositoryInterface> preferencesRepository,
      Provider<HceRepositoryInterface> hceRepository,
      Provider<AccountRepositoryInterface> accountRepository,
      Provider<ResourcesRepositoryInterface> resourcesRepository) {
    // There are no null checks, so a null provider is stored and later passed through get() and
    // newInstance as it is.
    this.keyCloackRepository = keyCloackRepository;
    this.networkRepository = networkRepository;
    this.preferencesRepository = preferencesRepository;
    this.hceRepository = hceRepository;
    this.accountRepository = accountRepository;
    this.resourcesRepository = resourcesRepository;
  }

  /**
   * Forwards the provider fields that the constructor set.
   */
  @Override
  public LogoutViewModel_AssistedFactory get() {
    return newInstance(keyCloackRepository, networkRepository, preferencesRepository, hceRepository, accountRepository, resourcesRepository);
  }

  /**
   * A change to the assisted factory's constructor parameters must be mirrored here and in get().
   * Because the six Provider types all differ, a reordering is caught at compile time.
   */
  public static LogoutViewModel_AssistedFactory newInstance(
      Provider<KeyCloackRepositoryInterface> keyCloackRepository,
      Provider<NetworkRepositoryInterface> networkRepository,
      Provider<PreferencesRepositoryInterface> preferencesRepository,
      Provider<HceRepositoryInterface> hceRepository,
      Provider<AccountRepositoryInterface> accountRepository,
      Provider<ResourcesRepositoryInterface> resourcesRepository) {
    return new LogoutViewModel_AssistedFactory(keyCloackRepository, networkRepository, preferencesRepository, hceRepository, accountRepository, resourcesRepository);
  }
}
