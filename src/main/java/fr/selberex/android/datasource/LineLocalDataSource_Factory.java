/*
 * Builds LineLocalDataSource objects for injection: the provider given at construction is asked
 * for a Context each time get() runs.
 */
package fr.selberex.android.datasource;

import android.content.Context;

import inject.Provider;

import dagger.Factory;

public final class LineLocalDataSource_Factory implements Factory<LineLocalDataSource> {
  private final Provider<Context> contextProvider;

  public LineLocalDataSource_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LineLocalDataSource get() {
    return newInstance(contextProvider.get());
  }

  /**
   * Static path lets code with a Context at hand build the data source without going through a
   * provider.
   */
  public static LineLocalDataSource newInstance(Context context) {
    return new LineLocalDataSource(context);
  }
}
