/*
 * Ignores the screen info argument and forwards to the receiving collector every value of the
 * marker flow that mapMarkerRepository returns for a set holding only POIType.parc_relais.
 */
package fr.selberex.android.fragment.map

import fr.selberex.android.model.POIType
import fr.selberex.android.model.SelberexCameraUpdateBounds
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend fun FlowCollector<Any?>.mapViewModelParkAndRideMarkersFlatMapLatest(value: SelberexCameraUpdateBounds.ScreenInfo, model: MapViewModel) {
emitAll(model.mapMarkerRepository.getMarkersByPoiTypes(hashSetOf(POIType.parc_relais)))
}
