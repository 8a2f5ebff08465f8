/*
 * Builds a PlacesRepository around a places network data source held in an a_2. The data-source
 * type is not imported, so it resolves from this package. Each get() reads the holder and calls
 * newPlacesRepository.
 */
package fr.selberex.android.repository.places;

import hb.a_2;

import ia.b_2;

public final class PlacesRepository_Factory implements b_2<PlacesRepository> {
  private a_2<PlacesNetworkDataSourceInterface> placesNetworkDataSource;

  public PlacesRepository_Factory(a_2<PlacesNetworkDataSourceInterface> placesNetworkDataSource) {
    this.placesNetworkDataSource = placesNetworkDataSource;
  }

  @Override
  public PlacesRepository get() {
    // The holder is read on every call, and each call yields a new PlacesRepository.
    return newPlacesRepository(
        placesNetworkDataSource.get());
  }

  /**
   * Proxies {@link PlacesRepository#PlacesRepository(PlacesNetworkDataSourceInterface)}.
   */
  public static PlacesRepository newPlacesRepository(
      PlacesNetworkDataSourceInterface placesNetworkDataSource) {
    return new PlacesRepository(placesNetworkDataSource);
  }
}
