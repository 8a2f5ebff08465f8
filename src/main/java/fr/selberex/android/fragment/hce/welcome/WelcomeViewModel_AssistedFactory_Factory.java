/*
 * Dagger factory whose get returns a new stateless WelcomeViewModel_AssistedFactory on every call,
 * through the static newInstance.
 */
package fr.selberex.android.fragment.hce.welcome;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WelcomeViewModel_AssistedFactory_Factory implements Factory<WelcomeViewModel_AssistedFactory> {
  @Override
  public WelcomeViewModel_AssistedFactory get() {
    return newInstance();
  }

  public static WelcomeViewModel_AssistedFactory newInstance() {
    return new WelcomeViewModel_AssistedFactory();
  }
}
