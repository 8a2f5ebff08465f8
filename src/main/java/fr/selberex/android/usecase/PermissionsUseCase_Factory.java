/*
 * Dagger factory for PermissionsUseCase: get() fetches a Context from the provider on each call
 * and passes it to newInstance, which builds a new use case. newInstance can also be called
 * directly with a Context.
 */
package fr.selberex.android.usecase;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class PermissionsUseCase_Factory implements Factory<PermissionsUseCase> {
  private Provider<Context> contextProvider;

  public PermissionsUseCase_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PermissionsUseCase get() {
    return newInstance(contextProvider.get());
  }

  public static PermissionsUseCase newInstance(Context context) {
    return new PermissionsUseCase(context);
  }
}
