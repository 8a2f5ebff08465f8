/*
 * Builds a PreferencesRepository from a Context. get() fetches the Context from contextProvider
 * and passes it to the static creator, which calls the constructor, so every call yields a new
 * repository.
 */
package fr.selberex.android.repository.preferences;

import android.content.Context;

import hb.a_2;

import ia.b_2;

public final class PreferencesRepository_Factory implements b_2<PreferencesRepository> {
  private a_2<Context> contextProvider;

  public PreferencesRepository_Factory(a_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferencesRepository get() {
    return createPreferencesRepository(contextProvider.get());
  }

  public static PreferencesRepository createPreferencesRepository(Context context) {
    return new PreferencesRepository(context);
  }
}
