/*
 * Forwards each AddressResponse to the downstream collector unless it is Loading, which is dropped
 * and not kept anywhere.
 */
package fr.selberex.android.fragment.map

import fr.selberex.android.repository.address_repository.AddressResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collection logic for [Flow] operator defined at MapViewModel.bind
 */
public class MapViewModelAddressNotLoadingFilterCollector(
  private val downstream: FlowCollector<AddressResponse>,
) : FlowCollector<AddressResponse> {
  /**
   * The value's type is checked once per emission, and the call suspends until downstream has
   * handled the value.
   */
  public override suspend fun emit(`value`: AddressResponse) {
    if (value !is AddressResponse.Loading) {
      downstream.emit(value)
    }
  }
}
