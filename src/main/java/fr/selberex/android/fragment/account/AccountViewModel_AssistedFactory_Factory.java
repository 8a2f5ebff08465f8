/*
 * Builds AccountViewModel_AssistedFactory objects from five a_2 handles for the key-cloak,
 * network, preferences, HCE and account repository interfaces. The constructor stores the handles,
 * and get() hands them to the static newInstance, which performs the construction. No method is
 * called on any handle here, so nothing is resolved when this factory is made.
 */
package fr.selberex.android.fragment.account;

import fr.selberex.android.repository.account.AccountRepositoryInterface;
import fr.selberex.android.repository.codechallenge.KeyCloackRepositoryInterface;
import fr.selberex.android.repository.hce.HceRepositoryInterface;
import fr.selberex.android.repository.network.NetworkRepositoryInterface;
import fr.selberex.android.repository.preferences.PreferencesRepositoryInterface;

import hb.a_2;

import ia.b_2;

public final class AccountViewModel_AssistedFactory_Factory implements b_2<AccountViewModel_AssistedFactory> {
  /**
   * Each handle is private and assigned only in the constructor, so after construction every get()
   * call sees the same five values.
   */
  private a_2<KeyCloackRepositoryInterface> keyCloackRepositoryProvider;

  private a_2<NetworkRepositoryInterface> networkRepositoryProvider;

  private a_2<PreferencesRepositoryInterface> preferencesRepositoryProvider;

  private a_2<HceRepositoryInterface> hceRepositoryProvider;

  private a_2<AccountRepositoryInterface> accountRepositoryProvider;

  public AccountViewModel_AssistedFactory_Factory(
      a_2<KeyCloackRepositoryInterface> keyCloackRepositoryProvider,
      a_2<NetworkRepositoryInterface> networkRepositoryProvider,
      a_2<PreferencesRepositoryInterface> preferencesRepositoryProvider,
      a_2<HceRepositoryInterface> hceRepositoryProvider,
      a_2<AccountRepositoryInterface> accountRepositoryProvider) {
    this.keyCloackRepositoryProvider = keyCloackRepositoryProvider;
    this.networkRepositoryProvider = networkRepositoryProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.hceRepositoryProvider = hceRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public AccountViewModel_AssistedFactory get() {
    // Each call builds a new object and nothing is cached, so two calls give distinct instances
    // that share the same handles.
    return newInstance(keyCloackRepositoryProvider, networkRepositoryProvider, preferencesRepositoryProvider, hceRepositoryProvider, accountRepositoryProvider);
  }

  public static AccountViewModel_AssistedFactory newInstance(
      a_2<KeyCloackRepositoryInterface> keyCloackRepositoryProvider,
      a_2<NetworkRepositoryInterface> networkRepositoryProvider,
      a_2<PreferencesRepositoryInterface> preferencesRepositoryProvider,
      a_2<HceRepositoryInterface> hceRepositoryProvider,
      a_2<AccountRepositoryInterface> accountRepositoryProvider) {
    // Arguments go in declaration order; each handle has its own type argument, so swapping two of
    // them would fail to compile.
    return new AccountViewModel_AssistedFactory(keyCloackRepositoryProvider, networkRepositoryProvider, preferencesRepositoryProvider, hceRepositoryProvider, accountRepositoryProvider);
  }
}
