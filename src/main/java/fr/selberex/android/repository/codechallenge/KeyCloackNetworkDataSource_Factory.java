/*
 * Creates a KeyCloackNetworkDataSource that needs no inputs, and each get() call goes through
 * newInstance and returns a new object.
 */
package fr.selberex.android.repository.codechallenge;

import ia.b_2;

public final class KeyCloackNetworkDataSource_Factory implements b_2<KeyCloackNetworkDataSource> {
  @Override
  public KeyCloackNetworkDataSource get() {
    return newInstance();
  }

  public static KeyCloackNetworkDataSource newInstance() {
    return new KeyCloackNetworkDataSource();
  }
}
