/*
 * Converts an Address to and from a JSON object with Moshi. fromJson reads keys in any order into
 * nullable locals, skips unknown names, and builds the Address only once the object has closed.
 * toJson writes the three fields in a fixed order. A single shared String adapter serves all three
 * fields.
 */
package fr.selberex.android.model.journey

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AddressJsonAdapter(moshi: Moshi) : JsonAdapter<Address>() {
    
    /**
     * The position of each name in this list is the case number matched in fromJson, so reordering
     * the list changes which local gets the value.
     */
    private val options = JsonReader.Options.of("street", "postalCode", "city")
    
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "street")

    override fun toString(): String = "GeneratedJsonAdapter(Address)"

    override fun fromJson(reader: JsonReader): Address {
        reader.beginObject()
        var street: String? = null
        var postalCode: String? = null
        var city: String? = null
        
        while (reader.hasNext()) {
            // A JSON null for any of the three keys throws at once, before the rest of the object
            // is read.
            when (reader.selectName(options)) {
                0 -> street = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("street", "street", reader)
                1 -> postalCode = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("postalCode", "postalCode", reader)
                2 -> city = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("city", "city", reader)
                -1 -> {
                    // An unknown key such as "country" is dropped along with its value, so parsing
                    // continues with the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        
        // A key absent from the input leaves its local null and throws here, after the whole
        // object has been consumed.
        return Address(
            street = street ?: throw Util.missingProperty("street", "street", reader),
            postalCode = postalCode ?: throw Util.missingProperty("postalCode", "postalCode", reader),
            city = city ?: throw Util.missingProperty("city", "city", reader)
        )
    }

    /**
     * A null Address is rejected instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value: Address?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        
        writer.beginObject()
        writer.name("street")
        stringAdapter.toJson(writer, value.street)
        
        writer.name("postalCode")
        stringAdapter.toJson(writer, value.postalCode)
        
        writer.name("city")
        stringAdapter.toJson(writer, value.city)
        
        writer.endObject()
    }
}
