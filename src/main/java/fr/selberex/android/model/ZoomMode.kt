package fr.selberex.android.model

import fr.selberex.android.R
import fr.selberex.android.utils.Constants

/**
 * From which map zoom a POI type is shown: NEAR only close up, FAR from the cluster level, HIDDEN
 * never. stringRes names the mode in the map options.
 */
enum class ZoomMode(private val minZoom: Float?, val stringRes: Int) {
    NEAR(Constants.stopsZoomLevel, R.string.display_mode_near),
    FAR(Constants.clusterZoomLevel.toFloat(), R.string.display_mode_far),
    HIDDEN(null, R.string.display_mode_hidden);

    fun includes(zoom: Float): Boolean = minZoom != null && zoom >= minZoom
}
