/*
 * Forwards a LatLng only if mapState currently equals HOME; positions emitted in any other state
 * are discarded, so downstream never sees them even after the state returns to HOME.
 */
package fr.selberex.android.fragment.map

import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collection logic for [Flow] operator defined at MapViewModel.bind
 */
public class MapViewModelHomeFilterCollector(
  private val downstream: FlowCollector<LatLng>,
  private val viewModel: MapViewModel,
) : FlowCollector<LatLng> {
  public override suspend fun emit(`value`: LatLng) {
    if (viewModel.mapState.value == MapState.HOME) {
      downstream.emit(value)
    }
  }
}
