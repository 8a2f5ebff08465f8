/*
 * Each get call returns a new UnavailableEntranceDataSource; its constructor takes no arguments,
 * so newInstance needs no provider or parameters.
 */
package fr.selberex.android.datasource;

import dagger.Factory;

public final class UnavailableEntranceDataSource_Factory implements Factory<UnavailableEntranceDataSource> {
  @Override
  public UnavailableEntranceDataSource get() {
    return newInstance();
  }

  public static UnavailableEntranceDataSource newInstance() {
    return new UnavailableEntranceDataSource();
  }
}
