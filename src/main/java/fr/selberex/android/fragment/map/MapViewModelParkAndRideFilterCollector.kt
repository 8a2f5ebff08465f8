/*
 * Forwards a POI only when its type equals POIType.parc_relais; other types are dropped, and kept
 * values reach downstream in upstream order.
 */
package fr.selberex.android.fragment.map

import fr.selberex.android.model.POI
import fr.selberex.android.model.POIType
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collection logic for [Flow] operator defined at MapViewModel.bind
 */
public class MapViewModelParkAndRideFilterCollector(
  private val downstream: FlowCollector<POI>,
) : FlowCollector<POI> {
  public override suspend fun emit(`value`: POI) {
    if (value.type == POIType.parc_relais) {
      downstream.emit(value)
    }
  }
}
