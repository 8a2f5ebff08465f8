/*
 * Creates an AddressRepository from the Context given by the held a_2; each get() call reads the
 * Context again and constructs a new repository, with no caching.
 */
package fr.selberex.android.repository.address_repository;

import android.content.Context;

import hb.a_2;

import ia.b_2;

public final class AddressRepository_Factory implements b_2<AddressRepository> {
  private a_2<Context> contextProvider;

  public AddressRepository_Factory(a_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AddressRepository get() {
    return newInstance(contextProvider.get());
  }

  public static AddressRepository newInstance(Context context) {
    return new AddressRepository(context);
  }
}
