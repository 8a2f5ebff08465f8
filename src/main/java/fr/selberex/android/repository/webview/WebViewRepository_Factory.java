/*
 * Dagger factory that creates a WebViewRepository from two injected dependencies. get() asks each
 * provider for its value, the KeyCloackRepositoryInterface first and then the preferences
 * repository, and passes both to newInstance, which calls the constructor; every get() call yields
 * a new repository.
 */
package fr.selberex.android.repository.webview;

import fr.selberex.android.repository.codechallenge.KeyCloackRepositoryInterface;
import fr.selberex.android.repository.preferences.PreferencesRepositoryInterface;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class WebViewRepository_Factory implements Factory<WebViewRepository> {
  /**
   * Providers are kept rather than resolved values, so each dependency is fetched only when get()
   * runs.
   */
  private Provider<KeyCloackRepositoryInterface> keyCloackRepositoryProvider;

  private Provider<PreferencesRepositoryInterface> preferencesRepositoryProvider;

  public WebViewRepository_Factory(
      Provider<KeyCloackRepositoryInterface> keyCloackRepositoryProvider,
      Provider<PreferencesRepositoryInterface> preferencesRepositoryProvider) {
    this.keyCloackRepositoryProvider = keyCloackRepositoryProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  @Override
  public WebViewRepository get() {
    return newInstance(keyCloackRepositoryProvider.get(), preferencesRepositoryProvider.get());
  }

  /**
   * Argument order matches the WebViewRepository constructor.
   */
  public static WebViewRepository newInstance(
      KeyCloackRepositoryInterface keyCloackRepository,
      PreferencesRepositoryInterface preferencesRepository) {
    return new WebViewRepository(keyCloackRepository, preferencesRepository);
  }
}
