/*
 * Converts a BoardingStop to and from a single-key JSON object. The reader accepts keys in any
 * order, ignores extra keys and requires "name" to be present and non-null. The writer emits only
 * that key.
 */
package fr.selberex.android.model.journey

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BoardingStopJsonAdapter(moshi: Moshi) : JsonAdapter<BoardingStop>() {
    
    /**
     * Index 0 is the only match; any other key selects -1.
     */
    private val options = JsonReader.Options.of("name")
    
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    override fun toString(): String = "GeneratedJsonAdapter(BoardingStop)"

    override fun fromJson(reader: JsonReader): BoardingStop {
        reader.beginObject()
        var name: String? = null
        
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit "name": null fails here, while a missing key fails below.
                0 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)
                -1 -> {
                    // Extra keys and their values are skipped, so newer payloads still parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        
        // The missing-key check runs only after endObject, so the error reports the reader's path
        // at the end of the object.
        return BoardingStop(name = name ?: throw Util.missingProperty("name", "name", reader))
    }

    override fun toJson(writer: JsonWriter, value: BoardingStop?) {
        // A null value throws; callers must wrap the adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.endObject()
    }
}
