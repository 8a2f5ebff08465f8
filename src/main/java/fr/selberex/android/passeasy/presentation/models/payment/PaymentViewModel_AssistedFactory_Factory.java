/*
 * Supplies PaymentViewModel_AssistedFactory objects from providers of the session, RCE and
 * PassEasy repositories. The constructor stores them, get forwards them to the static newInstance,
 * and newInstance passes them to the assisted factory without calling them, so resolving each
 * dependency is left to that object.
 */
package fr.selberex.android.passeasy.presentation.models.payment;

import fr.selberex.android.passeasy.domain.repositories.SessionRepository;
import fr.selberex.android.repository.passeasy.PassEasyRepositoryInterface;
import fr.selberex.android.repository.rce.RceRepositoryInterface;

import provider.Provider;

import factory.Factory;

public final class PaymentViewModel_AssistedFactory_Factory implements Factory<PaymentViewModel_AssistedFactory> {
  private Provider<SessionRepository> sessionRepositoryProvider;

  private Provider<RceRepositoryInterface> rceRepositoryProvider;

  private Provider<PassEasyRepositoryInterface> passEasyRepositoryProvider;

  /**
   * Providers are kept as given: a null argument is stored and later passed on by get as is.
   */
  public PaymentViewModel_AssistedFactory_Factory(
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<RceRepositoryInterface> rceRepositoryProvider,
      Provider<PassEasyRepositoryInterface> passEasyRepositoryProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.rceRepositoryProvider = rceRepositoryProvider;
    this.passEasyRepositoryProvider = passEasyRepositoryProvider;
  }

  @Override
  public PaymentViewModel_AssistedFactory get() {
    return newInstance(sessionRepositoryProvider, rceRepositoryProvider, passEasyRepositoryProvider);
  }

  /**
   * Callable on its own, and each call makes a new assisted factory.
   */
  public static PaymentViewModel_AssistedFactory newInstance(
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<RceRepositoryInterface> rceRepositoryProvider,
      Provider<PassEasyRepositoryInterface> passEasyRepositoryProvider) {
    return new PaymentViewModel_AssistedFactory(sessionRepositoryProvider, rceRepositoryProvider, passEasyRepositoryProvider);
  }
}
