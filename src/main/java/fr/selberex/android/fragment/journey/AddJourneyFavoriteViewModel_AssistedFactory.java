/*
 * Builds AddJourneyFavoriteViewModel instances from a FavoriteRepositoryInterface provider set
 * once in the package-private constructor, and each a() call takes a fresh get() result.
 */
package fr.selberex.android.fragment.journey;

import androidx.lifecycle.SavedStateHandle;

import b2.b_2;

import fr.selberex.android.repository.favorite.FavoriteRepositoryInterface;

import hb.a_2;

public final class AddJourneyFavoriteViewModel_AssistedFactory implements b_2<AddJourneyFavoriteViewModel> {
  private final a_2<FavoriteRepositoryInterface> favoriteRepositoryProvider;

  AddJourneyFavoriteViewModel_AssistedFactory(
      a_2<FavoriteRepositoryInterface> favoriteRepositoryProvider) {
    this.favoriteRepositoryProvider = favoriteRepositoryProvider;
  }

  @Override
  public AddJourneyFavoriteViewModel a(SavedStateHandle handle) {
    // The SavedStateHandle passed to a() is not used, so only the provider's value reaches the
    // view model.
    return new AddJourneyFavoriteViewModel(favoriteRepositoryProvider.get());
  }
}
