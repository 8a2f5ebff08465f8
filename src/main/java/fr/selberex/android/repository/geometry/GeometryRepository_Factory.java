/*
 * Builds a GeometryRepository around a GeometryLocalDataSourceInterface obtained from the held a_2
 * whenever get() is called.
 */
package fr.selberex.android.repository.geometry;

import fr.selberex.android.datasource.GeometryLocalDataSourceInterface;

import hb.a_2;

import ia.b_2;

public final class GeometryRepository_Factory implements b_2<GeometryRepository> {
  private a_2<GeometryLocalDataSourceInterface> geometryLocalDataSourceProvider;

  public GeometryRepository_Factory(
      a_2<GeometryLocalDataSourceInterface> geometryLocalDataSourceProvider) {
    this.geometryLocalDataSourceProvider = geometryLocalDataSourceProvider;
  }

  @Override
  public GeometryRepository get() {
    return newInstance(geometryLocalDataSourceProvider.get());
  }

  /**
   * Takes a resolved data source and only calls the constructor, so it works without any a_2; each
   * call produces a new repository.
   */
  public static GeometryRepository newInstance(
      GeometryLocalDataSourceInterface geometryLocalDataSource) {
    return new GeometryRepository(geometryLocalDataSource);
  }
}
