/*
 * Dagger factory for KeyboardUseCase: get() fetches a Context from the provider on each call and
 * passes it to newInstance, which builds a new use case. newInstance can also be called directly
 * with a Context.
 */
package fr.selberex.android.usecase;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class KeyboardUseCase_Factory implements Factory<KeyboardUseCase> {
  private Provider<Context> contextProvider;

  public KeyboardUseCase_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public KeyboardUseCase get() {
    return newInstance(contextProvider.get());
  }

  public static KeyboardUseCase newInstance(Context context) {
    return new KeyboardUseCase(context);
  }
}
