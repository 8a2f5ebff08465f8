/*
 * Creates a RealTimeRepository whose only dependency is a remote configuration repository. That
 * dependency is typed by RemoteConfigRepositoryInterface, so any implementation of it can be
 * supplied. get() fetches it on every call, and the static creator forwards it to the constructor.
 */
package fr.selberex.android.repository.realtimedb;

import fr.selberex.android.repository.remoteConfig.RemoteConfigRepositoryInterface;

import hb.a_2;

import ia.b_2;

public final class RealTimeRepository_Factory implements b_2<RealTimeRepository> {
  private a_2<RemoteConfigRepositoryInterface> remoteConfigRepositoryProvider;

  public RealTimeRepository_Factory(
      a_2<RemoteConfigRepositoryInterface> remoteConfigRepositoryProvider) {
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
  }

  @Override
  public RealTimeRepository get() {
    return createRealTimeRepository(remoteConfigRepositoryProvider.get());
  }

  public static RealTimeRepository createRealTimeRepository(RemoteConfigRepositoryInterface remoteConfigRepository) {
    return new RealTimeRepository(remoteConfigRepository);
  }
}
