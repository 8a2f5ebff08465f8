/*
 * Produces a ResetPasswordViewModel_AssistedFactory from one stored a_2 wrapper for the web view
 * repository. get delegates to the static newInstance, which builds the factory from the wrapper
 * itself and never takes a repository out of it.
 */
package fr.selberex.android.fragment.resetPassword;

import fr.selberex.android.repository.webview.WebViewRepositoryInterface;

import hb.a_2;

import ia.b_2;

public final class ResetPasswordViewModel_AssistedFactory_Factory implements b_2<ResetPasswordViewModel_AssistedFactory> {
  private a_2<WebViewRepositoryInterface> webViewRepositoryProvider;

  public ResetPasswordViewModel_AssistedFactory_Factory(
      a_2<WebViewRepositoryInterface> webViewRepositoryProvider) {
    this.webViewRepositoryProvider = webViewRepositoryProvider;
  }

  @Override
  public ResetPasswordViewModel_AssistedFactory get() {
    // Each call builds a separate factory, and all of them receive the same stored wrapper.
    return newInstance(webViewRepositoryProvider);
  }

  public static ResetPasswordViewModel_AssistedFactory newInstance(
      a_2<WebViewRepositoryInterface> webViewRepositoryProvider) {
    return new ResetPasswordViewModel_AssistedFactory(webViewRepositoryProvider);
  }
}
