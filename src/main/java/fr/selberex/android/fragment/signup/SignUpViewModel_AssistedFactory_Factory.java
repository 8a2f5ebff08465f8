/*
 * Creates SignUpViewModel_AssistedFactory objects from a single web view repository provider. The
 * constructor stores it, and get() forwards it through the static newInstance to the target
 * constructor.
 */
package fr.selberex.android.fragment.signup;

import fr.selberex.android.repository.webview.WebViewRepositoryInterface;

import hb.Provider;

import ia.Factory;

public final class SignUpViewModel_AssistedFactory_Factory implements Factory<SignUpViewModel_AssistedFactory> {
  /**
   * Assigned in the constructor and passed on by get().
   */
  private final Provider<WebViewRepositoryInterface> webViewRepositoryProvider;

  public SignUpViewModel_AssistedFactory_Factory(
      Provider<WebViewRepositoryInterface> webViewRepositoryProvider) {
    this.webViewRepositoryProvider = webViewRepositoryProvider;
  }

  @Override
  public SignUpViewModel_AssistedFactory get() {
    // A new object is built on every call, each holding the same provider reference. The provider
    // itself is not invoked here.
    return newInstance(webViewRepositoryProvider);
  }

  public static SignUpViewModel_AssistedFactory newInstance(
      Provider<WebViewRepositoryInterface> webViewRepositoryProvider) {
    return new SignUpViewModel_AssistedFactory(webViewRepositoryProvider);
  }
}
