/*
 * Builds a ParkingRepository around a parking network data source held in an a_2. The constructor
 * stores only the holder. Each get() reads it and forwards the value through newParkingRepository
 * to the ParkingRepository constructor.
 */
package fr.selberex.android.repository.parking;

import fr.selberex.android.datasource.ParkingNetworkDataSourceInterface;

import hb.a_2;

import ia.b_2;

public final class ParkingRepository_Factory implements b_2<ParkingRepository> {
  private a_2<ParkingNetworkDataSourceInterface> parkingNetworkDataSource;

  public ParkingRepository_Factory(
      a_2<ParkingNetworkDataSourceInterface> parkingNetworkDataSource) {
    this.parkingNetworkDataSource = parkingNetworkDataSource;
  }

  @Override
  public ParkingRepository get() {
    // Every call creates a new ParkingRepository. A null holder fails here with a
    // NullPointerException, because it is not checked at construction.
    return newParkingRepository(
        parkingNetworkDataSource.get());
  }

  /**
   * Proxies {@link ParkingRepository#ParkingRepository(ParkingNetworkDataSourceInterface)}.
   */
  public static ParkingRepository newParkingRepository(
      ParkingNetworkDataSourceInterface parkingNetworkDataSource) {
    return new ParkingRepository(parkingNetworkDataSource);
  }
}
