package app.common

/**
 * A camera move of the map, applied with or without animation.
 */
interface CameraUpdate {
    val withAnimation: Boolean

    fun toCameraUpdate(): com.google.android.gms.maps.CameraUpdate
}
