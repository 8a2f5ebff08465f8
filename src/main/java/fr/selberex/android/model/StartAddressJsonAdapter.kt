/*
 * Converts StartAddress to and from a JSON object with the single key connectionPlace, and passes
 * the nested value to Moshi's adapter for ConnectionPlaceX. Reading fails both on an explicit null
 * and on a missing key, so a StartAddress is only built with a place.
 */
package fr.selberex.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StartAddressJsonAdapter(moshi: Moshi) : JsonAdapter<StartAddress>() {
    private val options: JsonReader.Options = JsonReader.Options.of("connectionPlace")

    private val connectionPlaceAdapter: JsonAdapter<ConnectionPlaceX?> = moshi.adapter(ConnectionPlaceX::class.java, emptySet(), "connectionPlace")

    /**
     * Capacity 34 is the exact length: 21 for the prefix, 12 for the class name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = StringBuilder(34).apply {
                append("GeneratedJsonAdapter(").append("StartAddress").append(')')
            }.toString()

    override fun fromJson(reader: JsonReader): StartAddress {
        var connectionPlace: ConnectionPlaceX? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Keys other than connectionPlace are skipped along with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null throws an unexpected-null error at once instead of being
                // stored.
                0 -> connectionPlace = connectionPlaceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("connectionPlace", "connectionPlace", reader)
            }
        }
        reader.endObject()
        // If the loop never saw the key, the variable is still null, and a missing-property error
        // is thrown instead of building the object.
        return StartAddress(
                connectionPlace = connectionPlace ?: throw Util.missingProperty("connectionPlace", "connectionPlace", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: StartAddress?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("connectionPlace")
        connectionPlaceAdapter.toJson(writer, value_.connectionPlace)
        writer.endObject()
    }
}
