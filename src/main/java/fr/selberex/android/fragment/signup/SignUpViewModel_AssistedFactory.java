/*
 * Creates a SignUpViewModel on demand from a single web view repository provider held in a final
 * field.
 */
package fr.selberex.android.fragment.signup;

import androidx.lifecycle.SavedStateHandle;

import b2.ViewModelAssistedFactory;

import fr.selberex.android.repository.webview.WebViewRepositoryInterface;

import hb.Provider;

public final class SignUpViewModel_AssistedFactory implements ViewModelAssistedFactory<SignUpViewModel> {
  private final Provider<WebViewRepositoryInterface> webViewRepositoryProvider;

  SignUpViewModel_AssistedFactory(Provider<WebViewRepositoryInterface> webViewRepositoryProvider) {
    this.webViewRepositoryProvider = webViewRepositoryProvider;
  }

  @Override
  public SignUpViewModel create(SavedStateHandle savedStateHandle) {
    // Calls the provider afresh on every create and drops the SavedStateHandle argument, so the
    // view model receives only the repository.
    return new SignUpViewModel(webViewRepositoryProvider.get());
  }
}
