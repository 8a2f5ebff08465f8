/*
 * Converts LineSch to and from JSON objects with Moshi. toJson writes all seven properties in a
 * fixed order through one shared String adapter. fromJson matches each name against the options
 * table by index and collects values into local nullables, skipping unknown names. It builds a
 * LineSch only once the whole object is read and all seven properties were found. A JSON null for
 * any property, or a property that never appears, throws instead of producing a partial object.
 */
package fr.selberex.android.rest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class LineSchJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LineSch>() {
    /**
     * selectName returns a name's position in this list, 0 to 6, so this order must match the
     * numbered cases in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("bgXmlColor", "color",
            "fgXmlColor", "id", "name", "network", "shortName")

    /**
     * This one adapter is reused for every property, not only bgXmlColor.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "bgXmlColor")

    /**
     * Accepts only non-null values; a null value throws rather than being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: LineSch?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bgXmlColor")
        stringAdapter.toJson(writer, value_.bgXmlColor)
        writer.name("color")
        stringAdapter.toJson(writer, value_.color)
        writer.name("fgXmlColor")
        stringAdapter.toJson(writer, value_.fgXmlColor)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("network")
        stringAdapter.toJson(writer, value_.network)
        writer.name("shortName")
        stringAdapter.toJson(writer, value_.shortName)
        writer.endObject()
    }

    /**
     * Each local stays null until its name is read; if a name appears twice, the later value
     * overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): LineSch {
        var bgXmlColor: String? = null
        var color: String? = null
        var fgXmlColor: String? = null
        var id: String? = null
        var name: String? = null
        var network: String? = null
        var shortName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A name absent from options yields -1, handled by the skip branch below.
            when (reader.selectName(options)) {
                // A JSON null throws here at once, before the missing-property check after the
                // loop.
                0 ->
                    bgXmlColor = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("bgXmlColor", "bgXmlColor", reader)
                1 ->
                    color = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("color", "color", reader)
                2 ->
                    fgXmlColor = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("fgXmlColor", "fgXmlColor", reader)
                3 ->
                    id = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("id", "id", reader)
                4 ->
                    name = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("name", "name", reader)
                5 ->
                    network = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("network", "network", reader)
                6 ->
                    shortName = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("shortName", "shortName", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well as the name leaves the reader at the next name,
                    // so the loop can continue.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Checks run in argument order, so for {"id":"1"} the error reports bgXmlColor as missing
        // first.
        return LineSch(
                bgXmlColor ?: throw Util.missingProperty("bgXmlColor", "bgXmlColor", reader),
                color ?: throw Util.missingProperty("color", "color", reader),
                fgXmlColor ?: throw Util.missingProperty("fgXmlColor", "fgXmlColor", reader),
                id ?: throw Util.missingProperty("id", "id", reader),
                name ?: throw Util.missingProperty("name", "name", reader),
                network ?: throw Util.missingProperty("network", "network", reader),
                shortName ?: throw Util.missingProperty("shortName", "shortName", reader)
        )
    }

    override fun toString(): String {
        // Capacity 29 is the exact length of the text built: 21 characters, then 7, then 1.
        return buildString(29) {
            append("GeneratedJsonAdapter(").append("LineSch").append(')')
        }
    }
}
