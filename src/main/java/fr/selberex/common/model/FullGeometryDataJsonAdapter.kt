/*
 * Converts FullGeometryData to and from a JSON object keyed "i", "s" and "w", passing each value
 * to an adapter taken from Moshi at construction. fromJson accepts the keys in any order, skips
 * unknown ones and builds the object after the closing brace. destinationId may be absent or null,
 * but stopPoints and wkt are required and must not be null.
 */
package fr.selberex.common.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FullGeometryDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FullGeometryData>() {
    /**
     * selectName returns a key's position in this list, so this order must match the when branches
     * in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("i", "s",
        "w")

    private val destinationIdAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "destinationId")

    private val stopPointsAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java,
        String::class.java), emptySet(), "stopPoints")

    private val wktAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "wkt")

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("FullGeometryData").append(')')
    }

    /**
     * A null value throws instead of writing JSON null; callers that want null output wrap this
     * adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: FullGeometryData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("i")
        destinationIdAdapter.toJson(writer, value.destinationId)

        writer.name("s")
        stopPointsAdapter.toJson(writer, value.stopPoints)

        writer.name("w")
        wktAdapter.toJson(writer, value.wkt)

        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): FullGeometryData {
        var destinationId: String? = null
        var stopPoints: List<String>? = null
        var wkt: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // After selectName returns -1 the unknown name is still unread, so both the
                    // name and its value are skipped to keep the reader aligned.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> destinationId = destinationIdAdapter.fromJson(reader)
                // An explicit null for "s" or "w" fails at once; a repeated key simply overwrites
                // the earlier value.
                1 -> stopPoints = stopPointsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("stopPoints", "s", reader)

                2 -> wkt = wktAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("wkt", "w", reader)

            }
        }
        reader.endObject()
        // Absent keys are only detected here: {"i":"a","w":"b"} is read fully, then
        // missingProperty is thrown for stopPoints.
        return FullGeometryData(
            destinationId = destinationId,
            stopPoints = stopPoints ?: throw Util.missingProperty("stopPoints", "s", reader),
            wkt = wkt ?: throw Util.missingProperty("wkt", "w", reader)
        )
    }
}
