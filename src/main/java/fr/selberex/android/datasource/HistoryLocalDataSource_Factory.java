/*
 * Creates HistoryLocalDataSource objects for injection by taking a Context from the stored
 * provider and passing it to the static constructor helper.
 */
package fr.selberex.android.datasource;

import android.content.Context;

import inject.Provider;

import dagger.Factory;

public final class HistoryLocalDataSource_Factory implements Factory<HistoryLocalDataSource> {
  private Provider<Context> contextProvider;

  public HistoryLocalDataSource_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public HistoryLocalDataSource get() {
    // The Context is fetched at call time, not at construction, so every get() asks the provider
    // again.
    return newInstance(contextProvider.get());
  }

  public static HistoryLocalDataSource newInstance(Context context) {
    return new HistoryLocalDataSource(context);
  }
}
