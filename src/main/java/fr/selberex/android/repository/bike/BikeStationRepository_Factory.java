/*
 * Builds a BikeStationRepository around a BikeNetworkDataSourceInterface resolved from the held
 * a_2 on each get() call.
 */
package fr.selberex.android.repository.bike;

import hb.a_2;

import ia.b_2;

public final class BikeStationRepository_Factory implements b_2<BikeStationRepository> {
  private a_2<BikeNetworkDataSourceInterface> bikeNetworkDataSourceProvider;

  public BikeStationRepository_Factory(
      a_2<BikeNetworkDataSourceInterface> bikeNetworkDataSourceProvider) {
    this.bikeNetworkDataSourceProvider = bikeNetworkDataSourceProvider;
  }

  @Override
  public BikeStationRepository get() {
    // If the constructor was given null, this line throws NullPointerException; nothing checks the
    // field earlier.
    return newInstance(bikeNetworkDataSourceProvider.get());
  }

  public static BikeStationRepository newInstance(
      BikeNetworkDataSourceInterface bikeNetworkDataSource) {
    return new BikeStationRepository(bikeNetworkDataSource);
  }
}
