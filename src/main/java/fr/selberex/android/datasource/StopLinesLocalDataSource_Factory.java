/*
 * Provides StopLinesLocalDataSource objects to dependency injection: get() fetches a Context from
 * the provider, then newInstance constructs the data source with it.
 */
package fr.selberex.android.datasource;

import android.content.Context;

import inject.Provider;

import dagger.Factory;

public final class StopLinesLocalDataSource_Factory implements Factory<StopLinesLocalDataSource> {
  private final Provider<Context> contextProvider;

  public StopLinesLocalDataSource_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public StopLinesLocalDataSource get() {
    // Neither the Context nor the built object is stored, so each get() repeats both steps and
    // returns a new object.
    return newInstance(contextProvider.get());
  }

  public static StopLinesLocalDataSource newInstance(Context context) {
    return new StopLinesLocalDataSource(context);
  }
}
