/*
 * Builds ResetPasswordViewModel instances on demand: the constructor stores a web view repository
 * provider, and each call to a fetches a repository from it.
 */
package fr.selberex.android.fragment.resetPassword;

import androidx.lifecycle.SavedStateHandle;

import b2.b_2;

import fr.selberex.android.repository.webview.WebViewRepositoryInterface;

import hb.a_2;

public final class ResetPasswordViewModel_AssistedFactory implements b_2<ResetPasswordViewModel> {
  private final a_2<WebViewRepositoryInterface> webViewRepositoryProvider;

  ResetPasswordViewModel_AssistedFactory(
      a_2<WebViewRepositoryInterface> webViewRepositoryProvider) {
    this.webViewRepositoryProvider = webViewRepositoryProvider;
  }

  @Override
  public ResetPasswordViewModel a(SavedStateHandle handle) {
    // get() runs on the provider at every creation, so each view model receives whatever the
    // provider returns at that moment.
    return new ResetPasswordViewModel(webViewRepositoryProvider.get());
  }
}
