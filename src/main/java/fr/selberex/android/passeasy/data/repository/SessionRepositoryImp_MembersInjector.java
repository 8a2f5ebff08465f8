/*
 * Assigns the given RceRepositoryInterface to the instance's rceRepository field, replacing any
 * value it held before.
 */
package fr.selberex.android.passeasy.data.repository;

import fr.selberex.android.repository.rce.RceRepositoryInterface;

public final class SessionRepositoryImp_MembersInjector {
  public static void injectRceRepository(SessionRepositoryImp instance,
      RceRepositoryInterface rceRepository) {
    instance.rceRepository = rceRepository;
  }
}
