/*
 * Converts ArrivalText to and from a JSON object that holds the string fields "lang" and "text",
 * and one String adapter serves both fields. toJson rejects a null value, then writes the two
 * fields in a fixed order. fromJson accepts the fields in any order and skips unknown keys. It
 * throws if either field is null or absent.
 */
package fr.selberex.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ArrivalTextJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ArrivalText>() {
    /**
     * Indices 0 and 1 returned by selectName map to lang and text in the when of fromJson, so the
     * order of these names must match those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("lang", "text")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "lang")

    override fun toJson(writer: JsonWriter, value: ArrivalText?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("lang")
        stringAdapter.toJson(writer, value.lang)
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.endObject()
    }

    override fun toString(): String = buildString(33) {
            append("GeneratedJsonAdapter(").append("ArrivalText").append(')')
        }

    override fun fromJson(reader: JsonReader): ArrivalText {
        var lang: String? = null
        var text: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // An explicit JSON null for a known key throws at this point, while a key that
                // never appears is only caught once the object ends.
                0 -> lang = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lang", "lang", reader)
                1 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A duplicated key keeps its last value, because each match overwrites the local variable.
        return ArrivalText(
            lang = lang ?: throw Util.missingProperty("lang", "lang", reader),
            text = text ?: throw Util.missingProperty("text", "text", reader)
        )
    }
}
