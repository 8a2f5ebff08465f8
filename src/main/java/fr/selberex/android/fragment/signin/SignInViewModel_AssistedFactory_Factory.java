/*
 * Creates SignInViewModel_AssistedFactory objects from three repository providers: web view,
 * KeyCloack and Hce. The constructor stores them, and get() passes them in constructor order to
 * the static newInstance, which builds the target with them. Each get() therefore returns a fresh
 * object sharing the same three providers, none of which is called here.
 */
package fr.selberex.android.fragment.signin;

import fr.selberex.android.repository.codechallenge.KeyCloackRepositoryInterface;
import fr.selberex.android.repository.hce.HceRepositoryInterface;
import fr.selberex.android.repository.webview.WebViewRepositoryInterface;

import hb.Provider;

import ia.Factory;

public final class SignInViewModel_AssistedFactory_Factory implements Factory<SignInViewModel_AssistedFactory> {
  /**
   * Set by the constructor; get() passes them on unresolved.
   */
  private Provider<WebViewRepositoryInterface> webViewRepositoryProvider;

  private Provider<KeyCloackRepositoryInterface> keyCloackRepositoryProvider;

  private Provider<HceRepositoryInterface> hceRepositoryProvider;

  /**
   * Arguments are stored without null checks, so a null provider is forwarded as is by every later
   * get().
   */
  public SignInViewModel_AssistedFactory_Factory(
      Provider<WebViewRepositoryInterface> webViewRepositoryProvider,
      Provider<KeyCloackRepositoryInterface> keyCloackRepositoryProvider,
      Provider<HceRepositoryInterface> hceRepositoryProvider) {
    this.webViewRepositoryProvider = webViewRepositoryProvider;
    this.keyCloackRepositoryProvider = keyCloackRepositoryProvider;
    this.hceRepositoryProvider = hceRepositoryProvider;
  }

  @Override
  public SignInViewModel_AssistedFactory get() {
    return newInstance(webViewRepositoryProvider, keyCloackRepositoryProvider, hceRepositoryProvider);
  }

  public static SignInViewModel_AssistedFactory newInstance(
      Provider<WebViewRepositoryInterface> webViewRepositoryProvider,
      Provider<KeyCloackRepositoryInterface> keyCloackRepositoryProvider,
      Provider<HceRepositoryInterface> hceRepositoryProvider) {
    // The three parameters have distinct generic types, so passing them in the wrong order is a
    // compile error rather than a silent mix-up.
    return new SignInViewModel_AssistedFactory(webViewRepositoryProvider, keyCloackRepositoryProvider, hceRepositoryProvider);
  }
}
