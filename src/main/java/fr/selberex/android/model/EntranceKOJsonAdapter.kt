/*
 * Converts EntranceKO to and from a JSON object with two required members, "entrances_ko" and
 * "expirationDate". Parsing walks the object's members and matches names through the options
 * table. Each match is parsed by its own child adapter and other names are skipped. Only after the
 * object closes does it check that both members were seen. Writing emits both members in a fixed
 * order and rejects a null value.
 */
package fr.selberex.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

class EntranceKOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EntranceKO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("entrances_ko", "expirationDate")

    /**
     * Int is requested as its boxed Java class because a parameterized List type needs a reference
     * type argument.
     */
    private val entrancesKoAdapter: JsonAdapter<List<Int>> = moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType), emptySet(),
            "entrances_ko")

    private val expirationDateAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "expirationDate")

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("EntranceKO").append(')')
    }

    override fun fromJson(reader: JsonReader): EntranceKO {
        var entrancesKo: List<Int>? = null
        var expirationDate: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // selectName returns the position in the options list, so "entrances_ko" is 0 and
                // "expirationDate" is 1. A JSON null for either member throws right away rather
                // than being treated as missing.
                0 -> entrancesKo = entrancesKoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("entrances_ko",
                        "entrances_ko", reader)
                1 -> expirationDate = expirationDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expirationDate",
                        "expirationDate", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A member that never appeared is reported only here, after endObject. An object missing
        // both members therefore fails on "entrances_ko" first.
        return EntranceKO(
                entrances_ko = entrancesKo ?: throw Util.missingProperty("entrances_ko",
                        "entrances_ko", reader),
                expirationDate = expirationDate ?: throw Util.missingProperty("expirationDate",
                        "expirationDate", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: EntranceKO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("entrances_ko")
        entrancesKoAdapter.toJson(writer, value_.entrances_ko)
        writer.name("expirationDate")
        expirationDateAdapter.toJson(writer, value_.expirationDate)
        writer.endObject()
    }
}
