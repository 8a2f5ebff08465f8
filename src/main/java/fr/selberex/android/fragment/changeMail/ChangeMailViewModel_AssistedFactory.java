/*
 * Builds ChangeMailViewModel objects from a stored repository provider, asking that provider for a
 * WebViewRepositoryInterface each time one is built.
 */
package fr.selberex.android.fragment.changeMail;

import androidx.lifecycle.SavedStateHandle;

import b2.b_2;

import fr.selberex.android.repository.webview.WebViewRepositoryInterface;

import hb.a_2;

public final class ChangeMailViewModel_AssistedFactory implements b_2<ChangeMailViewModel> {
  private final a_2<WebViewRepositoryInterface> repositoryProvider;

  ChangeMailViewModel_AssistedFactory(a_2<WebViewRepositoryInterface> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * The handle argument is never read, so the view model depends only on the repository.
   */
  @Override
  public ChangeMailViewModel a(SavedStateHandle handle) {
    return new ChangeMailViewModel(repositoryProvider.get());
  }
}
