/*
 * Builds a FavoriteRepository around the FavoriteDataSourceInterface that the held a_2 returns at
 * get() time; newInstance takes an already-resolved data source and only calls the constructor.
 */
package fr.selberex.android.repository.favorite;

import hb.a_2;

import ia.b_2;

public final class FavoriteRepository_Factory implements b_2<FavoriteRepository> {
  private a_2<FavoriteDataSourceInterface> favoriteDataSourceProvider;

  public FavoriteRepository_Factory(a_2<FavoriteDataSourceInterface> favoriteDataSourceProvider) {
    this.favoriteDataSourceProvider = favoriteDataSourceProvider;
  }

  @Override
  public FavoriteRepository get() {
    return newInstance(favoriteDataSourceProvider.get());
  }

  public static FavoriteRepository newInstance(FavoriteDataSourceInterface favoriteDataSource) {
    return new FavoriteRepository(favoriteDataSource);
  }
}
