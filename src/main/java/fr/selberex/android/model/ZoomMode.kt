package fr.selberex.android.model

import fr.selberex.android.utils.Constants

/**
 * From which map zoom a POI type is shown: NEAR only close up, FAR from the cluster level, HIDDEN
 * never.
 */
enum class ZoomMode(private val minZoom: Float?) {
    NEAR(Constants.stopsZoomLevel),
    FAR(Constants.clusterZoomLevel.toFloat()),
    HIDDEN(null);

    fun includes(zoom: Float): Boolean = minZoom != null && zoom >= minZoom
}
