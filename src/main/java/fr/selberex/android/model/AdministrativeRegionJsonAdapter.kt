/*
 * Converts AdministrativeRegion objects to and from JSON objects through Moshi. fromJson reads the
 * object's keys one by one and matches each against a fixed name table by index. It stores each
 * known value in a nullable local, skips unknown keys, and builds the region from whatever was
 * found, so an absent key becomes a null argument. toJson always writes all seven keys in one
 * fixed order and hands each value to a String, Long or Coord adapter fetched from the Moshi
 * instance when the adapter is built.
 */
package fr.selberex.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Generated Moshi adapter for [AdministrativeRegion].
 */
class AdministrativeRegionJsonAdapter(moshi: Moshi) : JsonAdapter<AdministrativeRegion>() {
    /**
     * selectName returns a position in this list, and the when branches in fromJson depend on that
     * order: 0 is "insee" and 6 is "zip_code".
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("insee", "name", "level", "coord", "label", "id", "zip_code")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "insee")
    /**
     * javaObjectType asks for the boxed java.lang.Long class rather than the primitive long.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "level")
    private val coordAdapter: JsonAdapter<Coord> =
        moshi.adapter(Coord::class.java, emptySet(), "coord")

    override fun fromJson(reader: JsonReader): AdministrativeRegion {
        reader.beginObject()
        var insee: String? = null
        var name: String? = null
        var level: Long? = null
        var coord: Coord? = null
        var label: String? = null
        var id: String? = null
        var zipCode: String? = null
        // There are no null checks in this loop, so a JSON null or a missing key leaves the
        // matching local null and passes it on unchanged.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> insee = stringAdapter.fromJson(reader)
                1 -> name = stringAdapter.fromJson(reader)
                2 -> level = longAdapter.fromJson(reader)
                3 -> coord = coordAdapter.fromJson(reader)
                4 -> label = stringAdapter.fromJson(reader)
                5 -> id = stringAdapter.fromJson(reader)
                6 -> zipCode = stringAdapter.fromJson(reader)
                -1 -> {
                    // selectName returned -1 for a name not in options, so both the name and its
                    // whole value, nested content included, must be consumed before the next key
                    // can be read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The arguments are positional, so their order must match the constructor's parameter
        // order.
        return AdministrativeRegion(insee, name, level, coord, label, id, zipCode)
    }

    override fun toJson(writer: JsonWriter, value: AdministrativeRegion?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("insee")
        stringAdapter.toJson(writer, value.insee)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("level")
        longAdapter.toJson(writer, value.level)
        writer.name("coord")
        coordAdapter.toJson(writer, value.coord)
        writer.name("label")
        stringAdapter.toJson(writer, value.label)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        // The JSON key "zip_code" comes from the property zip_code, while fromJson holds it in a
        // local named zipCode.
        writer.name("zip_code")
        stringAdapter.toJson(writer, value.zip_code)
        writer.endObject()
    }

    override fun toString(): String {
        // 42 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(", 20 for
        // the class name and 1 for the closing parenthesis.
        return buildString(42) {
            append("GeneratedJsonAdapter(")
            append("AdministrativeRegion")
            append(')')
        }
    }
}
