/*
 * Static helper that writes the given HceRepositoryInterface, null included, into a HomeActivity's
 * hceRepository field, replacing any earlier value.
 */
package fr.selberex.android.activity.home;

import fr.selberex.android.repository.hce.HceRepositoryInterface;

public final class HomeActivity_MembersInjector {
  public static void injectHceRepository(HomeActivity instance,
      HceRepositoryInterface hceRepository) {
    instance.hceRepository = hceRepository;
  }
}
