/*
 * Supplies SynchroDataSource objects for dependency injection: get() asks the provider for a
 * Context and passes it to newInstance to construct one.
 */
package fr.selberex.android.datasource;

import android.content.Context;

import inject.Provider;

import dagger.Factory;

public final class SynchroDataSource_Factory implements Factory<SynchroDataSource> {
  private Provider<Context> contextProvider;

  public SynchroDataSource_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SynchroDataSource get() {
    // A new SynchroDataSource is built per call; nothing is shared between the objects this
    // returns.
    return newInstance(contextProvider.get());
  }

  public static SynchroDataSource newInstance(Context context) {
    return new SynchroDataSource(context);
  }
}
