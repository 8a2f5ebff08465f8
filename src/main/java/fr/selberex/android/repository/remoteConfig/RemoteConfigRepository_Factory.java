/*
 * Builds a RemoteConfigRepository from a Context. get() asks contextProvider for the Context on
 * each call and the static creator passes it to the constructor, so each call yields a new
 * instance.
 */
package fr.selberex.android.repository.remoteConfig;

import android.content.Context;

import hb.a_2;

import ia.b_2;

public final class RemoteConfigRepository_Factory implements b_2<RemoteConfigRepository> {
  private a_2<Context> contextProvider;

  public RemoteConfigRepository_Factory(a_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RemoteConfigRepository get() {
    return createRemoteConfigRepository(contextProvider.get());
  }

  public static RemoteConfigRepository createRemoteConfigRepository(Context context) {
    return new RemoteConfigRepository(context);
  }
}
