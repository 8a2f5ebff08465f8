/*
 * Static setters that each write one repository into the matching MainApplication field: the Hce,
 * preferences and splash repositories. Each assigns whatever it is passed, null included, and
 * overwrites any earlier value. Nothing here fixes the order in which the three are called.
 */
package fr.selberex.android.application;

import fr.selberex.android.repository.hce.HceRepositoryInterface;
import fr.selberex.android.repository.preferences.PreferencesRepositoryInterface;
import fr.selberex.android.repository.splashscreen.SplashRepositoryInterface;

public final class MainApplication_MembersInjector {
  public static void injectHceRepository(MainApplication instance,
      HceRepositoryInterface hceRepository) {
    instance.hceRepository = hceRepository;
  }

  public static void injectPreferencesRepository(MainApplication instance,
      PreferencesRepositoryInterface preferencesRepository) {
    instance.preferencesRepository = preferencesRepository;
  }

  public static void injectSplashRepository(MainApplication instance,
      SplashRepositoryInterface splashRepository) {
    instance.splashRepository = splashRepository;
  }
}
