/*
 * Creates DeleteFavoriteViewModel instances, pulling their FavoriteRepositoryInterface from the
 * held object only when a(...) runs.
 */
package fr.selberex.android.fragment.favorite;

import androidx.lifecycle.f0_2;

import b2.b_2;

import fr.selberex.android.repository.favorite.FavoriteRepositoryInterface;

import hb.a_2;

public final class DeleteFavoriteViewModel_AssistedFactory implements b_2<DeleteFavoriteViewModel> {
  private final a_2<FavoriteRepositoryInterface> favoriteRepositoryProvider;

  DeleteFavoriteViewModel_AssistedFactory(a_2<FavoriteRepositoryInterface> favoriteRepositoryProvider) {
    this.favoriteRepositoryProvider = favoriteRepositoryProvider;
  }

  @Override
  public DeleteFavoriteViewModel a(f0_2 handle) {
    // get() is called on each creation rather than once in the constructor, so each view model
    // receives what the held object returns at that moment.
    return new DeleteFavoriteViewModel(favoriteRepositoryProvider.get());
  }
}
