/*
 * Builds a POITypeRepository from a POIOptionDataSourceInterface held in an a_2. That interface is
 * not imported, so it resolves from this package. Each get() reads the holder and calls
 * newPOITypeRepository.
 */
package fr.selberex.android.repository.poi;

import hb.a_2;

import ia.b_2;

public final class POITypeRepository_Factory implements b_2<POITypeRepository> {
  private a_2<POIOptionDataSourceInterface> poiOptionDataSource;

  public POITypeRepository_Factory(a_2<POIOptionDataSourceInterface> poiOptionDataSource) {
    this.poiOptionDataSource = poiOptionDataSource;
  }

  @Override
  public POITypeRepository get() {
    // Every call reads the holder again and returns a new POITypeRepository.
    return newPOITypeRepository(
        poiOptionDataSource.get());
  }

  /**
   * Proxies {@link POITypeRepository#POITypeRepository(POIOptionDataSourceInterface)}.
   */
  public static POITypeRepository newPOITypeRepository(
      POIOptionDataSourceInterface poiOptionDataSource) {
    return new POITypeRepository(poiOptionDataSource);
  }
}
