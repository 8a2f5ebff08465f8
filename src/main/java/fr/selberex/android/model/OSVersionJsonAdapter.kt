/*
 * Serializes OSVersion as an object with one "android" property. The nested value is handed to the
 * AndroidVersion adapter from Moshi. Reading ignores other properties and requires "android" to be
 * present and non-null.
 */
package fr.selberex.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OSVersionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OSVersion>() {
    private val options: JsonReader.Options = JsonReader.Options.of("android")

    private val androidVersionAdapter: JsonAdapter<AndroidVersion> =
        moshi.adapter<AndroidVersion>(AndroidVersion::class.java, emptySet(), "android")

    override fun toJson(writer: JsonWriter, value_: OSVersion?) {
        // A null OSVersion throws instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("android")
        androidVersionAdapter.toJson(writer, value_.android)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): OSVersion {
        var android: AndroidVersion? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // {"android": null} fails here with unexpectedNull. {} passes the loop and fails
                // later with missingProperty.
                0 -> android = androidVersionAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("android", "android", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName must come before skipValue so that the reader moves past the key
                    // and then its whole value.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The value is checked only after endObject, so the error is reported at the end of the
        // object.
        return OSVersion(
            android = android ?: throw Util.missingProperty("android", "android",
                reader)
        )
    }

    /**
     * A capacity of 31 is 21 + 9 ("OSVersion") + 1.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("OSVersion").append(')')
    }
}
