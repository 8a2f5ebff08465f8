/*
 * Supplies ParkingNetworkDataSource objects for injection: each get() obtains a Context from the
 * provider and hands it to the static factory method.
 */
package fr.selberex.android.datasource;

import android.content.Context;

import inject.Provider;

import dagger.Factory;

public final class ParkingNetworkDataSource_Factory implements Factory<ParkingNetworkDataSource> {
  private Provider<Context> contextProvider;

  public ParkingNetworkDataSource_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ParkingNetworkDataSource get() {
    // The provider is consulted on every call, so the Context used is whatever it returns at that
    // moment.
    return newInstance(contextProvider.get());
  }

  public static ParkingNetworkDataSource newInstance(Context context) {
    return new ParkingNetworkDataSource(context);
  }
}
