/*
 * Creates a StopPointRepository backed by a local stop-point data source given through
 * StopPointLocalDataSourceInterface. get() fetches the data source from its provider on every
 * call, and the static creator forwards it to the constructor, so each call builds a new
 * repository.
 */
package fr.selberex.android.repository.stop_point;

import fr.selberex.android.datasource.StopPointLocalDataSourceInterface;

import hb.a_2;

import ia.b_2;

public final class StopPointRepository_Factory implements b_2<StopPointRepository> {
  private a_2<StopPointLocalDataSourceInterface> stopPointLocalDataSourceProvider;

  public StopPointRepository_Factory(a_2<StopPointLocalDataSourceInterface> stopPointLocalDataSourceProvider) {
    this.stopPointLocalDataSourceProvider = stopPointLocalDataSourceProvider;
  }

  @Override
  public StopPointRepository get() {
    return createStopPointRepository(stopPointLocalDataSourceProvider.get());
  }

  public static StopPointRepository createStopPointRepository(StopPointLocalDataSourceInterface stopPointLocalDataSource) {
    return new StopPointRepository(stopPointLocalDataSource);
  }
}
