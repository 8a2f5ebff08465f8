/*
 * Creates a StopAreaRepository backed by a local stop-area data source given through
 * StopAreaLocalDataSourceInterface. get() fetches the data source from its provider on every call,
 * and the static creator forwards it to the constructor, so each call builds a new repository.
 */
package fr.selberex.android.repository.stop_area;

import fr.selberex.android.datasource.StopAreaLocalDataSourceInterface;

import hb.a_2;

import ia.b_2;

public final class StopAreaRepository_Factory implements b_2<StopAreaRepository> {
  private a_2<StopAreaLocalDataSourceInterface> stopAreaLocalDataSourceProvider;

  public StopAreaRepository_Factory(
      a_2<StopAreaLocalDataSourceInterface> stopAreaLocalDataSourceProvider) {
    this.stopAreaLocalDataSourceProvider = stopAreaLocalDataSourceProvider;
  }

  @Override
  public StopAreaRepository get() {
    return createStopAreaRepository(stopAreaLocalDataSourceProvider.get());
  }

  public static StopAreaRepository createStopAreaRepository(StopAreaLocalDataSourceInterface stopAreaLocalDataSource) {
    return new StopAreaRepository(stopAreaLocalDataSource);
  }
}
