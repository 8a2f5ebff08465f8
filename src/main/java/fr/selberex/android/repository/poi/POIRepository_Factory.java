/*
 * Builds a POIRepository around a POI local data source held in an a_2. The constructor only
 * stores the holder. Each get() reads it and creates a new POIRepository through newPOIRepository.
 */
package fr.selberex.android.repository.poi;

import fr.selberex.android.datasource.POILocalDataSourceInterface;

import hb.a_2;

import ia.b_2;

public final class POIRepository_Factory implements b_2<POIRepository> {
  private a_2<POILocalDataSourceInterface> poiLocalDataSource;

  public POIRepository_Factory(a_2<POILocalDataSourceInterface> poiLocalDataSource) {
    this.poiLocalDataSource = poiLocalDataSource;
  }

  @Override
  public POIRepository get() {
    // The data source is fetched again on every call; a null holder surfaces here as a
    // NullPointerException.
    return newPOIRepository(
        poiLocalDataSource.get());
  }

  /**
   * Proxies {@link POIRepository#POIRepository(POILocalDataSourceInterface)}.
   */
  public static POIRepository newPOIRepository(POILocalDataSourceInterface poiLocalDataSource) {
    return new POIRepository(poiLocalDataSource);
  }
}
