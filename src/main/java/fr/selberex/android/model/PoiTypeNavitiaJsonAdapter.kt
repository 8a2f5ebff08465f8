/*
 * Converts PoiTypeNavitia to and from a JSON object keyed by id and name, using one nullable
 * string adapter for both fields. Reading fills local variables by key index and builds the object
 * after the closing brace; writing emits id, then name.
 */
package fr.selberex.android.model

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

/**
 * Adapter to convert a POI Type from/to JSON
 */
class PoiTypeNavitiaJsonAdapter(moshi: Moshi) : JsonAdapter<PoiTypeNavitia>() {

    /**
     * The position of each name here is the index selectName returns, so the order must match the
     * when branches below.
     */
    private var options: JsonReader.Options
    private var stringAdapter: JsonAdapter<String?>

    init {
        options = JsonReader.Options.of("id", "name")

        val emptySet: Set<Nothing> = setOf()
        // Looked up once and reused for both fields, since they share a type.
        stringAdapter = moshi.adapter(String::class.java, emptySet, "id")
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): PoiTypeNavitia {

        var id: String? = null
        var name: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Unlisted keys return -1 and are skipped together with their value; a repeated key
            // keeps its last value.
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader)
                1 -> name = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A key absent from the JSON leaves its field null.
        return PoiTypeNavitia(id, name)

    }

    override fun toString(): String {
        return StringBuilder(36).append("GeneratedJsonAdapter(").append("PoiTypeNavitia").append(')').toString()
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: PoiTypeNavitia?) {
        // simply calls writeValue with the passed parameters
        writeValue(writer, value_)
    }

    @Throws(IOException::class)
    fun writeValue(writer: JsonWriter, value_: PoiTypeNavitia?) {
        // if value_ is `null`, throw a null pointer exception (npe)
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()

        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)

        writer.endObject()
    }

}
