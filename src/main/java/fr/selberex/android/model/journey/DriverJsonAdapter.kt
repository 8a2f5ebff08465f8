/*
 * Maps a Driver to and from a JSON object of six fields through Moshi. Four fields (firstName,
 * gender, id, lastName) share one String adapter and must be present and non-null. Grade and
 * picture have their own adapters and may be missing or null. Writing emits all six names in the
 * constructor's order, while reading accepts any order and skips unknown names.
 */
package fr.selberex.android.model.journey

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DriverJsonAdapter(moshi: Moshi) : JsonAdapter<Driver>() {
    /**
     * selectName returns each name's position in this list, from 0 for firstName to 5 for picture.
     * Reordering the list requires renumbering the when branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("firstName", "gender", "grade", "id", "lastName", "picture")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "firstName")

    /**
     * Using the boxed Double class lets a JSON null grade read back as null instead of failing.
     */
    private val doubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "grade")

    /**
     * This separate String adapter lets picture read as null. The required fields instead check
     * for null and throw.
     */
    private val pictureAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "picture")

    override fun toJson(writer: JsonWriter, value_: Driver?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("firstName")
        stringAdapter.toJson(writer, value_.firstName)
        writer.name("gender")
        stringAdapter.toJson(writer, value_.gender)
        writer.name("grade")
        doubleAdapter.toJson(writer, value_.grade)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("lastName")
        stringAdapter.toJson(writer, value_.lastName)
        writer.name("picture")
        pictureAdapter.toJson(writer, value_.picture)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): Driver {
        var firstName: String? = null
        var gender: String? = null
        var grade: Double? = null
        var id: String? = null
        var lastName: String? = null
        var picture: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a name appears twice, the later value wins; for example, {"id":"a","id":"b"}
            // yields id "b".
            when (reader.selectName(options)) {
                0 -> firstName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "firstName",
                    "firstName",
                    reader
                )
                1 -> gender = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "gender",
                    "gender",
                    reader
                )
                2 -> grade = doubleAdapter.fromJson(reader)
                3 -> id =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                4 -> lastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "lastName",
                    "lastName",
                    reader
                )
                5 -> picture = pictureAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing required field throws a JsonDataException that names it. Grade and picture
        // pass through as null when they are absent.
        return Driver(
            firstName = firstName ?: throw Util.missingProperty("firstName", "firstName", reader),
            gender = gender ?: throw Util.missingProperty("gender", "gender", reader),
            grade = grade,
            id = id ?: throw Util.missingProperty("id", "id", reader),
            lastName = lastName ?: throw Util.missingProperty("lastName", "lastName", reader),
            picture = picture,
        )
    }

    override fun toString(): String = buildString(28) { append("GeneratedJsonAdapter(").append("Driver").append(')') }
}
