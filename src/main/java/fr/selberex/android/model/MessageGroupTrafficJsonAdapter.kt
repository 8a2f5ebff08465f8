/*
 * Maps MessageGroupTraffic to and from a JSON object with "lines" and "message". Each nested value
 * goes through the adapter Moshi resolves for its type, so the object's layout is set by those
 * adapters. When reading, "lines" may be absent or null. "message" must be present and non-null.
 */
package fr.selberex.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MessageGroupTrafficJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MessageGroupTraffic>() {
    private val options: JsonReader.Options = JsonReader.Options.of("lines", "message")

    /**
     * The type is built with Types.newParameterizedType so that Moshi looks up an adapter for List
     * of LineTraffic rather than for a raw List.
     */
    private val nullableListOfLineTrafficAdapter: JsonAdapter<List<LineTraffic>?> =
        moshi.adapter<List<LineTraffic>?>(Types.newParameterizedType(List::class.java,
        LineTraffic::class.java), emptySet(), "lines")

    private val messageTrafficAdapter: JsonAdapter<MessageTraffic> =
        moshi.adapter<MessageTraffic>(MessageTraffic::class.java, emptySet(), "message")

    override fun toJson(writer: JsonWriter, value_: MessageGroupTraffic?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("lines")
        nullableListOfLineTrafficAdapter.toJson(writer, value_.lines)
        writer.name("message")
        messageTrafficAdapter.toJson(writer, value_.message)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): MessageGroupTraffic {
        var lines: List<LineTraffic>? = null
        var message: MessageTraffic? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> lines = nullableListOfLineTrafficAdapter.fromJson(reader)
                // An explicit JSON null for "message" throws here at once. If the key repeats, the
                // last value wins.
                1 -> message = messageTrafficAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("message", "message", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing "message" passes the loop and throws only here, after the closing brace has
        // been consumed.
        return MessageGroupTraffic(
            lines = lines,
            message = message ?: throw Util.missingProperty("message", "message", reader)
        )
    }

    /**
     * A capacity of 41 is 21 + 19 ("MessageGroupTraffic") + 1.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("MessageGroupTraffic").append(')')
    }
}
