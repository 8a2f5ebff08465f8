package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collection logic for [Flow] operator defined at MapViewModel.bind
 */
public class MapViewModelTrueFilter(
  private val upstream: Flow<Boolean>,
) : Flow<Boolean> {
  /**
   * A new filter collector per collection, so repeated collections of this flow stay independent.
   */
  public override suspend fun collect(collector: FlowCollector<Boolean>) {
    upstream.collect(MapViewModelTrueFilterCollector(collector))
  }
}
