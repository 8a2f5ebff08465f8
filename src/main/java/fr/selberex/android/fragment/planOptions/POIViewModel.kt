/*
 * Wraps one POIType for display, looking up its optional icon in POI.poiDrawable and starting its
 * zoom mode at NEAR.
 */
package fr.selberex.android.fragment.planOptions

import fr.selberex.android.model.POI
import fr.selberex.android.model.POIType
import fr.selberex.android.model.ZoomMode

class POIViewModel(val poiType: POIType) {
    val iconRes: Int? = POI.poiDrawable[poiType.annotation]
    val nameRes: Int = poiType.ressource
    var displayMode = ZoomMode.NEAR
}
