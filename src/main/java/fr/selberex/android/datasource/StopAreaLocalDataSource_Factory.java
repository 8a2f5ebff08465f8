/*
 * Builds StopAreaLocalDataSource objects for injection by taking a Context from the held provider
 * and passing it to newInstance on each get().
 */
package fr.selberex.android.datasource;

import android.content.Context;

import inject.Provider;

import dagger.Factory;

public final class StopAreaLocalDataSource_Factory implements Factory<StopAreaLocalDataSource> {
  private Provider<Context> contextProvider;

  public StopAreaLocalDataSource_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public StopAreaLocalDataSource get() {
    return newInstance(contextProvider.get());
  }

  /**
   * Always builds a fresh object with new; usable directly when a Context is already available.
   */
  public static StopAreaLocalDataSource newInstance(Context context) {
    return new StopAreaLocalDataSource(context);
  }
}
