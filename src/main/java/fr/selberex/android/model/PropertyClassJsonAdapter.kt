package fr.selberex.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PropertyClassJsonAdapter(moshi: Moshi) : JsonAdapter<PropertyClass>() {

    /**
     * A single option, so selectName returns 0 for "length" and -1 for anything else.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("length")

    // Adapter for the nullable Long field
    private val longAdapter: JsonAdapter<Long?> =
        moshi.adapter(
            Long::class.javaObjectType, emptySet(),
            "length"
        )

    override fun toJson(writer: JsonWriter, value: PropertyClass?) {
        writePropertyClass(writer, value)
    }

    override fun fromJson(reader: JsonReader): PropertyClass {
        reader.beginObject()

        var length: Long? = null

        while (reader.hasNext()) {
            when(reader.selectName(options)) {
                // javaObjectType gives the boxed Long adapter, which allows null; the primitive
                // long adapter would reject a JSON null.
                0 -> length = longAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, so we don't know how to parse it
                    reader.skipName()
                    // Any other key is skipped along with its value, so unknown fields never break
                    // parsing.
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        return PropertyClass(length)
    }

    // Writes out a PropertyClass object to the JSON output
    fun writePropertyClass(jsonWriter: JsonWriter, propertyClass: PropertyClass?) {

        // Null values are rejected; callers must wrap the adapter in .nullSafe()
        if (propertyClass == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // signals the beginning of an object
        jsonWriter.beginObject()
        jsonWriter.name("length")
        // The key is always written; a null length is emitted or dropped according to the writer's
        // serializeNulls setting.
        longAdapter.toJson(jsonWriter, propertyClass.length)
        jsonWriter.endObject()
    }

    // Generated-adapter naming, using the PropertyClass class name
    override fun toString() = buildString(35) {
        // The capacity hint matches the result length: "GeneratedJsonAdapter(PropertyClass)" is 35
        // characters.
        append("GeneratedJsonAdapter(")
        append("PropertyClass")
        append(')')
    }
}
