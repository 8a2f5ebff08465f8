/*
 * Each public builder turns a map model into a MapMarkerItem with a position, title, snippet tag
 * and getIcon lambda. The private resolvers run only when getIcon is called with a marker, so the
 * icon follows that marker's selected flag at call time. Missing coordinates become 0.0, and a
 * null title argument falls back to the model's id or name.
 */
package app.text.format

import favorites.FavoriteInfo
import fr.selberex.android.R
import fr.selberex.android.fragment.map.MapMarkerItem
import fr.selberex.android.model.BikeStation
import fr.selberex.android.model.CitizStation
import fr.selberex.android.model.LineType
import fr.selberex.android.model.POIType
import fr.selberex.android.model.PointOfInterest
import fr.selberex.common.model.Entrance
import fr.selberex.common.model.StopArea
import fr.selberex.common.model.StopPoint
import fr.selberex.common.model.StopPointType
import fr.selberex.common.model.SelberexLatLng

// Convert several models into Markers to be displayed on the Map

fun PointOfInterest.createPoiMarkerModel(
    favoriteInfo: FavoriteInfo? = null,
    selected: Boolean = false,
    title: String? = null,
    station: BikeStation? = null
): MapMarkerItem =
    MapMarkerItem(
        selected,
        SelberexLatLng(latitude ?: 0.0, longitude ?: 0.0),
        title ?: id,
        snippet = when (type) {
            // The snippet tags the marker kind. For the text, the city is added in parentheses
            // only when it is non-empty, and it is built from the title argument rather than the
            // id fallback.
            POIType.velotoulouse -> "bike"
            POIType.parc_relais -> "parking"
            else -> "poi"
        },
        getIcon = { resolvePoiIcon(favoriteInfo, station, this, it) },
        text = if (city.isEmpty()) title else "$title ($city)"
    )

/**
 * Entrance markers carry no text, and their icon depends on the entrance's first line.
 */
fun Entrance.createEntranceMarkerModel(
    selected: Boolean = false,
    title: String? = null
): MapMarkerItem =
    MapMarkerItem(
        selected,
        SelberexLatLng(latitude ?: 0.0, longitude ?: 0.0),
        title ?: name,
        getIcon = { resolveEntranceIcon(this, it) },
        snippet = "entrance"
    )

/**
 * The icon depends only on selection. The text always appends the city, so title "A" with city "B"
 * gives "A (B)".
 */
fun StopArea.createStopAreaMarkerModel(
    selected: Boolean = false,
    title: String? = null
): MapMarkerItem =
    MapMarkerItem(
        selected,
        SelberexLatLng(latitude ?: 0.0, longitude ?: 0.0),
        title ?: name,
        getIcon = { resolveAreaIcon(it) },
        snippet = "stoparea",
        text = "$title ($city)"
    )

/**
 * The icon is looked up from the stop point's type code; the text is built like the stop area
 * text.
 */
fun StopPoint.createStopPointMarkerModel(
    selected: Boolean = false,
    title: String? = null
): MapMarkerItem =
    MapMarkerItem(
        selected,
        SelberexLatLng(latitude ?: 0.0, longitude ?: 0.0),
        title ?: name,
        getIcon = { resolveStopPointIcon(this, it) },
        snippet = "stoppoint",
        text = "$title ($city)"
    )

/**
 * Selected markers get the pink area icon; all others get the plain area icon.
 */
private fun resolveAreaIcon(markerModel: MapMarkerItem): Int? =
    if (markerModel.selected) R.drawable.marker_area_pink
    else R.drawable.marker_area

private fun resolveEntranceIcon(
    entrance: Entrance,
    markerModel: MapMarkerItem
): Int? {
    // Only the first line decides the icon. An entrance with no lines, or with a line that is
    // neither subway nor cablecar, falls to the else key.
    val entranceLine = entrance.lines.firstOrNull()
    val lineType = LineType.fromAbbreviation(entranceLine?.abbreviation)
    val stopPointType: Any = when (lineType) {
        LineType.subway -> StopPointType.subway.code
        LineType.cablecar -> StopPointType.teleo.code
        else -> R.drawable.marker_area
    }

    // The map lookup returns null when the key is not present in the chosen map.
    return if (markerModel.selected) StopPoint.pinkMarkerIconMap()[stopPointType]
    else StopPoint.markerIconMap()[stopPointType]
}

private fun resolveStopPointIcon(
    point: StopPoint,
    markerModel: MapMarkerItem
): Int? {
    val markerType = if (markerModel.selected) {
        StopPoint.pinkMarkerIconMap()
    } else {
        StopPoint.markerIconMap()
    }
    // The code "t" becomes a null key, so it usually misses the map. Like any unknown or null
    // code, it then ends at marker_area.
    val markerIconType = when (val type = point.type?.code) {
        "t" -> null
        else -> type
    }
    return markerType[markerIconType] ?: R.drawable.marker_area
}

private fun resolvePoiIcon(
    favoriteInfo: FavoriteInfo?,
    station: BikeStation?,
    poi: PointOfInterest,
    markerModel: MapMarkerItem
): Int? {
    // Bike stations choose their icon by bikesRatioLevel, which is null when no station is passed.
    // Park-and-ride uses the favorite's marker code, citiz uses a fixed icon, and other types are
    // looked up by typeString, which may return null.
    val markerCode = favoriteInfo?.markerCode
    val ratio = station?.bikesRatioLevel
    val markerTypeString = poi.typeString
    return if (markerModel.selected) {
        when (poi.type) {
            POIType.velotoulouse -> BikeStation.ratioPinkIcon(ratio)
            POIType.parc_relais -> FavoriteInfo.pinkMarkerIcon(markerCode)
            POIType.citiz -> CitizStation.pinkIcon()
            else -> PointOfInterest.pinkMarkerIconMap()[markerTypeString]
        }
    } else {
        when (poi.type) {
            POIType.velotoulouse -> BikeStation.ratioIcon(ratio)
            POIType.parc_relais -> FavoriteInfo.markerIcon(markerCode)
            POIType.citiz -> CitizStation.icon()
            else -> PointOfInterest.markerIconMap()[markerTypeString]
        }
    }
}
