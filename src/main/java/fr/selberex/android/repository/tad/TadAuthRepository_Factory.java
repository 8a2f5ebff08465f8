/*
 * Builds TadAuthRepository instances for Dagger: get() pulls a network data source from the stored
 * provider on each call and passes it to newInstance, which constructs a new repository.
 */
package fr.selberex.android.repository.tad;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class TadAuthRepository_Factory implements Factory<TadAuthRepository> {
  private final Provider<TadAuthNetworkDataSourceInterface> networkDataSourceProvider;

  public TadAuthRepository_Factory(
      Provider<TadAuthNetworkDataSourceInterface> networkDataSourceProvider) {
    this.networkDataSourceProvider = networkDataSourceProvider;
  }

  @Override
  public TadAuthRepository get() {
    return newInstance(networkDataSourceProvider.get());
  }

  /**
   * Static, so code already holding a data source can build a repository without a provider.
   */
  public static TadAuthRepository newInstance(TadAuthNetworkDataSourceInterface networkDataSource) {
    return new TadAuthRepository(networkDataSource);
  }
}
