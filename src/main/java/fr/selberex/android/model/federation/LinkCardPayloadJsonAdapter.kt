/*
 * Converts LinkCardPayload to and from a JSON object with Moshi. It reads keys in any order into
 * local variables and builds the payload only after the whole object has been consumed. The three
 * string fields share one String adapter, while supports goes through a primitive Int adapter.
 * supportnumber and readmode are required, so a missing key fails after endObject. An explicit
 * null on any of the four keys fails at once.
 */
package fr.selberex.android.model.federation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi


import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for [LinkCardPayload]. A missing `supports` or `typeofsupport` key falls
 * back to the constructor defaults.
 */
class LinkCardPayloadJsonAdapter(moshi: Moshi) : JsonAdapter<LinkCardPayload>() {
    /**
     * selectName returns the index of the matched name in this list, so the branch numbers in
     * fromJson must follow this exact order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("supportnumber", "readmode", "supports", "typeofsupport")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "supportnumber")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "supports")

    override fun fromJson(reader: JsonReader): LinkCardPayload {
        reader.beginObject()
        var supportnumber: String? = null
        var readmode: String? = null
        // Starts at the constructor default, so an absent supports key yields 0; a key sent twice
        // keeps the last value read.
        var supports = 0
        var typeofsupport: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Any key not in options is dropped together with its value, so {"extra":1} is
                    // ignored rather than rejected.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> supportnumber = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("supportnumber", "supportnumber", reader)
                1 -> readmode = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("readmode", "readmode", reader)
                2 -> supports = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("supports", "supports", reader)
                3 -> typeofsupport = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("typeofsupport", "typeofsupport", reader)
            }
        }
        reader.endObject()
        return LinkCardPayload(
            supportnumber = supportnumber ?: throw Util.missingProperty("supportnumber", "supportnumber", reader),
            readmode = readmode ?: throw Util.missingProperty("readmode", "readmode", reader),
            supports = supports,
            typeofsupport = typeofsupport ?: "9",
        )
    }

    override fun toJson(writer: JsonWriter, value: LinkCardPayload?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("supportnumber"); stringAdapter.toJson(writer, value.supportnumber)
        writer.name("readmode"); stringAdapter.toJson(writer, value.readmode)
        // All four keys are written even when they hold default values, so reading the output back
        // restores an equal payload.
        writer.name("supports"); intAdapter.toJson(writer, value.supports)
        writer.name("typeofsupport"); stringAdapter.toJson(writer, value.typeofsupport)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(LinkCardPayload)"
}
