/*
 * Converts Fare to and from a JSON object with three optional members, each parsed by its own
 * child adapter looked up from Moshi in the constructor. Parsing stores whatever each adapter
 * returns, so missing members stay null and a repeated member keeps its last value. Unknown names
 * are skipped. Writing emits all three names in a fixed order.
 */
package fr.selberex.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class FareJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Fare>() {
    private val options: JsonReader.Options = JsonReader.Options.of("found", "total", "links")

    /**
     * Requesting the boxed Boolean class matches the nullable Boolean? field rather than the
     * primitive boolean.
     */
    private val foundAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
            "found")

    private val totalAdapter: JsonAdapter<Total> = moshi.adapter(Total::class.java, emptySet(), "total")

    private val linksAdapter: JsonAdapter<List<Disruptions>> = moshi.adapter(Types.newParameterizedType(List::class.java,
            Disruptions::class.java), emptySet(), "links")

    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("Fare").append(')')
    }

    override fun fromJson(reader: JsonReader): Fare {
        var found: Boolean? = null
        var total: Total? = null
        var links: List<Disruptions>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> found = foundAdapter.fromJson(reader)
                // Index 1 is "total" and 2 is "links", following the order given to Options.of.
                // Reordering that list without changing these branches would assign values to the
                // wrong fields.
                1 -> total = totalAdapter.fromJson(reader)
                2 -> links = linksAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Fare(
                found = found,
                total = total,
                links = links
        )
    }

    override fun toJson(writer: JsonWriter, value_: Fare?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("found")
        foundAdapter.toJson(writer, value_.found)
        writer.name("total")
        totalAdapter.toJson(writer, value_.total)
        writer.name("links")
        linksAdapter.toJson(writer, value_.links)
        writer.endObject()
    }
}
