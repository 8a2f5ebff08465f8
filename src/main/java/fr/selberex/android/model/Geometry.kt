/*
 * Turns one line geometry into Google Maps drawing options. A Geometry is built either directly or
 * from a JSON object with short keys, and keeps a WKT-like string, a comma-joined stop list and
 * two ids. The string holds ';'-separated segments of ','-separated "lng lat" pairs.
 * buildAllPolylines and buildPolygon reparse it on every call, and buildMarkers builds markers
 * from the stop points passed in. Whether destinationId is null or empty decides both the marker
 * colors and whether a polygon is built at all.
 */
package fr.selberex.android.model

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.PolygonOptions
import com.google.android.gms.maps.model.PolylineOptions
import fr.selberex.android.fragment.map.MarkerModel
import fr.selberex.android.utils.Constants
import fr.selberex.android.utils.JsonUtils
import org.json.JSONObject

class Geometry {
    var wkt: String? = null
    var stopList = ""
    var destinationId: String? = null
    var lineId: String? = null

    constructor(destinationId: String?, wkt: String?, stopList: String, lineId: String?) {
        this.wkt = wkt
        this.destinationId = destinationId
        this.stopList = stopList
        this.lineId = lineId
    }

    val isDestinationEmpty: Boolean
        get() = destinationId.isNullOrEmpty()

    /**
     * Any exception while parsing is swallowed, which leaves the fields read so far set and
     * stopList possibly empty.
     */
    constructor(geometryJson: JSONObject, idLine: String?) {
        try {
            wkt = geometryJson.optString("w")
            destinationId = geometryJson.optString("i")
            lineId = idLine
            val stopArea = JsonUtils.optJsonArray(geometryJson, "s")
            stopList = ""
            // Joins the array without a leading comma, so ["A","B"] gives "A,B".
            for (k in 0 until stopArea.length()) {
                val idArea = stopArea.optString(k)
                if (stopList.isNotEmpty()) {
                    stopList += ","
                }
                stopList += idArea
            }
        } catch (e: Exception) {
            // Parsing errors are ignored
        }
    }

    /**
     * An empty stopList yields a one-element list holding "", not an empty list.
     */
    fun getStopPoints(): List<String> = stopList.split(",")


    /**
     * Draws a 40x40 icon: a filled circle of radius 15 at the centre, then a 5 px ring in the
     * stroke color on that same circle.
     */
    private fun createIconBitmap(stroke: Int, fill: Int): Bitmap {
        val iconSize = 40
        val borderSize = 30
        val strokeWidth = 5f

        val bitmap = Bitmap.createBitmap(iconSize, iconSize, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val paint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = fill
        }
        canvas.drawCircle(iconSize / 2f, iconSize / 2f, borderSize / 2f, paint)

        // The stroke straddles the radius, covering about 12.5 to 17.5 px, so it stays inside the
        // 40 px bitmap.
        paint.style = Paint.Style.STROKE
        paint.color = stroke
        paint.strokeWidth = strokeWidth
        canvas.drawCircle(iconSize / 2f, iconSize / 2f, borderSize / 2f, paint)
        return bitmap
    }

    /**
     * Builds one wide white polyline per non-empty ';'-separated WKT segment.
     * Each segment is a ','-separated list of "lng lat" points.
     */

    private fun buildWktPolylines(): List<PolylineOptions>? = wkt
        ?.split(";")
        ?.filter { it.isNotEmpty() }
        ?.map { segment ->
            PolylineOptions().apply {
                width(20f)
                zIndex(Constants.labelZoomLevel.toFloat())
                color(-0x1)
                // These 20 px lines use the same points as the 10 px colored lines from
                // buildColoredPolylines.
                segment.split(",").forEach { coordPairs ->
                    val (lng, lat) = coordPairs.trim().split(" ")
                    add(LatLng(lat.toDouble(), lng.toDouble()))
                }
            }
        }


    /**
     * Builds one narrower polyline in the given color per non-empty ';'-separated WKT segment.
     * Each segment is a ','-separated list of "lng lat" points.
     */

    private fun buildColoredPolylines(backGroundColor: Int): List<PolylineOptions>? = wkt
        ?.split(";")
        ?.filter { it.isNotEmpty() }
        ?.map { segment ->
            PolylineOptions().apply {
                width(10f)
                zIndex(Constants.clusterZoomLevel.toFloat())
                color(backGroundColor)
                segment.split(",").forEach { coordPairs ->
                    val (lng, lat) = coordPairs.trim().split(" ")
                    add(LatLng(lat.toDouble(), lng.toDouble()))
                }
            }
        }

    fun buildPolygon(backGroundColor: Int): PolygonOptions? {
        // A polygon is built only when destinationId is null or empty; otherwise the result is
        // null.
        if (!isDestinationEmpty) {
            return null
        }

        val polygon = PolygonOptions().apply {
            // All segments are flattened into one list of points in order; only the stroke color
            // and z-index are set, with no fill color.
            this@Geometry.wkt?.split(";")?.filter { it.isNotEmpty() }?.forEach { segment ->
                segment.split(",").forEach { coordPairs ->
                    val (lng, lat) = coordPairs.trim().split(" ")
                    add(LatLng(lat.toDouble(), lng.toDouble()))
                }
            }
            zIndex(Constants.clusterZoomLevel.toFloat())
            strokeColor(backGroundColor)
        }

        return polygon
    }

    /**
     * Builds polylines
     *
     * @return List of Polylines.
     */
    fun buildAllPolylines(backGroundColor: Int): List<PolylineOptions> {
        val allPolylines = mutableListOf<PolylineOptions>()
        // The white lines come first in the list, then the colored ones; how they stack on the map
        // follows their two z-index values.
        allPolylines.addAll(buildWktPolylines().orEmpty())
        allPolylines.addAll(buildColoredPolylines(backGroundColor).orEmpty())
        return allPolylines
    }

    /**
     * Builds Markers
     *
     * @return List of Markers.
     */
    fun buildMarkers(
        backGroundColor: Int,
        stopPoints: List<StopPoint>?,
        shouldUseIdStopArea: Boolean
    ): List<MarkerModel> {
        val markers = mutableListOf<MarkerModel>()
        // Colors swap on destination: with an empty destination the icon is filled with the given
        // color and ringed with -1, otherwise it is filled with -1 and ringed with the given
        // color.
        val backgroundColor = if (isDestinationEmpty) backGroundColor else -1
        val circleColor = if (isDestinationEmpty) -1 else backGroundColor
        val iconBitmap = createIconBitmap(circleColor, backgroundColor)
        // One bitmap descriptor is shared by every marker.
        val bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(iconBitmap)

        // Null stopPoints gives an empty list.
        if (stopPoints != null) {
            for (stopPoint in stopPoints) {
                // Title and snippet both carry the stop area id or the stop point id, chosen by
                // shouldUseIdStopArea; null coordinates become 0.0.
                val s = if (shouldUseIdStopArea) stopPoint.idStopArea else stopPoint.id
                markers.add(
                    MarkerModel(
                        clicked = false,
                        latLng = LatLng(stopPoint.lat ?: 0.0, stopPoint.lon ?: 0.0),
                        title = s,
                        snippet = s,
                        getDrawableFunc = { 0 },
                        bitmapDescriptor = bitmapDescriptor
                    )
                )
            }

    }
    return markers
}

override fun toString(): String {
    return " LINE ID :" + this.lineId + " DESTINATION ID :" + this.destinationId + " WKT :" + this.wkt + " STOP LIST :" + this.stopList
}

}
