/*
 * Creates an RceRepository around an RCE instance. get() fetches the RCE from rceProvider on each
 * call, and the static creator passes it straight to the constructor.
 */
package fr.selberex.android.repository.rce;

import eu.zensarel.rceandroidlibrary.RCE;

import hb.a_2;

import ia.b_2;

public final class RceRepository_Factory implements b_2<RceRepository> {
  private a_2<RCE> rceProvider;

  public RceRepository_Factory(a_2<RCE> rceProvider) {
    this.rceProvider = rceProvider;
  }

  @Override
  public RceRepository get() {
    return createRceRepository(rceProvider.get());
  }

  public static RceRepository createRceRepository(RCE rce) {
    return new RceRepository(rce);
  }
}
