/*
 * Holds one journey as a list of steps, with a duration, departure time, deep link and CO2 figure,
 * and derives map data from them. Markers come from the steps' start and end coordinates, and the
 * bounding box is built from those markers. Polylines pair each step with the colour at the same
 * index in colors, which must be filled before polylines is read.
 */
package fr.selberex.android.model.journey

import androidx.annotation.Keep
import com.google.android.gms.maps.model.LatLngBounds
import com.squareup.moshi.JsonClass
import fr.selberex.android.extension.addToDate
import app.text.format.parse
import fr.selberex.android.fragment.map.OldMapViewModel
import fr.selberex.android.model.map.SelberexMarkerIcon
import fr.selberex.common.model.SelberexLatLng
import fr.selberex.common.model.SelberexLatLngBounds
import mapitems.JourneyMarker
import mapitems.Polyline
import java.util.Calendar
import java.util.Date

@JsonClass(generateAdapter = true, )
@Keep
data class KarosJourneyElement(val duration: Int, val departureTime: String, val steps: List<Step>, val deepLink: String, val co2Emission: Long) {

    /**
     * Declared in the body, so it is left out of the data class's equals, hashCode, copy and
     * toString. polylines needs one entry per step.
     */
    var colors:List<String> = listOf()

    val arrivalTime: Date?
        get() {
            // If parsing yields null, arrivalTime is null too. Otherwise duration is added as
            // seconds, so a duration of 90 gives a time 1 minute 30 seconds after departure.
            val tripDeparture = departureTime.parse("yyyy-MM-dd'T'HH:mm:ss")
            return tripDeparture?.let { it.addToDate(Calendar.SECOND, duration) }
        }

    val boundingBox: SelberexLatLngBounds
        get() {
            // Every marker position is included. With no steps there are no markers, and build()
            // then throws, which the catch below handles.
            val builder = LatLngBounds.builder()
            markers.map { it.toMapMarkerItem() }
                .forEach { builder.include(it.position().latLng()) }
            return try {
                SelberexLatLngBounds.fromLatLngBounds(builder.build())
            } catch (e: IllegalStateException) {
                // No marker was included: fall back to the default map center
                SelberexLatLng(
                    OldMapViewModel.center().latitude(),
                    OldMapViewModel.center().longitude(),
                ).let { SelberexLatLngBounds(it, it) }
            }
        }

    val distance: Long
        get() = if (steps.isEmpty()) {
            0
        } else {
            // Each step's distance is widened to Long before summing, so the total may exceed the
            // Int range.
            steps.sumOf { it.distance.toLong() }
        }

    val markers: List<JourneyMarker>
        get() {
            val ret = mutableListOf<JourneyMarker>()
            // Adds a departure marker at the first step's start. With no steps, no marker is
            // added.
            steps.firstOrNull()?.startCoordinates?.latLng?.let {
                ret.add(
                    JourneyMarker(
                        position = it,
                        icon = SelberexMarkerIcon.DEPARTURE
                    )
                )
            }
            // Every step start, the first one included, becomes a CORRESPONDANCE marker, so the
            // first start appears twice in the list.
            val middlePoints = steps
                .map { it.startCoordinates }
                .map {
                JourneyMarker(
                    position = it.latLng,
                    icon = SelberexMarkerIcon.CORRESPONDANCE
                )
            }.toMutableList()
            // Sorted by JourneyMarker's own ordering, so this order need not follow the steps.
            // DEPARTURE stays first and ARRIVAL last because they are added outside this sort.
            middlePoints.sort()
            ret.addAll(middlePoints)
            // Only the end of the last step becomes the arrival marker.
            steps
                .map { it.endCoordinates.latLng }
                .lastOrNull()?.let {
                    ret.add(
                        JourneyMarker(
                            position = it,
                            icon = SelberexMarkerIcon.ARRIVAL
                        )
                    )
                }
            return ret
        }

    /**
     * Throws IndexOutOfBoundsException when colors has fewer entries than steps. A step is drawn
     * as walking only when its type is exactly "WALK".
     */
    val polylines: List<Polyline>
        get() = steps.mapIndexed { index, step ->
            Polyline(
                polylinePoints = step.polyline,
                color = colors[index],
                isWalking = step.type == "WALK",
                isDraw = true
            )
        }


    companion object
}
