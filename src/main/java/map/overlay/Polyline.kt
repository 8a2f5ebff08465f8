/*
 * Builds a line overlay for either the Google Maps or the MapLibre SDK from a WKT line string or
 * an encoded polyline, plus a color string. The constructor strips the WKT wrapper once into
 * coordinates. toPolylineOptions and toPolyline each parse that text again: through the matching
 * decoder when encoded is set, otherwise as comma-separated "lng lat" pairs. Only the Google Maps
 * output reads dotted.
 */
package map.overlay

import android.graphics.Color
import com.google.android.gms.maps.model.Dot
import com.google.android.gms.maps.model.Gap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.PatternItem
import com.google.android.gms.maps.model.PolylineOptions
import map.annotations.MaplibrePolylineOptions
import map.style.MapDefaults

data class Polyline(
    private val wkt: String,
    private val color: String,
    private val dotted: Boolean = false,
    private val encoded: Boolean = false,
) {
    /**
     * Removing every ")" also flattens a GEOMETRYCOLLECTION that wraps one LINESTRING, and
     * "LINESTRING (2.35 48.85, 2.36 48.86)" becomes "2.35 48.85, 2.36 48.86".
     */
    private val coordinates: String = wkt
        .replace("LINESTRING (", "")
        .replace("GEOMETRYCOLLECTION (", "")
        .replace(")", "")

    // decodes an encoded polyline string with 1e-5 precision
    private fun decodePolyline(encodedPath: String): List<LatLng> {
        val length = encodedPath.length
        val path = ArrayList<LatLng>()
        var index = 0
        var lat = 0
        var lng = 0
        while (index < length) {
            // Each character minus 64 adds 5 bits, and a chunk of 31 or more means another
            // character follows. A set low bit marks a negative delta: "?" gives result 0 and
            // delta 0, "@" gives 1 and delta -1, and "A" gives 2 and delta +1. A trailing partial
            // value runs the index past the end and throws.
            var result = 1
            var shift = 0
            var chunk: Int
            do {
                chunk = encodedPath[index++].code - 64
                result += chunk shl shift
                shift += 5
            } while (chunk >= 31)
            // Values are deltas from the previous point, so lat and lng accumulate across
            // iterations.
            lat += if ((result and 1) != 0) (result shr 1).inv() else result shr 1

            result = 1
            shift = 0
            do {
                chunk = encodedPath[index++].code - 64
                result += chunk shl shift
                shift += 5
            } while (chunk >= 31)
            lng += if ((result and 1) != 0) (result shr 1).inv() else result shr 1

            path.add(LatLng(lat * 1e-5, lng * 1e-5))
        }
        return path
    }

    // same decoding as decodePolyline, producing MapLibre coordinates
    private fun decodePolylineMaps(encodedPath: String): List<org.maplibre.android.geometry.LatLng> {
        val length = encodedPath.length
        val path = ArrayList<org.maplibre.android.geometry.LatLng>()
        var index = 0
        var lat = 0
        var lng = 0
        while (index < length) {
            var result = 1
            var shift = 0
            var chunk: Int
            do {
                chunk = encodedPath[index++].code - 64
                result += chunk shl shift
                shift += 5
            } while (chunk >= 31)
            lat += if ((result and 1) != 0) (result shr 1).inv() else result shr 1

            result = 1
            shift = 0
            do {
                chunk = encodedPath[index++].code - 64
                result += chunk shl shift
                shift += 5
            } while (chunk >= 31)
            lng += if ((result and 1) != 0) (result shr 1).inv() else result shr 1

            path.add(org.maplibre.android.geometry.LatLng(lat * 1e-5, lng * 1e-5))
        }
        return path
    }

    fun toPolylineOptions(): PolylineOptions {
        val path = when (encoded) {
            true -> decodePolyline(coordinates)
            false -> coordinates.split(",")
                .map {
                    it.trim()
                }
                .map {
                    LatLng((it.split(" "))[1].toDouble(), (it.split(" "))[0].toDouble())
                }
        }

        val lineThickness = (if (dotted) 8.0f else 10.0f)

        return PolylineOptions().apply {
            // this@Polyline selects the class's color string, and parseColor throws
            // IllegalArgumentException for a string it cannot parse.
            color(Color.parseColor(this@Polyline.color))
            addAll(path)
            O1(MapDefaults.polylineStyle)
            N1(lineThickness)
            // Dotted lines are drawn thinner (8 instead of 10) and as dots separated by 10-pixel
            // gaps.
            if (dotted)
                pattern(listOf<PatternItem>(Dot(), Gap(10.0f)))
        }
    }

    /**
     * Width is fixed at 4, and the color string goes to MapLibre without being parsed.
     */
    fun toPolyline() = when (encoded) {
        true -> decodePolylineMaps(coordinates)
        false -> coordinates.split(",")
            .map {
                it.trim()
            }
            .map {
                org.maplibre.android.geometry.LatLng(
                    (it.split(" "))[1].toDouble(),
                    (it.split(" "))[0].toDouble()
                )
            }
    }.let { path ->
        MaplibrePolylineOptions()
            .withLatLngs(path)
            .withLineColor(color)
            .withLineWidth(4f)
    }

    override fun toString(): String =
        "SelberexPolyline(wkt=$wkt, color=$color, dotted=$dotted, encoded=$encoded)"
}
