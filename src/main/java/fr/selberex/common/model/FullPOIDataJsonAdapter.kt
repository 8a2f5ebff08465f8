/*
 * Converts FullPOIData to and from a JSON object with nine single-letter keys, with longitude and
 * latitude under "x" and "y". Adapters come from Moshi once at construction: one non-null String
 * adapter for the six required strings, a nullable one for description and address, and an untyped
 * one for properties. fromJson reads keys in any order, skips unknown ones and rejects JSON null
 * for the required strings. After the closing brace it throws if any of them was never seen.
 */
package fr.selberex.common.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FullPOIDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FullPOIData>() {
    /**
     * Index order must match the when branches in fromJson: 0 for id up to 8 for properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("i", "n", "c", "t", "x",
        "y", "d", "a", "p")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "description")

    /**
     * This adapter is untyped, so reading yields Moshi's generic values such as maps, lists,
     * strings, Double numbers, booleans or null.
     */
    private val propertiesAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
        "properties")

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("FullPOIData").append(')')
    }

    /**
     * Null input throws rather than writing null; use nullSafe() for that.
     */
    override fun toJson(writer: JsonWriter, value: FullPOIData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("i")
        stringAdapter.toJson(writer, value.id)

        writer.name("n")
        stringAdapter.toJson(writer, value.name)

        writer.name("c")
        stringAdapter.toJson(writer, value.city)

        writer.name("t")
        stringAdapter.toJson(writer, value.type)

        writer.name("x")
        // The coordinates are written as JSON strings, not numbers, because lon and lat are String
        // fields.
        stringAdapter.toJson(writer, value.lon)

        writer.name("y")
        stringAdapter.toJson(writer, value.lat)

        writer.name("d")
        nullableStringAdapter.toJson(writer, value.description)

        writer.name("a")
        nullableStringAdapter.toJson(writer, value.address)

        writer.name("p")
        propertiesAdapter.toJson(writer, value.properties)

        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): FullPOIData {
        var id: String? = null
        var name: String? = null
        var city: String? = null
        var type: String? = null
        var lon: String? = null
        var lat: String? = null
        var description: String? = null
        var address: String? = null
        var properties: Any? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName left the unknown name unread, so both the name and its value are
                    // skipped.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "i", reader)

                1 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "n", reader)

                2 -> city = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("city", "c", reader)

                3 -> type = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("type", "t", reader)

                4 -> lon = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("lon", "x", reader)

                5 -> lat = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("lat", "y", reader)

                // The optional fields take whatever is read, including JSON null, and stay null if
                // their key never appears.
                6 -> description = nullableStringAdapter.fromJson(reader)
                7 -> address = nullableStringAdapter.fromJson(reader)
                8 -> properties = propertiesAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Required keys are only checked here: an object missing "y" is read completely before
        // missingProperty is thrown for lat.
        return FullPOIData(
            id = id ?: throw Util.missingProperty("id", "i", reader),
            name = name ?: throw Util.missingProperty("name", "n", reader),
            city = city ?: throw Util.missingProperty("city", "c", reader),
            type = type ?: throw Util.missingProperty("type", "t", reader),
            lon = lon ?: throw Util.missingProperty("lon", "x", reader),
            lat = lat ?: throw Util.missingProperty("lat", "y", reader),
            description = description,
            address = address,
            properties = properties
        )
    }
}
