/*
 * Reads and writes EndAddress as a JSON object with one required "address" member, passing the
 * nested value to the Address adapter taken from Moshi. Parsing scans every member, skips unknown
 * names and fails if "address" is null or absent. Writing rejects a null EndAddress.
 */
package fr.selberex.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class EndAddressJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EndAddress>() {
    private val options: JsonReader.Options = JsonReader.Options.of("address")

    private val addressAdapter: JsonAdapter<Address> = moshi.adapter(Address::class.java, emptySet(),
            "address")

    /**
     * Capacity 32 is the exact length: a 21-character prefix, 10 characters for the type name and
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("EndAddress").append(')')
    }

    override fun fromJson(reader: JsonReader): EndAddress {
        var address: Address? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null throws here at once, even if an earlier "address" member was already
                // read; a later duplicate overwrites the earlier value.
                0 -> address = addressAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address",
                        "address", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return EndAddress(
                address = address ?: throw Util.missingProperty("address", "address", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: EndAddress?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("address")
        addressAdapter.toJson(writer, value_.address)
        writer.endObject()
    }
}
