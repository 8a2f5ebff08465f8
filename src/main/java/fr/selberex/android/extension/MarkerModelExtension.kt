/*
 * Turns map entities into MarkerModel instances. Each model takes its position from lat and lon
 * (0.0 when missing), uses the given title or else the id, and gets a snippet naming its kind. The
 * drawable is chosen by a lambda that reads markerModel.clicked when it is called, so the same
 * model can switch between its normal icon and its pink clicked icon.
 */
package fr.selberex.android.extension

import com.google.android.gms.maps.model.LatLng

import fr.selberex.android.R
import fr.selberex.android.fragment.map.MarkerModel
import fr.selberex.android.model.BikeStation
import fr.selberex.android.model.Entrance
import fr.selberex.android.model.LineType
import fr.selberex.android.model.POI
import fr.selberex.android.model.POIType
import fr.selberex.android.model.StopArea
import fr.selberex.android.model.StopPoint
import fr.selberex.android.model.StopPointType
import fr.selberex.android.rest.Parking

fun Entrance.toEntranceMarkerModel(clicked: Boolean = false,
                                   title: String? = null,
                                   lineType: LineType? = LineType.subway) =
    MarkerModel(clicked = clicked,
        latLng = LatLng(lat ?: 0.0, lon ?: 0.0),
        title = title ?: id,
        snippet = "entrance",
        getDrawableFunc = { markerModel ->
            val annotation: Any? = lineType?.let {
                // Only subway and cablecar give an annotation; other line types and a null
                // lineType fall back to the ic_marker_sp id, which is then itself used as the map
                // key.
                when (it) {
                    LineType.subway -> StopPointType.subway.annotation
                    LineType.cablecar -> StopPointType.teleo.annotation
                    else -> null
                }
            } ?: R.drawable.ic_marker_sp

            (if (markerModel.clicked) StopPoint.stopPointDrawablePink[annotation] else StopPoint.stopPointDrawable[annotation]) ?: R.drawable.ic_marker_sp
        })

/**
 * The snippet is "bike" for velotoulouse, "parking" for parc_relais, and "poi" for every other
 * type.
 */
fun POI.toPoiMarkerModel(parking: Parking? = null, clicked:Boolean = false, title: String? = null, station: BikeStation? = null) =
    MarkerModel(clicked = clicked,
        latLng = LatLng(lat ?: 0.0, lon ?: 0.0),
        title = title ?: id,
        snippet = when (type) {
            POIType.velotoulouse -> "bike"
            POIType.parc_relais -> "parking"
            else -> "poi"
        },
        getDrawableFunc = { markerModel ->
            @Suppress("IfThenToElvis")
            if (markerModel.clicked) {
                when (type) {
                    // Park-and-ride icons come from the parking fill ratio, and bike stations from
                    // their bike ratio level; either can be null when no parking or station is
                    // passed.
                    POIType.parc_relais -> Parking.getPinkIconByRatio(parking?.iconByRatio)
                    POIType.velotoulouse -> BikeStation.ratioIconPinkFor(station?.getBikesRatioLevel())
                    else -> POI.poiDrawableClicked[typeString]
                        ?: throw NullPointerException("no POI drawable mathching key : $typeString")
                }
            } else {
                // Other POI types are looked up by typeString and throw NullPointerException when
                // no drawable is registered under that key.
                when (type) {
                    POIType.parc_relais -> Parking.getIconByRatio2(parking?.iconByRatio)
                    POIType.velotoulouse -> BikeStation.ratioIconFor(station?.getBikesRatioLevel())
                    else -> POI.poiDrawable[typeString]
                        ?: throw NullPointerException("no POI drawable mathching key : $typeString")
                }
            }
        })

/**
 * Stop areas need no lookup: a fixed pair of drawables is used, chosen by click state.
 */
fun StopArea.toStopAreaMarkerModel(clicked: Boolean = false,
                                   title: String? = null) =
    MarkerModel(clicked = clicked,
        latLng = LatLng(lat ?: 0.0, lon ?: 0.0),
        title = title ?: id,
        snippet = "stoparea",
        getDrawableFunc = { markerModel -> (if (markerModel.clicked) R.drawable.marker_area_pink else R.drawable.marker_area) })

fun StopPoint.toStopPointMarkerModel(clicked: Boolean = false,
                                     title: String? = null) =
    MarkerModel(clicked = clicked,
        latLng = LatLng(lat ?: 0.0, lon ?: 0.0),
        title = title ?: id,
        snippet = "stoppoint",
        getDrawableFunc = { markerModel ->
            val defaultIcon = R.drawable.ic_marker_sp
            val annotation = type?.annotation.takeIf { it != "t" }
            if (markerModel.clicked) {
                // The "t" annotation is mapped to a null key above; any key missing from the map
                // falls back to defaultIcon.
                StopPoint.stopPointDrawablePink[annotation]
            } else {
                StopPoint.stopPointDrawable[annotation]
            } ?: defaultIcon
        })
