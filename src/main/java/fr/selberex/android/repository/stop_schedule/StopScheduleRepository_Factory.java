/*
 * Creates a StopScheduleRepository on top of a next-departures network data source.
 * NextDeparturesNetworkDataSourceInterface is used without an import, so it resolves within this
 * same package. get() fetches the data source on each call, and the static creator passes it to
 * the constructor.
 */
package fr.selberex.android.repository.stop_schedule;

import hb.a_2;

import ia.b_2;

public final class StopScheduleRepository_Factory implements b_2<StopScheduleRepository> {
  private a_2<NextDeparturesNetworkDataSourceInterface> nextDeparturesNetworkDataSourceProvider;

  public StopScheduleRepository_Factory(
      a_2<NextDeparturesNetworkDataSourceInterface> nextDeparturesNetworkDataSourceProvider) {
    this.nextDeparturesNetworkDataSourceProvider = nextDeparturesNetworkDataSourceProvider;
  }

  @Override
  public StopScheduleRepository get() {
    return createStopScheduleRepository(nextDeparturesNetworkDataSourceProvider.get());
  }

  public static StopScheduleRepository createStopScheduleRepository(NextDeparturesNetworkDataSourceInterface nextDeparturesNetworkDataSource) {
    return new StopScheduleRepository(nextDeparturesNetworkDataSource);
  }
}
