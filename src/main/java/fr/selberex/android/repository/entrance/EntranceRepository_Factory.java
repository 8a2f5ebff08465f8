/*
 * Builds an EntranceRepository from two data sources, one typed
 * UnavailableEntranceDataSourceInterface and one EntranceLocalDataSourceInterface, each held in an
 * a_2. get() resolves both at call time and hands them to newInstance, which calls the constructor
 * with them in that same order.
 */
package fr.selberex.android.repository.entrance;

import fr.selberex.android.datasource.EntranceLocalDataSourceInterface;
import fr.selberex.android.datasource.UnavailableEntranceDataSourceInterface;

import hb.a_2;

import ia.b_2;

public final class EntranceRepository_Factory implements b_2<EntranceRepository> {
  private a_2<UnavailableEntranceDataSourceInterface> unavailableEntranceDataSourceProvider;

  private a_2<EntranceLocalDataSourceInterface> entranceLocalDataSourceProvider;

  public EntranceRepository_Factory(
      a_2<UnavailableEntranceDataSourceInterface> unavailableEntranceDataSourceProvider,
      a_2<EntranceLocalDataSourceInterface> entranceLocalDataSourceProvider) {
    this.unavailableEntranceDataSourceProvider = unavailableEntranceDataSourceProvider;
    this.entranceLocalDataSourceProvider = entranceLocalDataSourceProvider;
  }

  @Override
  public EntranceRepository get() {
    // The unavailable-entrance source is resolved before the local one, following Java's
    // left-to-right argument evaluation; every call builds a new repository.
    return newInstance(unavailableEntranceDataSourceProvider.get(), entranceLocalDataSourceProvider.get());
  }

  public static EntranceRepository newInstance(
      UnavailableEntranceDataSourceInterface unavailableEntranceDataSource,
      EntranceLocalDataSourceInterface entranceLocalDataSource) {
    return new EntranceRepository(unavailableEntranceDataSource, entranceLocalDataSource);
  }
}
