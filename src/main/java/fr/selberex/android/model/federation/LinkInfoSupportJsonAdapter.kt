/*
 * Reads and writes LinkInfoSupport as a JSON object whose two string keys, mediaSerialNumber and
 * mediaUnicity, must both be present and non-null. fromJson collects each key into a local, skips
 * unknown keys, and checks both locals after endObject. writeLinkInfoSupport emits the two keys in
 * a fixed order.
 */
package fr.selberex.android.model.federation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LinkInfoSupportJsonAdapter(moshi: Moshi) : JsonAdapter<LinkInfoSupport>() {

    /**
     * Position 0 maps to mediaSerialNumber and position 1 to mediaUnicity in the when below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("mediaSerialNumber", "mediaUnicity")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "mediaSerialNumber")

    override fun toJson(writer: JsonWriter, value: LinkInfoSupport?) {
        return writeLinkInfoSupport(writer, value)
    }

    override fun fromJson(reader: JsonReader): LinkInfoSupport {
        reader.beginObject()
        var mediaSerialNumber: String? = null
        var mediaUnicity: String? = null
        while (reader.hasNext()) {
            // Keys missing from options give -1 and are skipped along with their value, nested
            // objects included.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    mediaSerialNumber = this.stringAdapter.fromJson(reader)
                    // A JSON null raises a JsonDataException immediately instead of leaving the
                    // local unset.
                    if (null == mediaSerialNumber)
                        throw Util.unexpectedNull("mediaSerialNumber", "mediaSerialNumber", reader)
                }
                1 -> {
                    mediaUnicity = this.stringAdapter.fromJson(reader)
                    if (null == mediaUnicity)
                        throw Util.unexpectedNull("mediaUnicity", "mediaUnicity", reader)
                }
            }
        }
        reader.endObject()
        // Absent keys are detected only here, after the whole object has been consumed.
        if (null == mediaSerialNumber)
            throw Util.missingProperty("mediaSerialNumber", "mediaSerialNumber", reader)
        if (null == mediaUnicity)
            throw Util.missingProperty("mediaUnicity", "mediaUnicity", reader)
        return LinkInfoSupport(mediaSerialNumber, mediaUnicity)
    }

    fun writeLinkInfoSupport(writer: JsonWriter, value_: LinkInfoSupport?) {
        if (null == value_)
            throw java.lang.NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("mediaSerialNumber")
        this.stringAdapter.toJson(writer, value_.mediaSerialNumber)
        writer.name("mediaUnicity")
        this.stringAdapter.toJson(writer, value_.mediaUnicity)
        writer.endObject()
    }

    /**
     * 37 is 21 prefix characters, plus 15 for LinkInfoSupport, plus 1 closing parenthesis.
     */
    override fun toString(): String {
        return StringBuilder(37).run {
            append("GeneratedJsonAdapter(")
            append("LinkInfoSupport")
            append(')')
            toString()
        }
    }
}
