/*
 * Each get call returns a new GeometryLocalDataSource; its constructor takes no dependencies, so
 * newInstance needs no arguments.
 */
package fr.selberex.android.datasource;

import dagger.Factory;

public final class GeometryLocalDataSource_Factory implements Factory<GeometryLocalDataSource> {
  @Override
  public GeometryLocalDataSource get() {
    return newInstance();
  }

  public static GeometryLocalDataSource newInstance() {
    return new GeometryLocalDataSource();
  }
}
