/*
 * Passes on every upstream AddressResponse except Loading ones, by collecting the upstream flow
 * through a filtering collector.
 */
package fr.selberex.android.fragment.map

import fr.selberex.android.repository.address_repository.AddressResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collection logic for [Flow] operator defined at MapViewModel.bind
 */
public class MapViewModelAddressNotLoadingFilter(
  private val upstream: Flow<AddressResponse>,
) : Flow<AddressResponse> {
  /**
   * Each collect call builds its own collector, so the upstream is collected once per collection.
   */
  public override suspend fun collect(collector: FlowCollector<AddressResponse>) {
    upstream.collect(MapViewModelAddressNotLoadingFilterCollector(collector))
  }
}
