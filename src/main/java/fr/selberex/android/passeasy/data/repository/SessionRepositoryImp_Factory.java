/*
 * Creates a SessionRepositoryImp on each get call with the no-argument constructor. It then sets
 * its RCE repository through SessionRepositoryImp_MembersInjector, using a value from the stored
 * provider.
 */
package fr.selberex.android.passeasy.data.repository;

import fr.selberex.android.repository.rce.RceRepositoryInterface;

import hb.a_2;

import ia.b_2;

public final class SessionRepositoryImp_Factory implements b_2<SessionRepositoryImp> {
  private a_2<RceRepositoryInterface> rceRepositoryProvider;

  public SessionRepositoryImp_Factory(a_2<RceRepositoryInterface> rceRepositoryProvider) {
    this.rceRepositoryProvider = rceRepositoryProvider;
  }

  @Override
  public SessionRepositoryImp get() {
    SessionRepositoryImp instance = newInstance();
    // The provider is asked again for every instance, so each repository value comes from a
    // separate provider call.
    SessionRepositoryImp_MembersInjector.injectRceRepository(instance, rceRepositoryProvider.get());
    return instance;
  }

  public static SessionRepositoryImp newInstance() {
    return new SessionRepositoryImp();
  }
}
