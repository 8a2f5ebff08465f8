/*
 * Creates PlaceNetworkDataSource objects, which take no dependencies; get() defers to the static
 * newPlaceNetworkDataSource, returning a new instance each call.
 */
package fr.selberex.android.repository.places;

import ia.b_2;

public final class PlaceNetworkDataSource_Factory implements b_2<PlaceNetworkDataSource> {
  @Override
  public PlaceNetworkDataSource get() {
    return newPlaceNetworkDataSource();
  }

  /**
   * Proxies {@link PlaceNetworkDataSource#PlaceNetworkDataSource()}.
   */
  public static PlaceNetworkDataSource newPlaceNetworkDataSource() {
    return new PlaceNetworkDataSource();
  }
}
