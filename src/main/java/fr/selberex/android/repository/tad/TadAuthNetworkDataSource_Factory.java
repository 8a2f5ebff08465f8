/*
 * Dagger factory that builds a TadAuthNetworkDataSource with no dependencies, a new object on each
 * get() call.
 */
package fr.selberex.android.repository.tad;

import dagger.internal.Factory;

public final class TadAuthNetworkDataSource_Factory implements Factory<TadAuthNetworkDataSource> {
  @Override
  public TadAuthNetworkDataSource get() {
    return newInstance();
  }

  public static TadAuthNetworkDataSource newInstance() {
    return new TadAuthNetworkDataSource();
  }
}
