/*
 * Creates a BikeNetworkDataSource with no inputs, and both get() and newInstance return a fresh
 * instance on each call.
 */
package fr.selberex.android.repository.bike;

import ia.b_2;

public final class BikeNetworkDataSource_Factory implements b_2<BikeNetworkDataSource> {
  @Override
  public BikeNetworkDataSource get() {
    return newInstance();
  }

  public static BikeNetworkDataSource newInstance() {
    return new BikeNetworkDataSource();
  }
}
