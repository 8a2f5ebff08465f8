/*
 * Reads and writes FeedPublisher as a JSON object of four optional string members, all handled by
 * one shared String adapter. Parsing matches each name against the options table and stores the
 * adapter's result in the matching local. It skips unknown names and builds the object once the
 * closing brace is consumed. Writing emits url, id, license and name in that order.
 */
package fr.selberex.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FeedPublisherJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FeedPublisher>() {
    private val options: JsonReader.Options = JsonReader.Options.of("url", "id", "license", "name")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "url")

    /**
     * Capacity 35 is the exact length: a 21-character prefix, 13 characters for the type name and
     * one closing parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("FeedPublisher").append(')')
    }

    override fun fromJson(reader: JsonReader): FeedPublisher {
        var url: String? = null
        var id: String? = null
        var license: String? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Indices follow Options.of: "url" is 0, "id" 1, "license" 2 and "name" 3. A
                // duplicate member simply overwrites the earlier value.
                0 -> url = stringAdapter.fromJson(reader)
                1 -> id = stringAdapter.fromJson(reader)
                2 -> license = stringAdapter.fromJson(reader)
                3 -> name = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return FeedPublisher(
                url = url,
                id = id,
                license = license,
                name = name
        )
    }

    override fun toJson(writer: JsonWriter, value_: FeedPublisher?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("license")
        stringAdapter.toJson(writer, value_.license)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}
