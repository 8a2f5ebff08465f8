/*
 * Builds an AddressNetworkDataSource around the AddressListener taken from the held a_2 at the
 * moment get() runs.
 */
package fr.selberex.android.repository.address_repository;

import fr.selberex.android.listener.AddressListener;

import hb.a_2;

import ia.b_2;

public final class AddressNetworkDataSource_Factory implements b_2<AddressNetworkDataSource> {
  private a_2<AddressListener> addressListenerProvider;

  public AddressNetworkDataSource_Factory(a_2<AddressListener> addressListenerProvider) {
    this.addressListenerProvider = addressListenerProvider;
  }

  @Override
  public AddressNetworkDataSource get() {
    // A new listener is fetched from the provider each time.
    return newInstance(addressListenerProvider.get());
  }

  /**
   * Can be called directly, without any a_2, to wrap an AddressListener the caller already holds;
   * each call returns a new object.
   */
  public static AddressNetworkDataSource newInstance(AddressListener addressListener) {
    return new AddressNetworkDataSource(addressListener);
  }
}
