/*
 * Creates POILocalDataSource objects for dependency injection; get() resolves a Context from the
 * provider and delegates construction to newInstance.
 */
package fr.selberex.android.datasource;

import android.content.Context;

import inject.Provider;

import dagger.Factory;

public final class POILocalDataSource_Factory implements Factory<POILocalDataSource> {
  private Provider<Context> contextProvider;

  public POILocalDataSource_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public POILocalDataSource get() {
    return newInstance(contextProvider.get());
  }

  /**
   * Constructs with new on every call, so each returned object is distinct.
   */
  public static POILocalDataSource newInstance(Context context) {
    return new POILocalDataSource(context);
  }
}
