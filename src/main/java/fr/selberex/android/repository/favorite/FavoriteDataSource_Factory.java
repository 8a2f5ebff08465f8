/*
 * Creates a FavoriteDataSource from the Context returned by the held a_2; each get() call reads
 * that Context again and constructs a new data source, with no caching.
 */
package fr.selberex.android.repository.favorite;

import android.content.Context;

import hb.a_2;

import ia.b_2;

public final class FavoriteDataSource_Factory implements b_2<FavoriteDataSource> {
  private a_2<Context> contextProvider;

  public FavoriteDataSource_Factory(a_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FavoriteDataSource get() {
    return newInstance(contextProvider.get());
  }

  public static FavoriteDataSource newInstance(Context context) {
    return new FavoriteDataSource(context);
  }
}
