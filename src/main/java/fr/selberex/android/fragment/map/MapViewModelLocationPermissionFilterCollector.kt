/*
 * Forwards a Unit signal only if hasLocationPermission is true when the signal arrives; the flag
 * is read on every emission, so a permission granted later affects only later signals.
 */
package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collection logic for [Flow] operator defined at MapViewModel.bind
 */
public class MapViewModelLocationPermissionFilterCollector(
  private val downstream: FlowCollector<Unit>,
  private val viewModel: MapViewModel,
) : FlowCollector<Unit> {
  public override suspend fun emit(`value`: Unit) {
    if (viewModel.authorisationAccessRepository.hasLocationPermission) {
      downstream.emit(value)
    }
  }
}
