/*
 * Builds a SystemRepository from a Context, a synchronisation data source and a database
 * repository, the last two passed through their interfaces. The constructor only stores the three
 * providers. get() resolves them, and the static creator forwards the results to the
 * SystemRepository constructor.
 */
package fr.selberex.android.repository.system;

import android.content.Context;

import fr.selberex.android.datasource.SynchroDataSourceInterface;
import fr.selberex.android.repository.database.DatabaseRepositoryInterface;

import hb.a_2;

import ia.b_2;

public final class SystemRepository_Factory implements b_2<SystemRepository> {
  private a_2<Context> contextProvider;

  private a_2<SynchroDataSourceInterface> synchroDataSourceProvider;

  private a_2<DatabaseRepositoryInterface> databaseRepositoryProvider;

  public SystemRepository_Factory(
      a_2<Context> contextProvider,
      a_2<SynchroDataSourceInterface> synchroDataSourceProvider,
      a_2<DatabaseRepositoryInterface> databaseRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.synchroDataSourceProvider = synchroDataSourceProvider;
    this.databaseRepositoryProvider = databaseRepositoryProvider;
  }

  @Override
  public SystemRepository get() {
    // Providers are queried left to right: the Context, then the synchronisation source, then the
    // database repository. A failure in one stops the rest, and nothing is constructed.
    return createSystemRepository(contextProvider.get(), synchroDataSourceProvider.get(), databaseRepositoryProvider.get());
  }

  public static SystemRepository createSystemRepository(Context context, SynchroDataSourceInterface synchroDataSource, DatabaseRepositoryInterface databaseRepository) {
    return new SystemRepository(context, synchroDataSource, databaseRepository);
  }
}
