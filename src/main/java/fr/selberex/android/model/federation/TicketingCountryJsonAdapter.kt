/*
 * Converts a JSON object to and from TicketingCountry with one shared string adapter. Reading
 * collects both keys into locals that default to null, and writing emits id then label.
 */
package fr.selberex.android.model.federation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Moshi JSON adapter for [TicketingCountry].
 * Equivalent to what @JsonClass(generateAdapter = true) would generate at compile time.
 */
class TicketingCountryJsonAdapter(moshi: Moshi) : JsonAdapter<TicketingCountry>() {

    /**
     * Positions here are the branch numbers in fromJson, so keep both in step.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "label")

    /**
     * The name passed only labels Moshi's error messages, and label uses the same adapter.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): TicketingCountry {
        var id: String? = null
        var label: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // -1 marks any other key, which is skipped with its value. A missing key leaves null,
            // and a repeated one keeps the last value.
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader)
                1 -> label = stringAdapter.fromJson(reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        return TicketingCountry(id, label)
    }

    override fun toJson(writer: JsonWriter, value_: TicketingCountry?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id"); stringAdapter.toJson(writer, value_.id)
        writer.name("label"); stringAdapter.toJson(writer, value_.label)
        writer.endObject()
    }

    override fun toString(): String = buildString {
        append("GeneratedJsonAdapter(").append("TicketingCountry").append(')')
    }
}
