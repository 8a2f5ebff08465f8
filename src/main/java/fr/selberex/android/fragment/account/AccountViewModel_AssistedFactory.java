/*
 * Builds AccountViewModel instances from five held repository providers. The constructor only
 * stores the providers, so nothing is fetched when the factory is made. When a runs, each
 * provider's get() is called once, and the five results go to the AccountViewModel constructor in
 * the order keyCloack, network, preferences, hce, account.
 */
package fr.selberex.android.fragment.account;

import androidx.lifecycle.f0_2;

import b2.b_2;

import fr.selberex.android.repository.account.AccountRepositoryInterface;
import fr.selberex.android.repository.codechallenge.KeyCloackRepositoryInterface;
import fr.selberex.android.repository.hce.HceRepositoryInterface;
import fr.selberex.android.repository.network.NetworkRepositoryInterface;
import fr.selberex.android.repository.preferences.PreferencesRepositoryInterface;

import hb.a_2;

public final class AccountViewModel_AssistedFactory implements b_2<AccountViewModel> {
  private final a_2<KeyCloackRepositoryInterface> keyCloackRepository;

  private final a_2<NetworkRepositoryInterface> networkRepository;

  private final a_2<PreferencesRepositoryInterface> preferencesRepository;

  private final a_2<HceRepositoryInterface> hceRepository;

  private final a_2<AccountRepositoryInterface> accountRepository;

  /**
   * Package-private; AccountViewModel_AssistedFactory_Factory.newInstance calls it from the same
   * package.
   */
  AccountViewModel_AssistedFactory(a_2<KeyCloackRepositoryInterface> keyCloackRepository,
      a_2<NetworkRepositoryInterface> networkRepository,
      a_2<PreferencesRepositoryInterface> preferencesRepository,
      a_2<HceRepositoryInterface> hceRepository,
      a_2<AccountRepositoryInterface> accountRepository) {
    this.keyCloackRepository = keyCloackRepository;
    this.networkRepository = networkRepository;
    this.preferencesRepository = preferencesRepository;
    this.hceRepository = hceRepository;
    this.accountRepository = accountRepository;
  }

  /**
   * Nothing is cached here, so two calls to a run every get() twice and yield two separate
   * AccountViewModel objects. They share repositories only if the providers return the same ones.
   */
  @Override
  public AccountViewModel a(f0_2 handle) {
    return new AccountViewModel(keyCloackRepository.get(), networkRepository.get(), preferencesRepository.get(), hceRepository.get(), accountRepository.get());
  }
}
