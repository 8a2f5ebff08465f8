/*
 * Returns a new SignUpViewModel_AssistedFactory on each get, wrapping the stored web view
 * repository provider without opening it.
 */
package fr.selberex.android.fragment.signup;

import fr.selberex.android.repository.webview.WebViewRepositoryInterface;

import hb.Provider;

import ia.Factory;

public final class SignUpViewModel_AssistedFactory_Factory implements Factory<SignUpViewModel_AssistedFactory> {
  private Provider<WebViewRepositoryInterface> webViewRepositoryProvider;

  @Override
  public SignUpViewModel_AssistedFactory get() {
    return newInstance(webViewRepositoryProvider);
  }

  public static SignUpViewModel_AssistedFactory newInstance(
      Provider<WebViewRepositoryInterface> webViewRepositoryProvider) {
    // Static, so a caller can build the factory straight from a provider without going through
    // get.
    return new SignUpViewModel_AssistedFactory(webViewRepositoryProvider);
  }
}
