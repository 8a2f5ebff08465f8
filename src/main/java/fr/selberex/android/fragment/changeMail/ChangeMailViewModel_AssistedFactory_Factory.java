/*
 * Produces ChangeMailViewModel_AssistedFactory objects: the constructor keeps one
 * WebViewRepositoryInterface source, and get() passes that same object through newInstance, which
 * wraps it in a fresh factory.
 */
package fr.selberex.android.fragment.changeMail;

import fr.selberex.android.repository.webview.WebViewRepositoryInterface;

import hb.a_2;

import ia.b_2;

public final class ChangeMailViewModel_AssistedFactory_Factory implements b_2<ChangeMailViewModel_AssistedFactory> {
  /**
   * Assigned only in the constructor, so every factory returned by get() shares this one object.
   */
  private a_2<WebViewRepositoryInterface> repositoryProvider;

  public ChangeMailViewModel_AssistedFactory_Factory(
      a_2<WebViewRepositoryInterface> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ChangeMailViewModel_AssistedFactory get() {
    // Passes the repositoryProvider set by the constructor, unresolved.
    return newInstance(repositoryProvider);
  }

  /**
   * Needs no instance of this class; each call runs new, so repeated calls give distinct
   * factories.
   */
  public static ChangeMailViewModel_AssistedFactory newInstance(
      a_2<WebViewRepositoryInterface> repositoryProvider) {
    return new ChangeMailViewModel_AssistedFactory(repositoryProvider);
  }
}
