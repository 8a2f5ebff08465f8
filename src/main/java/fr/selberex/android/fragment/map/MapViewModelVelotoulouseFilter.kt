/*
 * Keeps only points of interest whose type is velotoulouse, collecting upstream through a
 * filtering collector created for each collect call.
 */
package fr.selberex.android.fragment.map

import fr.selberex.android.model.POI
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collection logic for [Flow] operator defined at MapViewModel.bind
 */
public class MapViewModelVelotoulouseFilter(
  private val upstream: Flow<POI>,
) : Flow<POI> {
  public override suspend fun collect(collector: FlowCollector<POI>) {
    upstream.collect(MapViewModelVelotoulouseFilterCollector(collector))
  }
}
