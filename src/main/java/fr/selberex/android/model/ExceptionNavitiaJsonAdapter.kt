/*
 * Maps ExceptionNavitia to and from a JSON object with optional "type" and "datetime" members,
 * using one String adapter for both. Absent members stay null and unknown members are skipped.
 * Nothing is required, so an empty object yields both fields null.
 */
package fr.selberex.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ExceptionNavitiaJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ExceptionNavitia>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type", "datetime")

    /**
     * One adapter serves both members because they share the String type.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "type")

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("ExceptionNavitia").append(')')
    }

    override fun fromJson(reader: JsonReader): ExceptionNavitia {
        var type: String? = null
        var datetime: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The adapter's result is stored as it is, with no null check, so a null result
                // leaves the field null.
                0 -> type = stringAdapter.fromJson(reader)
                1 -> datetime = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ExceptionNavitia(
                type = type,
                datetime = datetime
        )
    }

    override fun toJson(writer: JsonWriter, value_: ExceptionNavitia?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The name is written even when the value is null; whether the null is then emitted or
        // dropped is left to the writer's serializeNulls setting.
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("datetime")
        stringAdapter.toJson(writer, value_.datetime)
        writer.endObject()
    }
}
