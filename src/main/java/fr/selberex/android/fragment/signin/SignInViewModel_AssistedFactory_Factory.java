/*
 * Builds SignInViewModel_AssistedFactory objects from the three provider fields. get delegates to
 * the static newInstance, which only calls the package-private constructor, so each get returns a
 * separate factory that shares the same providers.
 */
package fr.selberex.android.fragment.signin;

import fr.selberex.android.repository.codechallenge.KeyCloackRepositoryInterface;
import fr.selberex.android.repository.hce.HceRepositoryInterface;
import fr.selberex.android.repository.webview.WebViewRepositoryInterface;

import hb.Provider;

import ia.Factory;

public final class SignInViewModel_AssistedFactory_Factory implements Factory<SignInViewModel_AssistedFactory> {
  private Provider<WebViewRepositoryInterface> webViewRepositoryProvider;

  private Provider<KeyCloackRepositoryInterface> keyCloackRepositoryProvider;

  private Provider<HceRepositoryInterface> hceRepositoryProvider;

  @Override
  public SignInViewModel_AssistedFactory get() {
    // Arguments follow the constructor's order of web view, KeyCloack, then HCE; the providers
    // themselves are not invoked here.
    return newInstance(webViewRepositoryProvider, keyCloackRepositoryProvider, hceRepositoryProvider);
  }

  public static SignInViewModel_AssistedFactory newInstance(
      Provider<WebViewRepositoryInterface> webViewRepositoryProvider,
      Provider<KeyCloackRepositoryInterface> keyCloackRepositoryProvider,
      Provider<HceRepositoryInterface> hceRepositoryProvider) {
    return new SignInViewModel_AssistedFactory(webViewRepositoryProvider, keyCloackRepositoryProvider, hceRepositoryProvider);
  }
}
