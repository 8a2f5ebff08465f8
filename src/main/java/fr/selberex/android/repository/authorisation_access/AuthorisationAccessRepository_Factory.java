/*
 * Creates an AuthorisationAccessRepository from the Context that the held a_2 returns when get()
 * is called; newInstance can be used instead when a Context is already at hand.
 */
package fr.selberex.android.repository.authorisation_access;

import android.content.Context;

import hb.a_2;

import ia.b_2;

public final class AuthorisationAccessRepository_Factory implements b_2<AuthorisationAccessRepository> {
  private a_2<Context> contextProvider;

  public AuthorisationAccessRepository_Factory(a_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AuthorisationAccessRepository get() {
    return newInstance(contextProvider.get());
  }

  public static AuthorisationAccessRepository newInstance(Context context) {
    return new AuthorisationAccessRepository(context);
  }
}
