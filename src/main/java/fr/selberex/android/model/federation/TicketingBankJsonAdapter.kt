/*
 * Converts a JSON object to and from TicketingBank, using one shared string adapter for all three
 * fields. Reading fills nullable locals by key and builds the object at the end, while writing
 * emits the three keys in a fixed order.
 */
package fr.selberex.android.model.federation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Moshi JSON adapter for [TicketingBank].
 * Equivalent to what @JsonClass(generateAdapter = true) would generate at compile time.
 */
class TicketingBankJsonAdapter(moshi: Moshi) : JsonAdapter<TicketingBank>() {

    /**
     * selectName returns a position in this list, so the order here must match the branch numbers
     * in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("name", "code", "iban")

    /**
     * The last argument only names the field in Moshi's error messages, and the same adapter also
     * serves code and iban.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "name")

    override fun fromJson(reader: JsonReader): TicketingBank {
        var name: String? = null
        var code: String? = null
        var iban: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped along with their value. A repeated key
            // overwrites the earlier value, and an absent key leaves null.
            when (reader.selectName(options)) {
                0 -> name = stringAdapter.fromJson(reader)
                1 -> code = stringAdapter.fromJson(reader)
                2 -> iban = stringAdapter.fromJson(reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        return TicketingBank(name, code, iban)
    }

    override fun toJson(writer: JsonWriter, value_: TicketingBank?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name"); stringAdapter.toJson(writer, value_.name)
        writer.name("code"); stringAdapter.toJson(writer, value_.code)
        writer.name("iban"); stringAdapter.toJson(writer, value_.iban)
        writer.endObject()
    }

    override fun toString(): String = buildString {
        append("GeneratedJsonAdapter(").append("TicketingBank").append(')')
    }
}
