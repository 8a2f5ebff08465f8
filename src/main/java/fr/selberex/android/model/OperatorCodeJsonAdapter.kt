/*
 * Converts OperatorCode to and from a JSON object with "network" and "value", both read and
 * written through one String adapter. Both keys are required. Unknown keys are skipped, and the
 * key order in the input does not matter.
 */
package fr.selberex.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OperatorCodeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OperatorCode>() {
    /**
     * Index 0 is "network" and index 1 is "value", and these match the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("network", "value")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "network")

    override fun toJson(writer: JsonWriter, value_: OperatorCode?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("network")
        stringAdapter.toJson(writer, value_.network)
        writer.name("value")
        stringAdapter.toJson(writer, value_.value)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): OperatorCode {
        var network: String? = null
        // The JSON key is "value", and this local holds its value until the object is built.
        var value_: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> network = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("network", "network", reader)
                // An explicit null for "value" throws immediately instead of being stored.
                1 -> value_ = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("value__", "value", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"network":"x"} finishes the loop and then throws missingProperty for the
        // value field.
        return OperatorCode(
            network = network ?: throw Util.missingProperty("network", "network", reader),
            value = value_ ?: throw Util.missingProperty("value__", "value", reader)
        )
    }

    /**
     * A capacity of 34 is 21 + 12 ("OperatorCode") + 1.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("OperatorCode").append(')')
    }
}
