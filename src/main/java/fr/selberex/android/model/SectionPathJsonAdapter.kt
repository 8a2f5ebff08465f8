/*
 * Converts SectionPath to and from JSON through Moshi. Reading walks the object key by key and
 * matches each name against a fixed option table. It hands each value to a shared Long, String or
 * Coord adapter, then builds the object once the closing brace is consumed. Writing emits the six
 * keys in one fixed order.
 */
package fr.selberex.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SectionPathJsonAdapter(moshi: Moshi) : JsonAdapter<SectionPath>() {
    /**
     * The position of each name here is the number the when branches in fromJson match on, so
     * reordering this list without changing those branches would put values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("direction","name","instruction_start_coordinate","instruction","length","duration")

    /**
     * Shared by direction, length and duration; asking for the boxed Long type lets the fields
     * stay null.
     */
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "direction")

    /**
     * Reused for both name and instruction.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")

    private val coordAdapter: JsonAdapter<Coord?> = moshi.adapter(Coord::class.java, emptySet(),
        "instruction_start_coordinate")

    /**
     * Capacity 33 is the exact result length: 21 for the prefix, 11 for the class name and 1 for
     * the closing parenthesis.
     */
    override fun toString(): String = StringBuilder(33).apply {
                append("GeneratedJsonAdapter(").append("SectionPath").append(')')
            }.toString()

    override fun fromJson(reader: JsonReader): SectionPath {
        // Every field starts null and stays null if its key never appears, since no key is
        // required here.
        var direction: Long? = null
        var name: String? = null
        var instructionStartCoordinate: Coord? = null
        var instruction: String? = null
        var length: Long? = null
        var duration: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // On -1, selectName has not consumed the unknown name, so both the name and
                    // its whole value are skipped to keep the reader aligned.
                    reader.skipName()
                    reader.skipValue()
                }
                // If a key repeats, the later value overwrites the earlier one.
                0 -> direction = longAdapter.fromJson(reader)
                1 -> name = stringAdapter.fromJson(reader)
                2 -> instructionStartCoordinate = coordAdapter.fromJson(reader)
                3 -> instruction = stringAdapter.fromJson(reader)
                4 -> length = longAdapter.fromJson(reader)
                5 -> duration = longAdapter.fromJson(reader)
            }
        }
        // Consumes the closing brace so that an enclosing reader continues after this object.
        reader.endObject()
        return SectionPath(
                direction = direction,
                name = name,
                instruction_start_coordinate = instructionStartCoordinate,
                instruction = instruction,
                length = length,
                duration = duration
        )
    }

    override fun toJson(writer: JsonWriter, value_: SectionPath?) {
        // A null value is rejected here, so nullable values need this adapter wrapped with
        // nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("direction")
        longAdapter.toJson(writer, value_.direction)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("instruction_start_coordinate")
        coordAdapter.toJson(writer, value_.instruction_start_coordinate)
        writer.name("instruction")
        stringAdapter.toJson(writer, value_.instruction)
        writer.name("length")
        longAdapter.toJson(writer, value_.length)
        writer.name("duration")
        longAdapter.toJson(writer, value_.duration)
        writer.endObject()
    }
}
