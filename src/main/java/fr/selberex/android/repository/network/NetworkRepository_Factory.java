/*
 * Builds a NetworkRepository from a Context held in an a_2. The Context is read only when get() is
 * called, and each call ends in a new NetworkRepository.
 */
package fr.selberex.android.repository.network;

import android.content.Context;

import hb.a_2;

import ia.b_2;

public final class NetworkRepository_Factory implements b_2<NetworkRepository> {
  private a_2<Context> context;

  public NetworkRepository_Factory(a_2<Context> context) {
    this.context = context;
  }

  @Override
  public NetworkRepository get() {
    // A null holder throws a NullPointerException here, since the constructor does not check it.
    return newNetworkRepository(
        context.get());
  }

  /**
   * Proxies {@link NetworkRepository#NetworkRepository(Context)}.
   */
  public static NetworkRepository newNetworkRepository(Context context) {
    return new NetworkRepository(context);
  }
}
