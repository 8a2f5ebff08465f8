/*
 * Converts FullLineData to and from a JSON object with the seven keys "i", "c", "f", "t", "n", "g"
 * and "p", using adapters resolved from Moshi once at construction. toJson writes the keys in that
 * order. fromJson reads them in any order into locals, skips unknown keys and builds the object
 * after the closing brace. The five string fields are required and may not be null, while
 * geometries and pictoBase64 may be absent or null.
 */
package fr.selberex.common.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FullLineDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FullLineData>() {
    /**
     * Positions here are the indices the when branches in fromJson match: 0 is shortName, through
     * 6 for pictoBase64.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("i", "c", "f", "t", "n",
        "g", "p")

    /**
     * One non-null String adapter serves all five required string fields, for both writing and
     * reading.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "shortName")

    /**
     * Each list element is handled by whatever adapter Moshi supplies for FullGeometryData.
     */
    private val geometriesAdapter: JsonAdapter<List<FullGeometryData>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
        FullGeometryData::class.java), emptySet(), "geometries")

    private val pictoBase64Adapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "pictoBase64")

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("FullLineData").append(')')
    }

    /**
     * Null input throws; wrap with nullSafe() to allow it.
     */
    override fun toJson(writer: JsonWriter, value: FullLineData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("i")
        stringAdapter.toJson(writer, value.shortName)

        writer.name("c")
        stringAdapter.toJson(writer, value.backgroundColor)

        writer.name("f")
        stringAdapter.toJson(writer, value.textColor)

        writer.name("t")
        stringAdapter.toJson(writer, value.type)

        writer.name("n")
        stringAdapter.toJson(writer, value.commercialName)

        writer.name("g")
        geometriesAdapter.toJson(writer, value.geometries)

        writer.name("p")
        pictoBase64Adapter.toJson(writer, value.pictoBase64)

        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): FullLineData {
        var shortName: String? = null
        var backgroundColor: String? = null
        var textColor: String? = null
        var type: String? = null
        var commercialName: String? = null
        var geometries: List<FullGeometryData>? = null
        var pictoBase64: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown name stays unread after selectName returns -1, so both the name
                    // and its value are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for any required string throws immediately, naming both the property
                // and its key.
                0 -> shortName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("shortName", "i", reader)

                1 -> backgroundColor = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("backgroundColor", "c", reader)

                2 -> textColor = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("textColor", "f", reader)

                3 -> type = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("type", "t", reader)

                4 -> commercialName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("commercialName", "n", reader)

                // There is no null check, so geometries and pictoBase64 stay null when given as
                // null or never seen.
                5 -> geometries = geometriesAdapter.fromJson(reader)
                6 -> pictoBase64 = pictoBase64Adapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Missing keys are checked after endObject: {"i":"A","c":"f00","f":"fff","t":"bus","x":1}
        // skips "x", then throws missingProperty for commercialName.
        return FullLineData(
            shortName = shortName ?: throw Util.missingProperty("shortName", "i",
                    reader),
            backgroundColor = backgroundColor ?: throw Util.missingProperty("backgroundColor", "c",
                    reader),
            textColor = textColor ?: throw Util.missingProperty("textColor", "f", reader),
            type = type ?: throw Util.missingProperty("type", "t", reader),
            commercialName = commercialName ?: throw Util.missingProperty("commercialName", "n",
                    reader),
            geometries = geometries,
            pictoBase64 = pictoBase64
        )
    }
}
