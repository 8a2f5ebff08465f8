/*
 * Builds an AddJourneyFavoriteViewModel_AssistedFactory around a single a_2 handle for
 * FavoriteRepositoryInterface, taken at construction. get() forwards that handle to newInstance,
 * which wraps it in a new object on every call.
 */
package fr.selberex.android.fragment.journey;

import fr.selberex.android.repository.favorite.FavoriteRepositoryInterface;

import hb.a_2;

import ia.b_2;

public final class AddJourneyFavoriteViewModel_AssistedFactory_Factory implements b_2<AddJourneyFavoriteViewModel_AssistedFactory> {
  private a_2<FavoriteRepositoryInterface> favoriteRepositoryProvider;

  public AddJourneyFavoriteViewModel_AssistedFactory_Factory(
      a_2<FavoriteRepositoryInterface> favoriteRepositoryProvider) {
    // Stored as given, null included, and get() later passes this same reference on.
    this.favoriteRepositoryProvider = favoriteRepositoryProvider;
  }

  @Override
  public AddJourneyFavoriteViewModel_AssistedFactory get() {
    return newInstance(favoriteRepositoryProvider);
  }

  public static AddJourneyFavoriteViewModel_AssistedFactory newInstance(
      a_2<FavoriteRepositoryInterface> favoriteRepositoryProvider) {
    return new AddJourneyFavoriteViewModel_AssistedFactory(favoriteRepositoryProvider);
  }
}
