/*
 * Supplies DeleteFavoriteViewModel_AssistedFactory objects: the constructor stores a single
 * favorite-repository handle, and each get() call hands that same handle to a newly built factory
 * through newInstance.
 */
package fr.selberex.android.fragment.favorite;

import fr.selberex.android.repository.favorite.FavoriteRepositoryInterface;

import hb.a_2;

import ia.b_2;

public final class DeleteFavoriteViewModel_AssistedFactory_Factory implements b_2<DeleteFavoriteViewModel_AssistedFactory> {
  private final a_2<FavoriteRepositoryInterface> favoriteRepositoryProvider;

  public DeleteFavoriteViewModel_AssistedFactory_Factory(
      a_2<FavoriteRepositoryInterface> favoriteRepositoryProvider) {
    this.favoriteRepositoryProvider = favoriteRepositoryProvider;
  }

  @Override
  public DeleteFavoriteViewModel_AssistedFactory get() {
    // Nothing is cached, so every call returns a distinct factory, and all of them share the one
    // stored handle.
    return newInstance(favoriteRepositoryProvider);
  }

  public static DeleteFavoriteViewModel_AssistedFactory newInstance(
      a_2<FavoriteRepositoryInterface> favoriteRepositoryProvider) {
    return new DeleteFavoriteViewModel_AssistedFactory(favoriteRepositoryProvider);
  }
}
