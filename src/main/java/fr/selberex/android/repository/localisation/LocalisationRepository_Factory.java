/*
 * Creates a LocalisationRepository from a Context. The Context is held in an a_2 and is read only
 * when get() runs, never when the factory is constructed.
 */
package fr.selberex.android.repository.localisation;

import android.content.Context;

import hb.a_2;

import ia.b_2;

public final class LocalisationRepository_Factory implements b_2<LocalisationRepository> {
  private a_2<Context> context;

  public LocalisationRepository_Factory(a_2<Context> context) {
    this.context = context;
  }

  @Override
  public LocalisationRepository get() {
    // The Context is fetched again for each repository built, not cached in this factory.
    return newLocalisationRepository(
        context.get());
  }

  /**
   * Proxies {@link LocalisationRepository#LocalisationRepository(Context)}.
   */
  public static LocalisationRepository newLocalisationRepository(Context context) {
    return new LocalisationRepository(context);
  }
}
