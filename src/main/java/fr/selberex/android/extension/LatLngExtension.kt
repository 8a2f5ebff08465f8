/*
 * Computes the great-circle distance between two map points using the haversine formula, and gives
 * null when the other point is null.
 */
package fr.selberex.android.extension

import com.google.android.gms.maps.model.LatLng
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

fun LatLng.distanceTo(lng: LatLng?): Float? =
    lng?.let {
        val latitudeDelta = Math.toRadians(it.latitude - latitude)
        val longitutdeDelta = Math.toRadians(it.longitude - longitude)

        val a = sin(latitudeDelta / 2).pow(2) +
                cos(Math.toRadians(latitude)) *
                cos(Math.toRadians(it.latitude)) *
                sin(longitutdeDelta / 2).pow(2)
        // c is the central angle in radians, which the last line scales by a constant factor.
        val c = 2 * atan2(sqrt(a), sqrt(1 - a))

        (3958.75 * c * 1609).toFloat()
    }
