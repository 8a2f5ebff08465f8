/*
 * Creates JourneyNetworkDataSource objects with no dependencies; get() forwards to the static
 * newJourneyNetworkDataSource, which returns a new instance on every call.
 */
package fr.selberex.android.repository.journey;

import ia.b_2;

public final class JourneyNetworkDataSource_Factory implements b_2<JourneyNetworkDataSource> {
  @Override
  public JourneyNetworkDataSource get() {
    return newJourneyNetworkDataSource();
  }

  /**
   * Proxies {@link JourneyNetworkDataSource#JourneyNetworkDataSource()}.
   */
  public static JourneyNetworkDataSource newJourneyNetworkDataSource() {
    return new JourneyNetworkDataSource();
  }
}
