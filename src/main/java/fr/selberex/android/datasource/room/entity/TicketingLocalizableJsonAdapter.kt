/*
 * Converts TicketingLocalizable to and from a JSON object with the keys fr, es and en, passing
 * each value through one String adapter taken from the Moshi instance. Reading matches each key
 * against a prepared Options table, skips unknown keys, and rejects a null value or a missing key.
 */
package fr.selberex.android.datasource.room.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("ReplaceCallWithBinaryOperator", "HasPlatformType")
class TicketingLocalizableJsonAdapter(moshi: Moshi) : JsonAdapter<TicketingLocalizable>() {
    /**
     * selectName returns the position in this list, 0 for fr, 1 for es and 2 for en, or -1 for any
     * other key, so this order must match the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "fr",
        "es",
        "en"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "fr")

    override fun toJson(writer: JsonWriter, value_: TicketingLocalizable?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("fr")
        stringAdapter.toJson(writer, value_.fr)
        writer.name("es")
        stringAdapter.toJson(writer, value_.es)
        writer.name("en")
        stringAdapter.toJson(writer, value_.en)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): TicketingLocalizable {
        var fr: String? = null
        var es: String? = null
        var en: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key such as "de" is skipped along with its value, so extra keys
                    // do not make parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
                // A repeated key overwrites the earlier value, so the last one wins.
                0 -> fr = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fr", "fr", reader)
                1 -> es = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("es", "es", reader)
                2 -> en = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("en", "en", reader)
            }
        }
        reader.endObject()
        // A key missing from the object leaves its variable null, and the missingProperty error is
        // thrown here.
        return TicketingLocalizable(
            fr = fr ?: throw Util.missingProperty("fr", "fr", reader),
            es = es ?: throw Util.missingProperty("es", "es", reader),
            en = en ?: throw Util.missingProperty("en", "en", reader)
        )
    }

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("TicketingLocalizable").append(')')
    }
}
