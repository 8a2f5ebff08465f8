/*
 * Creates InfoTrafficNetworkDataSource instances, which need no dependencies: get() delegates to
 * the static newInfoTrafficNetworkDataSource, which calls the no-argument constructor.
 */
package fr.selberex.android.repository.infoTraffic;

import ia.b_2;

public final class InfoTrafficNetworkDataSource_Factory implements b_2<InfoTrafficNetworkDataSource> {
  @Override
  public InfoTrafficNetworkDataSource get() {
    return newInfoTrafficNetworkDataSource();
  }

  /**
   * Proxies {@link InfoTrafficNetworkDataSource#InfoTrafficNetworkDataSource()}.
   */
  public static InfoTrafficNetworkDataSource newInfoTrafficNetworkDataSource() {
    // Each call returns a new instance; nothing is cached.
    return new InfoTrafficNetworkDataSource();
  }
}
