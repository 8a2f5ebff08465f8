/*
 * Assembles an AlertRepository from a Context and a FavoriteDataSourceInterface, each taken from
 * its own a_2 when get() runs. get() resolves both and passes them to the static newInstance,
 * which only calls the constructor.
 */
package fr.selberex.android.repository.alert;

import android.content.Context;

import fr.selberex.android.repository.favorite.FavoriteDataSourceInterface;

import hb.a_2;

import ia.b_2;

public final class AlertRepository_Factory implements b_2<AlertRepository> {
  private a_2<Context> contextProvider;

  private a_2<FavoriteDataSourceInterface> favoriteDataSourceProvider;

  public AlertRepository_Factory(a_2<Context> contextProvider,
      a_2<FavoriteDataSourceInterface> favoriteDataSourceProvider) {
    this.contextProvider = contextProvider;
    this.favoriteDataSourceProvider = favoriteDataSourceProvider;
  }

  @Override
  public AlertRepository get() {
    // Java evaluates arguments left to right, so the Context is obtained before the favorite data
    // source.
    return newInstance(contextProvider.get(), favoriteDataSourceProvider.get());
  }

  public static AlertRepository newInstance(Context context,
      FavoriteDataSourceInterface favoriteDataSource) {
    return new AlertRepository(context, favoriteDataSource);
  }
}
