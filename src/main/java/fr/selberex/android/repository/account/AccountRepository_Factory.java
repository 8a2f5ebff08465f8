/*
 * Creates an AccountRepository from the Context returned by the held a_2's get(); each get() call
 * asks for that Context again and builds a fresh repository.
 */
package fr.selberex.android.repository.account;

import android.content.Context;

import hb.a_2;

import ia.b_2;

public final class AccountRepository_Factory implements b_2<AccountRepository> {
  private a_2<Context> contextProvider;

  public AccountRepository_Factory(a_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AccountRepository get() {
    return newInstance(contextProvider.get());
  }

  public static AccountRepository newInstance(Context context) {
    return new AccountRepository(context);
  }
}
