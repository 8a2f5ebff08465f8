/*
 * Lets Unit signals through only while the view model holds a journeyResult2, with the check done
 * by a collector built for each collection.
 */
package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collection logic for [Flow] operator defined at MapViewModel.bind
 */
public class MapViewModelGoThereJourneyFilter(
  private val upstream: Flow<Unit>,
  private val viewModel: MapViewModel,
) : Flow<Unit> {
  /**
   * The view model is handed on so that its state is read at the moment each signal arrives.
   */
  public override suspend fun collect(collector: FlowCollector<Unit>) {
    upstream.collect(MapViewModelGoThereJourneyFilterCollector(collector, viewModel))
  }
}
