/*
 * Lets Unit signals through only when the authorisation repository reports location permission, by
 * wrapping each downstream collector in the permission-checking collector.
 */
package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collection logic for [Flow] operator defined at MapViewModel.bind
 */
public class MapViewModelLocationPermissionFilter(
  private val upstream: Flow<Unit>,
  private val viewModel: MapViewModel,
) : Flow<Unit> {
  public override suspend fun collect(collector: FlowCollector<Unit>) {
    upstream.collect(MapViewModelLocationPermissionFilterCollector(collector, viewModel))
  }
}
