/*
 * Builds a new HomeViewModel_AssistedFactory around the one HceRepositoryInterface holder given to
 * the constructor, with get() delegating to the static newInstance.
 */
package fr.selberex.android.activity.home;

import fr.selberex.android.repository.hce.HceRepositoryInterface;

import hb.a_2;

import ia.b_2;

public final class HomeViewModel_AssistedFactory_Factory implements b_2<HomeViewModel_AssistedFactory> {
  /**
   * Set by the constructor; get() passes it on unresolved.
   */
  private a_2<HceRepositoryInterface> hceRepositoryProvider;

  public HomeViewModel_AssistedFactory_Factory(a_2<HceRepositoryInterface> hceRepositoryProvider) {
    this.hceRepositoryProvider = hceRepositoryProvider;
  }

  @Override
  public HomeViewModel_AssistedFactory get() {
    // There is no caching, so every get() call constructs a separate instance, and all of them
    // share the same stored holder.
    return newInstance(hceRepositoryProvider);
  }

  public static HomeViewModel_AssistedFactory newInstance(
      a_2<HceRepositoryInterface> hceRepositoryProvider) {
    return new HomeViewModel_AssistedFactory(hceRepositoryProvider);
  }
}
