/*
 * Converts Stop to and from a JSON object with id, name and operatorCode, all read and written
 * through a single String adapter from Moshi. fromJson accepts the keys in any order and ignores
 * unknown ones, but every field must be present and non-null before the Stop is built. toJson
 * writes the keys in declaration order.
 */
package fr.selberex.android.rest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@OptIn(ExperimentalStdlibApi::class)
class StopJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Stop>() {
    /**
     * Index 0 is id, 1 is name and 2 is operatorCode, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "operatorCode")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    /**
     * 26 is the length of GeneratedJsonAdapter(Stop).
     */
    override fun toString(): String = buildString(26) { append("GeneratedJsonAdapter(")
        .append("Stop").append(')') }

    override fun fromJson(reader: JsonReader): Stop {
        var id: String? = null
        var name: String? = null
        var operatorCode: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // JSON null for any of the three keys throws immediately rather than reaching the
                // missing-key check.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                    reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                    "name", reader)
                2 -> operatorCode = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("operatorCode", "operatorCode", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If a key appears twice its last value wins; a key never seen throws here.
        return Stop(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            operatorCode = operatorCode ?: throw Util.missingProperty("operatorCode", "operatorCode", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Stop?) {
        if (value == null) {
            throw NullPointerException("value was null")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("operatorCode")
        stringAdapter.toJson(writer, value.operatorCode)
        writer.endObject()
    }
}
