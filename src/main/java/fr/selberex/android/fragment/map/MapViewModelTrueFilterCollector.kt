package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collection logic for [Flow] operator defined at MapViewModel.bind
 */
public class MapViewModelTrueFilterCollector(
  private val downstream: FlowCollector<Boolean>,
) : FlowCollector<Boolean> {
  /**
   * Only true values are forwarded, so downstream never sees false and always receives true.
   */
  public override suspend fun emit(`value`: Boolean) {
    if (value) {
      downstream.emit(value)
    }
  }
}
