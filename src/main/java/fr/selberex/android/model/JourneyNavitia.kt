/*
 * Wraps one journey result as parsed by Moshi and derives map drawing data from its sections on
 * every read. Markers, polylines and the bounding box are computed getters, not stored state, so
 * each access rebuilds them from sections, and boundingBox in turn reads markers. Null or empty
 * sections yield no markers, no polylines and a default-position bounding box.
 */
package fr.selberex.android.model

import androidx.annotation.Keep
import com.google.android.gms.maps.model.LatLngBounds
import fr.selberex.android.fragment.map.OldMapViewModel
import fr.selberex.android.model.map.SelberexMarkerIcon
import fr.selberex.common.model.SelberexLatLng
import fr.selberex.common.model.SelberexLatLngBounds
import je.JourneyMarker
import je.Polyline
import java.io.Serializable
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class JourneyNavitia(
    val status: String?,
    val distances: Distances?,
    val links: List<JourneyLink>?,
    val tags: List<String>?,
    val nb_transfers: Long?,
    val durations: Distances?,
    val arrival_date_time: String?,
    val calendars: List<CalendarNavitia>?,
    val departure_date_time: String?,
    val requested_date_time: String?,
    val fare: Fare?,
    val co2_emission: Co2Emission?,
    val type: String?,
    val duration: Long?,
    val sections: List<Section>?
) : Serializable {
    /**
     * Order matters to consumers of the list: the departure marker comes first, then every
     * section's from point with the last section's first, then the arrival marker. A section whose
     * from has no latLng is skipped.
     */
    val markers: List<JourneyMarker>
        get() = buildList {
            // Departure: first point of the first section
            val firstSection = sections?.firstOrNull()

            firstSection?.geojson?.getLatLng()?.firstOrNull()?.let {
                add(
                    element = JourneyMarker(
                        position = it,
                        icon = SelberexMarkerIcon.DEPARTURE,
                    ),
                )
            }

            // Correspondances: start of every section, in reverse order
            sections?.map { section ->
                section.from?.latLng?.let {
                    JourneyMarker(
                        position = it,
                        icon = SelberexMarkerIcon.CORRESPONDANCE,
                    )
                }
            }?.filterNotNull()?.reversed()?.let {
                addAll(it)
            }

            // Arrival: last point over all sections
            val lastSection = sections?.flatMap { it.geojson?.getLatLng() ?: listOf() }?.lastOrNull()

            lastSection?.let {
                add(
                    element = JourneyMarker(
                        position = it,
                        icon = SelberexMarkerIcon.ARRIVAL,
                    ),
                )
            }
        }

    /**
     * One polyline is made for each section that has geojson. The colour is
     * display_informations.color prefixed with #, or else a fixed hex chosen by whether the mode
     * is bike. A commercial_mode of exactly Train overrides both, and walking sections set
     * ignoreDisplayTypePolyline.
     */
    val polylines: List<Polyline>
        get() = (sections ?: listOf()).mapNotNull { section ->
            "#${section.display_informations?.color ?: if (section.mode == "bike") "40A62B" else "000000"}".let { hexColor ->
                section.geojson?.let { geoJson ->
                    Polyline(
                        wkt = geoJson.wkt,
                        toHexColor = if (section.display_informations?.commercial_mode == "Train") "#2C3036" else hexColor,
                        ignoreDisplayTypePolyline = section.mode == "walking",
                    )
                }
            }
        }

    val boundingBox: SelberexLatLngBounds
        get() {
            val builder = LatLngBounds.builder()
                .apply {
                    markers.map {
                        it.toMapMarkerItem()
                    }.forEach { marker ->
                        include(marker.position.toLatLng())
                    }
                }
            // LatLngBounds.Builder.build throws IllegalStateException when no point was included,
            // which happens when markers is empty. The fallback is a zero-area box at
            // OldMapViewModel.defaultPosition.
            return try {
                SelberexLatLngBounds.fromLatLngBounds(builder.build())
            } catch (e: IllegalStateException) {
                // No markers to include: fall back to the default map position
                val position = SelberexLatLng(
                    OldMapViewModel.defaultPosition.latitude,
                    OldMapViewModel.defaultPosition.longitude,
                )
                SelberexLatLngBounds(position, position)
            }
        }

    companion object
}
