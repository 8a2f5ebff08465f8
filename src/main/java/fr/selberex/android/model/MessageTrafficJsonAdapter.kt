/*
 * Reads and writes MessageTraffic as a flat JSON object of seven string properties, all through
 * one shared String adapter. toJson writes all seven names in a fixed order. fromJson collects
 * each value into a nullable local and builds the object only after the closing brace, so the
 * input order does not matter. Every property is required: an explicit null fails as soon as it is
 * read, and an absent one fails when the object is built.
 */
package fr.selberex.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MessageTrafficJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MessageTraffic>() {
    /**
     * selectName returns the position of a name in this list, so the when branches 0 to 6 must
     * follow this order. Adding a name needs a matching branch.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("content", "id", "importanceLevel", "scope", "title", "type", "url")

    /**
     * A single adapter serves all seven properties, even though only "content" is named here.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "content")

    override fun toJson(writer: JsonWriter, value_: MessageTraffic?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("content")
        stringAdapter.toJson(writer, value_.content)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("importanceLevel")
        stringAdapter.toJson(writer, value_.importanceLevel)
        writer.name("scope")
        stringAdapter.toJson(writer, value_.scope)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): MessageTraffic {
        var content: String? = null
        var id: String? = null
        var importanceLevel: String? = null
        var scope: String? = null
        var title: String? = null
        var type: String? = null
        var url: String? = null
        // The locals start as null so that the code can tell "never seen" apart once the loop
        // ends.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For example, {"content": null} throws unexpectedNull for content at once, before
                // any later keys are read.
                0 -> content = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("content", "content", reader)
                1 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                2 -> importanceLevel = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("importanceLevel", "importanceLevel", reader)
                3 -> scope = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("scope", "scope", reader)
                4 -> title = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("title", "title", reader)
                5 -> type = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("type", "type", reader)
                6 -> url = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("url", "url", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // An unknown key is skipped along with its whole value, including any nested
                    // objects or arrays.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, input that lacks "url" reads cleanly through the loop and then throws
        // missingProperty for url here. The checks run in argument order, so the first missing
        // field is the one reported.
        return MessageTraffic(
            content = content ?: throw Util.missingProperty("content", "content", reader),
            id = id ?: throw Util.missingProperty("id", "id", reader),
            importanceLevel = importanceLevel ?: throw Util.missingProperty("importanceLevel",
                "importanceLevel", reader),
            scope = scope ?: throw Util.missingProperty("scope", "scope", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            url = url ?: throw Util.missingProperty("url", "url", reader)
        )
    }

    /**
     * A capacity of 36 is 21 ("GeneratedJsonAdapter(") + 14 ("MessageTraffic") + 1.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("MessageTraffic").append(')')
    }
}
