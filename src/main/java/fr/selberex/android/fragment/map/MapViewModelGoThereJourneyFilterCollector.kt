/*
 * Forwards a Unit signal only if viewModel.journeyResult2 is non-null when the signal arrives;
 * signals that arrive while it is null are dropped, not replayed later.
 */
package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collection logic for [Flow] operator defined at MapViewModel.bind
 */
public class MapViewModelGoThereJourneyFilterCollector(
  private val downstream: FlowCollector<Unit>,
  private val viewModel: MapViewModel,
) : FlowCollector<Unit> {
  public override suspend fun emit(`value`: Unit) {
    if (viewModel.journeyResult2 != null) {
      downstream.emit(value)
    }
  }
}
