/*
 * Reads and writes Android objects as JSON through Moshi. fromJson puts each known key into a
 * nullable local and rejects an explicit JSON null for any of them at once. After the object
 * closes, it requires all seven constructor values and throws a missing-property error that names
 * both the Kotlin property and the JSON key. pictureDownloaded is optional and is applied to the
 * built object afterwards, because it is not a constructor parameter. toJson writes every key,
 * pictureDownloaded included, in the same order as the name table.
 */
package fr.selberex.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.util.Date

import com.squareup.moshi.internal.Util

/**
 * Generated Moshi adapter for [Android].
 */
class AndroidJsonAdapter(moshi: Moshi) : JsonAdapter<Android>() {
    /**
     * The index order drives the when branches in fromJson; the two dates use the keys start_date
     * and end_date, while their properties are camelCase.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("active", "id", "version", "start_date", "end_date", "timer", "link", "pictureDownloaded")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "active")
    /**
     * Moshi has no built-in adapter for java.util.Date, so the Moshi instance given here must have
     * one registered, or this lookup fails when the adapter is built.
     */
    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(), "startDate")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "link")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "pictureDownloaded")

    override fun fromJson(reader: JsonReader): Android {
        reader.beginObject()
        var active: Int? = null
        var id: Int? = null
        var version: Int? = null
        var startDate: Date? = null
        var endDate: Date? = null
        var timer: Int? = null
        var link: String? = null
        var pictureDownloaded: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    active = intAdapter.fromJson(reader)
                    // An explicit JSON null for a non-null property fails right away;
                    // unexpectedNull names the property and the JSON key, which are both "active"
                    // here.
                    if (active == null) {
                        throw Util.unexpectedNull("active", "active", reader)
                    }
                }
                1 -> {
                    id = intAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                2 -> {
                    version = intAdapter.fromJson(reader)
                    if (version == null) {
                        throw Util.unexpectedNull("version", "version", reader)
                    }
                }
                3 -> {
                    startDate = dateAdapter.fromJson(reader)
                    if (startDate == null) {
                        // Here the two names differ: the property is startDate and the JSON key is
                        // start_date.
                        throw Util.unexpectedNull("startDate", "start_date", reader)
                    }
                }
                4 -> {
                    endDate = dateAdapter.fromJson(reader)
                    if (endDate == null) {
                        throw Util.unexpectedNull("endDate", "end_date", reader)
                    }
                }
                5 -> {
                    timer = intAdapter.fromJson(reader)
                    if (timer == null) {
                        throw Util.unexpectedNull("timer", "timer", reader)
                    }
                }
                6 -> {
                    link = stringAdapter.fromJson(reader)
                    if (link == null) {
                        throw Util.unexpectedNull("link", "link", reader)
                    }
                }
                7 -> {
                    pictureDownloaded = booleanAdapter.fromJson(reader)
                    if (pictureDownloaded == null) {
                        throw Util.unexpectedNull("pictureDownloaded", "pictureDownloaded", reader)
                    }
                }
                -1 -> {
                    // Unknown keys are skipped together with their whole value, so extra fields in
                    // the payload are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any of the seven locals still null at this point means its key never appeared. For
        // example, JSON with no "timer" key throws missingProperty for timer before any object
        // exists.
        val android = Android(
                active = active ?: throw Util.missingProperty(
                    "active",
                    "active",
                    reader
                ),
                id = id ?: throw Util.missingProperty("id", "id", reader),
                version = version ?: throw Util.missingProperty("version", "version", reader),
                startDate = startDate ?: throw Util.missingProperty("startDate", "start_date", reader),
                endDate = endDate ?: throw Util.missingProperty("endDate", "end_date", reader),
                timer = timer ?: throw Util.missingProperty("timer", "timer", reader),
                link = link ?: throw Util.missingProperty("link", "link", reader)
        )
        // If the key was absent, the object keeps its own default of false; otherwise the JSON
        // value replaces it. Because the flag is a var outside the constructor, it can only be set
        // after construction.
        android.pictureDownloaded = pictureDownloaded ?: android.pictureDownloaded
        return android
    }

    override fun toJson(writer: JsonWriter, value: Android?) {
        if (value == null) {
            // Writing a null Android is refused; callers that need JSON null must use the nullSafe
            // wrapper that the message names.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("active")
        intAdapter.toJson(writer, value.active)
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("version")
        intAdapter.toJson(writer, value.version)
        writer.name("start_date")
        dateAdapter.toJson(writer, value.startDate)
        writer.name("end_date")
        dateAdapter.toJson(writer, value.endDate)
        writer.name("timer")
        intAdapter.toJson(writer, value.timer)
        writer.name("link")
        stringAdapter.toJson(writer, value.link)
        // The flag is written too, so JSON produced here reads back through fromJson with
        // pictureDownloaded kept.
        writer.name("pictureDownloaded")
        booleanAdapter.toJson(writer, value.pictureDownloaded)
        writer.endObject()
    }

    override fun toString(): String {
        // 29 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(", 7 for
        // the class name and 1 for the closing parenthesis.
        return buildString(29) {
            append("GeneratedJsonAdapter(")
            append("Android")
            append(')')
        }
    }
}
