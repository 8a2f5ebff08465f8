/*
 * Forwards a Unit signal unless mapState currently equals LINEMAP, so any other state, HOME
 * included, lets it through.
 */
package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collection logic for [Flow] operator defined at MapViewModel.bind
 */
public class MapViewModelNotLineStateFilterCollector(
  private val downstream: FlowCollector<Unit>,
  private val viewModel: MapViewModel,
) : FlowCollector<Unit> {
  /**
   * The state is read on each emission, so signals sent during LINEMAP are lost rather than
   * delayed.
   */
  public override suspend fun emit(`value`: Unit) {
    if (viewModel.mapState.value != MapState.LINEMAP) {
      downstream.emit(value)
    }
  }
}
