// Stand-in for com.google.android.gms.maps.GoogleMap (play-services-maps; the real map renders through Google
// Play services, which Robolectric has not). Nothing is drawn: the map keeps the markers, circles and lines added, the
// camera position after each move, and the listeners set. After a camera move (and a resize of the view) the
// camera-idle listener is called, posted on the main looper as the real map does once the camera settles.
package com.google.android.gms.maps

import android.os.Handler
import android.os.Looper
import android.view.View
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions

class GoogleMap internal constructor(private val view: View) {

    fun interface OnCameraIdleListener {
        fun onCameraIdle()
    }

    fun interface OnMarkerClickListener {
        fun onMarkerClick(marker: Marker): Boolean
    }

    private val mainHandler = Handler(Looper.getMainLooper())
    private val shownMarkers = mutableListOf<Marker>()
    private val shownCircles = mutableListOf<Circle>()
    private val shownPolylines = mutableListOf<Polyline>()
    private var nextId = 0
    private var idlePending = false
    private var onCameraIdleListener: OnCameraIdleListener? = null
    private var onMarkerClickListener: OnMarkerClickListener? = null
    private val density: Float
        get() = view.resources.displayMetrics.density

    val uiSettings = UiSettings()

    var mapType: Int = 1

    var cameraPosition: CameraPosition = CameraPosition(LatLng(0.0, 0.0), Projection.MIN_ZOOM, 0f, 0f)
        private set

    val projection: Projection
        get() = Projection(cameraPosition, view.width, view.height, density)

    fun moveCamera(update: CameraUpdate) {
        val moved = update.applyTo(cameraPosition, view.width, view.height, density)
        cameraPosition = CameraPosition(moved.target, moved.zoom.coerceIn(Projection.MIN_ZOOM, Projection.MAX_ZOOM), moved.tilt, moved.bearing)
        cameraMoved()
    }

    /** No frames are drawn: the camera goes to the end of the animation at once. */
    fun animateCamera(update: CameraUpdate) {
        moveCamera(update)
    }

    fun setOnCameraIdleListener(listener: OnCameraIdleListener?) {
        onCameraIdleListener = listener
    }

    fun setOnMarkerClickListener(listener: OnMarkerClickListener?) {
        onMarkerClickListener = listener
    }

    fun addMarker(options: MarkerOptions): Marker? =
        Marker("m${nextId++}", options, shownMarkers).also { shownMarkers.add(it) }

    fun addCircle(options: CircleOptions): Circle =
        Circle("c${nextId++}", options, shownCircles).also { shownCircles.add(it) }

    fun addPolyline(options: PolylineOptions): Polyline =
        Polyline("p${nextId++}", options, shownPolylines).also { shownPolylines.add(it) }

    /** Not in the real API: the lines on the map (added and not removed), for tests. */
    val polylines: List<Polyline>
        get() = shownPolylines.toList()

    /** Not in the real API: the markers on the map (added and not removed), for tests. */
    val markers: List<Marker>
        get() = shownMarkers.toList()

    /** Not in the real API: the circles on the map (added and not removed), for tests. */
    val circles: List<Circle>
        get() = shownCircles.toList()

    /**
     * Not in the real API: a tap on a marker, for tests. The click listener is called; if it does not consume
     * the click, the camera centres on the marker, as the real map does.
     */
    fun clickMarker(marker: Marker): Boolean {
        val consumed = onMarkerClickListener?.onMarkerClick(marker) ?: false
        if (!consumed) animateCamera(CameraUpdateFactory.newLatLng(marker.position))
        return consumed
    }

    // One idle call for the moves made before the main looper runs again
    internal fun cameraMoved() {
        if (idlePending) return
        idlePending = true
        mainHandler.post {
            idlePending = false
            onCameraIdleListener?.onCameraIdle()
        }
    }
}
