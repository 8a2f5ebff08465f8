/*
 * Two static setters each write one repository straight into a ReadActivity field. They touch
 * different fields, so callers may apply them in either order.
 */
package fr.selberex.android.passeasy.presentation.activities;

import fr.selberex.android.repository.hce.HceRepositoryInterface;
import fr.selberex.android.repository.productlocalization.ProductLocalizationRepositoryInterface;

public final class ReadActivity_MembersInjector {
  public static void injectHceRepository(ReadActivity instance,
      HceRepositoryInterface hceRepository) {
    instance.hceRepository = hceRepository;
  }

  public static void injectProductLocalizationRepository(ReadActivity instance,
      ProductLocalizationRepositoryInterface productLocalizationRepository) {
    // The localization repository is stored in the field named referentielRepository.
    instance.referentielRepository = productLocalizationRepository;
  }
}
