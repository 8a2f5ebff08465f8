package fr.selberex.android.fragment.app_bar

/**
 * This class type gives information about which component should appear when a MapView marker is clicked.
 */
enum class MarkerType {
    AREA,
    POINT,
    POI,
    ENTRANCE
}
