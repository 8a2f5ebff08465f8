/*
 * Passes upstream LatLng values only while the view model's map state is HOME, checking through a
 * collector built anew for each collect call.
 */
package fr.selberex.android.fragment.map

import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collection logic for [Flow] operator defined at MapViewModel.bind
 */
public class MapViewModelHomeFilter(
  private val upstream: Flow<LatLng>,
  private val viewModel: MapViewModel,
) : Flow<LatLng> {
  public override suspend fun collect(collector: FlowCollector<LatLng>) {
    upstream.collect(MapViewModelHomeFilterCollector(collector, viewModel))
  }
}
