/*
 * Creates SignInViewModel instances from three repository providers: web view, KeyCloack and HCE.
 * Each create call asks every provider for a repository at that moment, so the view model gets
 * whatever instances the providers return then.
 */
package fr.selberex.android.fragment.signin;

import androidx.lifecycle.SavedStateHandle;

import b2.ViewModelAssistedFactory;

import fr.selberex.android.repository.codechallenge.KeyCloackRepositoryInterface;
import fr.selberex.android.repository.hce.HceRepositoryInterface;
import fr.selberex.android.repository.webview.WebViewRepositoryInterface;

import hb.Provider;

public final class SignInViewModel_AssistedFactory implements ViewModelAssistedFactory<SignInViewModel> {
  /**
   * Fields are final and set once in the package-private constructor, so only code in this package
   * can build the factory.
   */
  private final Provider<WebViewRepositoryInterface> webViewRepositoryProvider;

  private final Provider<KeyCloackRepositoryInterface> keyCloackRepositoryProvider;

  private final Provider<HceRepositoryInterface> hceRepositoryProvider;

  SignInViewModel_AssistedFactory(Provider<WebViewRepositoryInterface> webViewRepositoryProvider,
      Provider<KeyCloackRepositoryInterface> keyCloackRepositoryProvider,
      Provider<HceRepositoryInterface> hceRepositoryProvider) {
    this.webViewRepositoryProvider = webViewRepositoryProvider;
    this.keyCloackRepositoryProvider = keyCloackRepositoryProvider;
    this.hceRepositoryProvider = hceRepositoryProvider;
  }

  @Override
  public SignInViewModel create(SavedStateHandle savedStateHandle) {
    // Constructor order is web view, KeyCloack, then HCE; the SavedStateHandle passed in is not
    // forwarded.
    return new SignInViewModel(webViewRepositoryProvider.get(), keyCloackRepositoryProvider.get(), hceRepositoryProvider.get());
  }
}
