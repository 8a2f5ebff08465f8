/*
 * Supplies EntranceLocalDataSource objects for dependency injection: get() pulls a Context from
 * the provider on every call and passes it to newInstance.
 */
package fr.selberex.android.datasource;

import android.content.Context;

import inject.Provider;

import dagger.Factory;

public final class EntranceLocalDataSource_Factory implements Factory<EntranceLocalDataSource> {
  private final Provider<Context> contextProvider;

  public EntranceLocalDataSource_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public EntranceLocalDataSource get() {
    return newInstance(contextProvider.get());
  }

  /**
   * Uses new, so each call returns a distinct object; callers holding a Context can skip the
   * provider.
   */
  public static EntranceLocalDataSource newInstance(Context context) {
    return new EntranceLocalDataSource(context);
  }
}
