/*
 * Keeps three providers, for the hce, product localization and remote config repositories. On each
 * get it builds a new MenuViewModel_AssistedFactory from them through the static newInstance,
 * without resolving any of them.
 */
package fr.selberex.android.fragment.menu;

import fr.selberex.android.repository.hce.HceRepositoryInterface;
import fr.selberex.android.repository.productlocalization.ProductLocalizationRepositoryInterface;
import fr.selberex.android.repository.remoteConfig.RemoteConfigRepositoryInterface;

import inject.Provider;

import internal.Factory;

/**
 * Supplies MenuViewModel_AssistedFactory to the dependency graph. The constructor sets the
 * provider fields, and get passes them on.
 */
public final class MenuViewModel_AssistedFactory_Factory implements Factory<MenuViewModel_AssistedFactory> {
  private Provider<HceRepositoryInterface> hceRepositoryProvider;

  private Provider<ProductLocalizationRepositoryInterface> productLocalizationRepositoryProvider;

  private Provider<RemoteConfigRepositoryInterface> remoteConfigRepositoryProvider;

  public MenuViewModel_AssistedFactory_Factory(
      Provider<HceRepositoryInterface> hceRepositoryProvider,
      Provider<ProductLocalizationRepositoryInterface> productLocalizationRepositoryProvider,
      Provider<RemoteConfigRepositoryInterface> remoteConfigRepositoryProvider) {
    // Fields are set only here and are never changed afterwards within this class.
    this.hceRepositoryProvider = hceRepositoryProvider;
    this.productLocalizationRepositoryProvider = productLocalizationRepositoryProvider;
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
  }

  /**
   * A fresh assisted factory is returned per call, and the three providers are shared across all
   * of them.
   */
  @Override
  public MenuViewModel_AssistedFactory get() {
    return newInstance(hceRepositoryProvider, productLocalizationRepositoryProvider, remoteConfigRepositoryProvider);
  }

  /**
   * The three parameters have distinct Provider types, so the compiler rejects any reordering at
   * call sites; null providers pass through unchecked.
   */
  public static MenuViewModel_AssistedFactory newInstance(
      Provider<HceRepositoryInterface> hceRepositoryProvider,
      Provider<ProductLocalizationRepositoryInterface> productLocalizationRepositoryProvider,
      Provider<RemoteConfigRepositoryInterface> remoteConfigRepositoryProvider) {
    return new MenuViewModel_AssistedFactory(hceRepositoryProvider, productLocalizationRepositoryProvider, remoteConfigRepositoryProvider);
  }
}
