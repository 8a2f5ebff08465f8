// Stand-in for com.google.android.gms.maps.Projection (play-services-maps): what the map view shows for a
// camera position, computed in Web Mercator with 256 dp tiles as Google Maps does (tilt is not modelled).
// Like the real one it is a snapshot: it does not follow later camera moves.
package com.google.android.gms.maps

import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.VisibleRegion
import kotlin.math.PI
import kotlin.math.atan
import kotlin.math.cos
import kotlin.math.ln
import kotlin.math.log2
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sinh

class Projection internal constructor(
    private val camera: CameraPosition,
    private val width: Int,
    private val height: Int,
    private val density: Float,
) {
    val visibleRegion: VisibleRegion
        get() {
            val world = worldSize(camera.zoom, density)
            val cx = x(camera.target.longitude)
            val cy = y(camera.target.latitude)
            val angle = Math.toRadians(camera.bearing.toDouble())
            // Screen offsets in pixels (right, down), turned by the bearing, in world units
            fun corner(dx: Double, dy: Double) = doubleArrayOf(
                cx + (dx * cos(angle) - dy * sin(angle)) / world,
                (cy + (dx * sin(angle) + dy * cos(angle)) / world).coerceIn(0.0, 1.0),
            )
            val halfW = width / 2.0
            val halfH = height / 2.0
            val corners = listOf(corner(-halfW, halfH), corner(halfW, halfH), corner(-halfW, -halfH), corner(halfW, -halfH))
            val (nearLeft, nearRight, farLeft, farRight) = corners.map { LatLng(lat(it[1]), lng(it[0])) }
            val minX = corners.minOf { it[0] }
            val maxX = corners.maxOf { it[0] }
            val south = lat(corners.maxOf { it[1] })
            val north = lat(corners.minOf { it[1] })
            val bounds = if (maxX - minX >= 1.0) {
                // The whole world is in view
                LatLngBounds(LatLng(south, -180.0), LatLng(north, Math.nextDown(180.0)))
            } else {
                LatLngBounds(LatLng(south, lng(minX)), LatLng(north, lng(maxX)))
            }
            return VisibleRegion(nearLeft, nearRight, farLeft, farRight, bounds)
        }

    internal companion object {
        const val MIN_ZOOM = 2f
        const val MAX_ZOOM = 21f

        // World width in pixels at a zoom: 256 dp at zoom 0, doubling each level
        fun worldSize(zoom: Float, density: Float): Double = 256.0 * density * 2.0.pow(zoom.toDouble())

        // Longitude/latitude to world units in [0, 1] (x east, y south), and back
        fun x(lng: Double): Double = (lng + 180.0) / 360.0

        fun y(lat: Double): Double {
            val s = sin(Math.toRadians(lat)).coerceIn(-0.9999, 0.9999)
            return 0.5 - ln((1 + s) / (1 - s)) / (4 * PI)
        }

        fun lng(x: Double): Double = x * 360.0 - 180.0

        fun lat(y: Double): Double = Math.toDegrees(atan(sinh(PI * (1 - 2 * y))))

        /** Camera showing the bounds as large as fits in width x height pixels less the padding on each side. */
        fun fit(bounds: LatLngBounds, width: Int, height: Int, padding: Int, density: Float): CameraPosition {
            val westX = x(bounds.southwest.longitude)
            var eastX = x(bounds.northeast.longitude)
            if (eastX < westX) eastX += 1.0
            val northY = y(bounds.northeast.latitude)
            val southY = y(bounds.southwest.latitude)
            val freeW = (width - 2 * padding).toDouble()
            val freeH = (height - 2 * padding).toDouble()
            val base = worldSize(0f, density)
            val zoom = if (freeW <= 0 || freeH <= 0) {
                MIN_ZOOM.toDouble()
            } else {
                minOf(
                    if (eastX > westX) log2(freeW / ((eastX - westX) * base)) else Double.POSITIVE_INFINITY,
                    if (southY > northY) log2(freeH / ((southY - northY) * base)) else Double.POSITIVE_INFINITY,
                )
            }
            val target = LatLng(lat((northY + southY) / 2), lng((westX + eastX) / 2))
            return CameraPosition(target, zoom.coerceIn(MIN_ZOOM.toDouble(), MAX_ZOOM.toDouble()).toFloat(), 0f, 0f)
        }
    }
}
