/*
 * Builds a ResourcesRepository from a Context that get() fetches through contextProvider on every
 * call. The static creator can also be called directly with a Context, bypassing the provider.
 */
package fr.selberex.android.repository.resources;

import android.content.Context;

import hb.a_2;

import ia.b_2;

public final class ResourcesRepository_Factory implements b_2<ResourcesRepository> {
  private a_2<Context> contextProvider;

  public ResourcesRepository_Factory(a_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ResourcesRepository get() {
    return createResourcesRepository(contextProvider.get());
  }

  public static ResourcesRepository createResourcesRepository(Context context) {
    return new ResourcesRepository(context);
  }
}
