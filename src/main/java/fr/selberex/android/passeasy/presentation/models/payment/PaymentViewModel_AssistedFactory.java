/*
 * Builds PaymentViewModel instances from stored providers for a session repository, an RCE
 * repository and a PassEasy repository. Each create call pulls one value from each provider and
 * passes them, in that order, to the ViewModel constructor.
 */
package fr.selberex.android.passeasy.presentation.models.payment;

import androidx.lifecycle.SavedStateHandle;

import viewmodel.AssistedFactory;

import fr.selberex.android.passeasy.domain.repositories.SessionRepository;
import fr.selberex.android.repository.passeasy.PassEasyRepositoryInterface;
import fr.selberex.android.repository.rce.RceRepositoryInterface;

import provider.Provider;

public final class PaymentViewModel_AssistedFactory implements AssistedFactory<PaymentViewModel> {
  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<RceRepositoryInterface> rceRepositoryProvider;

  private final Provider<PassEasyRepositoryInterface> passEasyRepositoryProvider;

  /**
   * Package-private constructor, so code outside this package obtains instances via
   * PaymentViewModel_AssistedFactory_Factory.newInstance.
   */
  PaymentViewModel_AssistedFactory(Provider<SessionRepository> sessionRepositoryProvider,
      Provider<RceRepositoryInterface> rceRepositoryProvider,
      Provider<PassEasyRepositoryInterface> passEasyRepositoryProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.rceRepositoryProvider = rceRepositoryProvider;
    this.passEasyRepositoryProvider = passEasyRepositoryProvider;
  }

  /**
   * Any SavedStateHandle passed in is dropped, so the ViewModel starts without saved state.
   */
  @Override
  public PaymentViewModel create(@SuppressWarnings("unused") SavedStateHandle extras) {
    return new PaymentViewModel(sessionRepositoryProvider.get(), rceRepositoryProvider.get(), passEasyRepositoryProvider.get());
  }
}
