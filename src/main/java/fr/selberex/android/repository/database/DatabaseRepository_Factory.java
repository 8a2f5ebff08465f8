/*
 * Creates a DatabaseRepository from the Context that the held a_2 returns; each get() call
 * resolves the Context again and constructs a separate repository, none cached.
 */
package fr.selberex.android.repository.database;

import android.content.Context;

import hb.a_2;

import ia.b_2;

public final class DatabaseRepository_Factory implements b_2<DatabaseRepository> {
  private a_2<Context> contextProvider;

  public DatabaseRepository_Factory(a_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DatabaseRepository get() {
    return newInstance(contextProvider.get());
  }

  public static DatabaseRepository newInstance(Context context) {
    return new DatabaseRepository(context);
  }
}
