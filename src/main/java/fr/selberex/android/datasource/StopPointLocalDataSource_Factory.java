/*
 * Creates StopPointLocalDataSource objects for injection; the provider supplied at construction
 * yields a Context each time get() is called.
 */
package fr.selberex.android.datasource;

import android.content.Context;

import inject.Provider;

import dagger.Factory;

public final class StopPointLocalDataSource_Factory implements Factory<StopPointLocalDataSource> {
  private final Provider<Context> contextProvider;

  public StopPointLocalDataSource_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public StopPointLocalDataSource get() {
    return newInstance(contextProvider.get());
  }

  /**
   * Static helper that constructs with new, so every call, including each get(), returns a
   * separate object.
   */
  public static StopPointLocalDataSource newInstance(Context context) {
    return new StopPointLocalDataSource(context);
  }
}
