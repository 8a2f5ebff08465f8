/*
 * Reads and writes DisplayInformationsLink as a JSON object of five keys through Moshi. Two child
 * adapters are shared: a boxed Boolean adapter for "internal" and "templated", and a String
 * adapter for "type", "id" and "rel". fromJson accepts the keys in any order, and toJson writes
 * them in the order of the options table.
 */
package fr.selberex.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DisplayInformationsLinkJsonAdapter(moshi: Moshi) :
    JsonAdapter<DisplayInformationsLink>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "internal",
        "type",
        "id",
        "rel",
        "templated"
    )

    /**
     * javaObjectType asks for java.lang.Boolean rather than the primitive, which matches the
     * nullable Boolean? properties.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "internal")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "type")

    /**
     * 45 is the exact length of the result: 21 characters for the prefix, 23 for the class name
     * and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(45) {
            append("GeneratedJsonAdapter(").append("DisplayInformationsLink").append(')')
        }

    override fun fromJson(reader: JsonReader): DisplayInformationsLink {
        var internal: Boolean? = null
        var type: String? = null
        var id: String? = null
        var rel: String? = null
        var templated: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped with their values. Absent keys leave their
            // property null, and a repeated key keeps its last value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> internal = booleanAdapter.fromJson(reader)

                1 -> type = stringAdapter.fromJson(reader)

                2 -> id = stringAdapter.fromJson(
                    reader
                )

                3 -> rel = stringAdapter.fromJson(reader)

                4 -> templated = booleanAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return (DisplayInformationsLink(internal, type, id, rel, templated))
    }

    /**
     * A null value is rejected with NullPointerException rather than written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: DisplayInformationsLink?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("internal")
        booleanAdapter.toJson(
            writer,
            value_.internal
        )
        writer.name("type")
        stringAdapter.toJson(
            writer,
            value_.type
        )
        writer.name("id")
        stringAdapter.toJson(
            writer,
            value_.id
        )
        writer.name("rel")
        stringAdapter.toJson(
            writer,
            value_.rel
        )
        writer.name("templated")
        booleanAdapter.toJson(
            writer,
            value_.templated
        )
        writer.endObject()
    }
}
