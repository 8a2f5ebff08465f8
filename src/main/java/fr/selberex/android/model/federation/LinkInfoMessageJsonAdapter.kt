/*
 * Converts LinkInfoMessage values to and from JSON objects with four required keys: id, code,
 * message and data. fromJson reads the object key by key. It sends the three strings through one
 * shared string adapter and data through an adapter for LinkInfoData, both taken from the Moshi
 * instance at construction. It builds the message only after checking that every key was seen.
 * toJson delegates to writeLinkInfoMessage, which writes the keys in that same order.
 */
package fr.selberex.android.model.federation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * automatic Json adapter
 **/
class LinkInfoMessageJsonAdapter(moshi: Moshi) : JsonAdapter<LinkInfoMessage>() {

    /**
     * The positions here drive the when in fromJson: 0 is id, 1 code, 2 message and 3 data, so the
     * list and the branches must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "code", "message", "data")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val dataAdapter: JsonAdapter<LinkInfoData> = moshi.adapter(LinkInfoData::class.java, emptySet(), "data")

    override fun toJson(writer: JsonWriter, value: LinkInfoMessage?) {
        return writeLinkInfoMessage(writer, value)
    }

    override fun fromJson(reader: JsonReader): LinkInfoMessage {
        reader.beginObject()
        var id: String? = null
        var code: String? = null
        var message: String? = null
        var data: LinkInfoData? = null
        while (reader.hasNext()) {
            // A result of -1 means the key is not in options; its name and whole value, nested
            // content included, are skipped, so extra keys do not fail parsing.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = this.stringAdapter.fromJson(reader)
                    // An explicit JSON null is rejected here with a JsonDataException, separately
                    // from the missing-key check after the loop.
                    if (null == id)
                        throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    code = this.stringAdapter.fromJson(reader)
                    if (null == code)
                        throw Util.unexpectedNull("code", "code", reader)
                }
                2 -> {
                    message = this.stringAdapter.fromJson(reader)
                    if (null == message)
                        throw Util.unexpectedNull("message", "message", reader)
                }
                3 -> {
                    data = this.dataAdapter.fromJson(reader)
                    if (null == data)
                        throw Util.unexpectedNull("data_", "data", reader)
                }
            }
        }
        reader.endObject()
        // A key that never appeared still holds null and fails here; a repeated key keeps the
        // value read last.
        if (null == id)
            throw Util.missingProperty("id", "id", reader)
        if (null == code)
            throw Util.missingProperty("code", "code", reader)
        if (null == message)
            throw Util.missingProperty("message", "message", reader)
        if (null == data)
            throw Util.missingProperty("data_", "data", reader)
        return LinkInfoMessage(id, code, message, data)
    }

    fun writeLinkInfoMessage(writer: JsonWriter, value_: LinkInfoMessage?) {
        if (null == value_)
            throw java.lang.NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        this.stringAdapter.toJson(writer, value_.id)
        writer.name("code")
        this.stringAdapter.toJson(writer, value_.code)
        writer.name("message")
        this.stringAdapter.toJson(writer, value_.message)
        writer.name("data")
        this.dataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    /**
     * 37 is the exact length of the result: 21 prefix characters, 15 for LinkInfoMessage and 1
     * closing parenthesis.
     */
    override fun toString(): String {
        return StringBuilder(37).run {
            append("GeneratedJsonAdapter(")
            append("LinkInfoMessage")
            append(')')
            toString()
        }
    }
}
