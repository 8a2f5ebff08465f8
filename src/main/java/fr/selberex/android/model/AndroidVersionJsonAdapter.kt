/*
 * Converts AndroidVersion to and from a JSON object with the keys os and appVersion, and one Int
 * adapter reads and writes both. fromJson rejects an explicit null for either key at once and
 * skips unknown keys. After the object ends, it throws if either key never appeared. toJson writes
 * both keys in order and refuses a null value.
 */
package fr.selberex.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

/**
 * Generated Moshi adapter for [AndroidVersion].
 */
class AndroidVersionJsonAdapter(moshi: Moshi) : JsonAdapter<AndroidVersion>() {
    /**
     * selectName returns 0 for "os" and 1 for "appVersion", matching the when branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("os", "appVersion")
    /**
     * The "os" string only labels the lookup; the same adapter also serves appVersion.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "os")

    override fun fromJson(reader: JsonReader): AndroidVersion {
        reader.beginObject()
        var os: Int? = null
        var appVersion: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    os = intAdapter.fromJson(reader)
                    // For example, {"os": null} fails here as soon as the value is read, rather
                    // than when the object is built.
                    if (os == null) {
                        throw Util.unexpectedNull(
                            "os",
                            "os",
                            reader
                        )
                    }
                }
                1 -> {
                    appVersion = intAdapter.fromJson(reader)
                    if (appVersion == null) {
                        throw Util.unexpectedNull(
                            "appVersion",
                            "appVersion",
                            reader
                        )
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"os": 29} with no appVersion key reaches this point with appVersion null
        // and throws missingProperty for it.
        return AndroidVersion(
                os = os ?: throw Util.missingProperty(
                    "os",
                    "os",
                    reader
                ),
                appVersion = appVersion ?: throw Util.missingProperty(
                    "appVersion",
                    "appVersion",
                    reader
                )
        )
    }

    override fun toJson(writer: JsonWriter, value: AndroidVersion?) {
        if (value == null) {
            // A null value cannot be written by this adapter; the message points callers to
            // nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("os")
        intAdapter.toJson(writer, value.os)
        writer.name("appVersion")
        intAdapter.toJson(writer, value.appVersion)
        writer.endObject()
    }

    override fun toString(): String {
        // 36 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(", 14 for
        // the class name and 1 for the closing parenthesis.
        return buildString(36) {
            append("GeneratedJsonAdapter(")
            append("AndroidVersion")
            append(')')
        }
    }
}
