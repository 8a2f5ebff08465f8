/*
 * Turns one line's geometry string and comma-separated stop ids into Google Maps drawing options.
 * The wkt text holds ";"-separated segments of ","-separated "lon lat" points. Each segment
 * becomes either a white wide polyline paired with a narrower colored one, or part of a single
 * polygon when destinationId is null or empty. Stop points passed to toMapItems become marker
 * items whose circle icons are drawn on demand. The same emptiness test decides whether the
 * polygon is built and how the marker colors are swapped.
 */
package app.common

import android.graphics.Bitmap
import android.graphics.Color

import app.text.format.MarkerIcons

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.PolygonOptions
import com.google.android.gms.maps.model.PolylineOptions

import mapstyle.MapDefaults

import fr.selberex.android.fragment.map.MapMarkerItem
import fr.selberex.common.model.FullGeometryData
import fr.selberex.common.model.StopPoint
import fr.selberex.common.model.SelberexLatLng
import fr.selberex.common.model.UpGeometryData

internal class LineRoute(
    val index: Int,
    val wkt: String?,
    val destinationId: String?,
    val stops: String?,
    val lineId: String?
) {
    /**
     * Sets index to 0.
     */
    constructor(destinationId: String?, wkt: String?, stopsIds: String?, lineId : String) : this(
        0,
        wkt,
        destinationId,
        stopsIds,
        lineId
    )

    /**
     * Joins the stop points with commas and strips any double quotes, so stopList can split the
     * text back on commas.
     */
    constructor(geometryData: FullGeometryData, idLine: String) : this(
        geometryData.destinationId,
        geometryData.wkt,
        geometryData.stopPoints.joinToString(",").replace("\"", ""),
        idLine
    )

    /**
     * Builds the stops string the same way as the FullGeometryData constructor.
     */
    constructor(geometryData: UpGeometryData, idLine: String) : this(
        geometryData.destinationId,
        geometryData.wkt,
        geometryData.stopPoints.joinToString(",").replace("\"", ""),
        idLine
    )

    /**
     * Draws a ring with a filled center. For an unselected marker the diameter is 40, the stroke
     * is 40/8 = 5 and the radius is (40 - 10)/2 = 15, so the stroke reaches 17.5 px from the
     * center, inside half the bitmap (20). A selected marker uses 60, 7 and 23, reaching 26.5 of
     * 30.
     */
    private fun createMarkerBitmap(
        strokeColor: Int,
        fillColor: Int,
        isSelected: Boolean
    ): Bitmap {
        val diameter = if (isSelected) 60 else 40
        val strokeWidth = diameter / 8
        val bitmap = Bitmap.createBitmap(diameter, diameter, Bitmap.Config.ARGB_8888)
        val canvas = android.graphics.Canvas(bitmap)
        val paint = android.graphics.Paint()
        paint.isAntiAlias = true
        paint.style = android.graphics.Paint.Style.FILL
        paint.color = fillColor
        val half = diameter / 2f
        val radius = (diameter - strokeWidth * 2) / 2f
        canvas.drawCircle(half, half, radius, paint)
        paint.style = android.graphics.Paint.Style.STROKE
        paint.color = strokeColor
        paint.strokeWidth = strokeWidth.toFloat()
        canvas.drawCircle(half, half, radius, paint)
        return bitmap
    }

    /**
     * True for both null and "".
     */
    val hasNoDestination: Boolean
        get() = destinationId.isNullOrEmpty()

    /**
     * Gives null when wkt is null. Each point must hold two space-separated numbers, longitude
     * first, which become LatLng(latitude, longitude): "2.35 48.85" becomes LatLng(48.85, 2.35).
     * Segments are 20 px wide, white, at z-index 11.
     */
    private fun buildDefaultPolylines(): List<PolylineOptions>? =
        wkt?.split(";")?.filter { it.isNotEmpty() }?.map { geo ->
            PolylineOptions().apply {
                width(20f)
                zIndex(11f)
                color(Color.WHITE)
                geo.split(",").map { it.trim().split(" ") }
                    .forEach { add(LatLng(it[1].toDouble(), it[0].toDouble())) }
            }
        }

    /**
     * Parses the points like buildDefaultPolylines, but draws 10 px lines in the given color at
     * MapDefaults.LINE_Z_INDEX.
     */
    private fun buildColoredPolylines(color: Int): List<PolylineOptions>? =
        wkt?.split(";")?.filter { it.isNotEmpty() }?.map { geo ->
            PolylineOptions().apply {
                width(10f)
                zIndex(MapDefaults.LINE_Z_INDEX)
                color(color)
                geo.split(",").map { it.trim().split(" ") }
                    .forEach { add(LatLng(it[1].toDouble(), it[0].toDouble())) }
            }
        }

    /**
     * Gives null when stops is null, and a list holding one empty string when stops is "".
     */
    val stopList: List<String>?
        get() = stops?.split(",")

    /**
     * Built only when there is no destination. The points of every segment are appended in order
     * into one polygon ring, with the same color for fill and stroke. Gives null otherwise.
     */
    fun buildPolygon(color: Int): PolygonOptions? = if (hasNoDestination) PolygonOptions().apply {
        wkt?.split(";")?.filter { it.isNotEmpty() }?.forEach { geo ->
            geo.split(",").map { it.trim().split(" ") }
                .forEach { add(LatLng(it[1].toDouble(), it[0].toDouble())) }
        }
        fillColor(color)
        zIndex(MapDefaults.LINE_Z_INDEX)
        strokeColor(color)
    } else null

    /**
     * Puts the white lines first, then the colored ones. A null wkt gives an empty list rather
     * than null.
     */
    fun buildAllPolylines(color: Int): List<PolylineOptions> =
        buildDefaultPolylines().orEmpty() + buildColoredPolylines(color=color).orEmpty()

    /**
     * Missing coordinates fall back to 0.0, and the chosen name fills both text fields. The icon
     * lambda reads the marker's isSelected when it is invoked, so the icon size follows selection.
     */
    private fun StopPoint.toMapItem(
        strokeColor: Int,
        fillColor: Int,
        useRealtimeName: Boolean
    ): MapMarkerItem {
        val stopName = if (useRealtimeName) this.realtimeName else this.name
        return MapMarkerItem(
            false,
            SelberexLatLng(this.latitude ?: 0.0, this.longitude ?: 0.0),
            stopName,
            stopName,
            bitmap = { index(it) },
            bitmapDescriptor = { buildMarkerIcon(strokeColor, fillColor, it) }
        )
    }

    /*
     * Stops are shown without an index.
     */
    private fun index(mapMarker: MapMarkerItem): Int? = null

    /**
     * Creates a fresh bitmap on every call.
     */
    private fun buildMarkerIcon(
        strokeColor: Int,
        fillColor: Int,
        mapMarker: MapMarkerItem
    ) = MarkerIcons.fromBitmap(
        createMarkerBitmap(
            strokeColor = strokeColor,
            fillColor = fillColor,
            isSelected = mapMarker.isSelected
        )
    )

    /**
     * The stops parameter shadows the stops string property, so markers come only from the passed
     * StopPoint list. A null list gives an empty result.
     */
    fun toMapItems(
        color: Int,
        stops: List<StopPoint>?,
        useRealtimeName: Boolean
    ): List<MapMarkerItem> {
        val lineColorStroke =
            if (hasNoDestination) Color.WHITE else color // bordure en blanc si tronçon
        val lineColorFill = if (hasNoDestination) color else Color.WHITE // fond blanc si tronçon

        return stops?.map { stop ->
            stop.toMapItem(lineColorStroke, lineColorFill, useRealtimeName)
        } ?: emptyList()
    }

    /**
     * Leaves out index.
     */
    override fun toString() =
        " LINE ID :$lineId DESTINATION ID :$destinationId WKT :$wkt STOP LIST :$stops"

    /**
     * Compares all five fields, index included.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LineRoute) return false

        if (index != other.index) return false
        if (wkt != other.wkt) return false
        if (destinationId != other.destinationId) return false
        if (stops != other.stops) return false
        if (lineId != other.lineId) return false

        return true
    }

    override fun hashCode(): Int {
        // Mixes the fields with a multiplier of 31, and each null field adds 0.
        var result = index.hashCode()
        result = 31 * result + (wkt?.hashCode() ?: 0)
        result = 31 * result + (destinationId?.hashCode() ?: 0)
        result = 31 * result + (stops?.hashCode() ?: 0)
        result = 31 * result + (lineId?.hashCode() ?: 0)
        return result
    }
}
