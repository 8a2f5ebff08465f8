/*
 * Supplies LineEntranceLocalDataSource objects to the injection graph: get() asks the provider for
 * a Context and hands it to newInstance, which builds the object.
 */
package fr.selberex.android.datasource;

import android.content.Context;

import inject.Provider;

import dagger.Factory;

public final class LineEntranceLocalDataSource_Factory implements Factory<LineEntranceLocalDataSource> {
  private Provider<Context> contextProvider;

  public LineEntranceLocalDataSource_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LineEntranceLocalDataSource get() {
    return newInstance(contextProvider.get());
  }

  /**
   * Always constructs a new object; nothing is cached between calls, whether through get() or
   * directly.
   */
  public static LineEntranceLocalDataSource newInstance(Context context) {
    return new LineEntranceLocalDataSource(context);
  }
}
