/*
 * Converts LinksLink to and from a JSON object with string properties "type" and "id", using one
 * String adapter from the Moshi instance for both. Writing emits both names in a fixed order.
 * Reading accepts them in any order, skips unknown names, and passes absent values on as null.
 */
package fr.selberex.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LinksLinkJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LinksLink>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type", "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "type")

    override fun toJson(writer: JsonWriter, value_: LinksLink?) {
        if (value_ == null) {
            // A null top-level value throws instead of writing JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): LinksLink {
        reader.beginObject()
        var type: String? = null
        var id: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // There is no null check here, unlike the other adapters, so an explicit JSON null
                // stays null in the result.
                0 -> type = stringAdapter.fromJson(reader)
                1 -> id = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return LinksLink(
            type = type,
            id = id
        )
    }

    /**
     * A capacity of 31 fits "GeneratedJsonAdapter(" (21) plus "LinksLink" (9) plus ')' (1).
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("LinksLink").append(')')
    }
}
