/*
 * Reads and writes EntranceInformation as a JSON object with snake_case keys such as stop_area_id.
 * fromJson collects each recognised key into a nullable local and skips unknown keys. After the
 * closing brace it requires all seven keys before building the instance. toJson writes the seven
 * keys in the table's order. Three adapters from the given Moshi handle the string lists, the long
 * stair count and plain strings.
 */
package fr.selberex.android.model.map.addendedJson

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class EntranceInformationJsonAdapter(moshi: Moshi) : JsonAdapter<EntranceInformation>() {
    /**
     * selectName returns indexes 0 to 6 that map onto the when branches below, so reordering these
     * names breaks the mapping.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "lines",
        "nb_stair",
        "nb_elevator",
        "nb_escalator",
        "stop_area_id",
        "stop_area_name",
        "commercial_mode"
    )

    /**
     * Shared by lines and commercial_mode; an empty JSON array yields an empty list, which passes
     * the null checks.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "lines"
    )

    /**
     * Built for the primitive long type, which Long always has, so the !! cannot fail. nextLong
     * also accepts a string holding an integer such as "3", but a value with a fraction such as
     * 2.5 raises a data error.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "nbStair")

    /**
     * Used for the elevator, escalator and stop area fields; numeric JSON values are read as their
     * text, so 2 becomes "2".
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "nbElevator")

    override fun fromJson(reader: JsonReader): EntranceInformation {
        reader.beginObject()
        var lines: List<String>? = null
        // Each local stays null until its key is seen; a repeated key overwrites the earlier
        // value.
        var nbStair: Long? = null
        var nbElevator: String? = null
        var nbEscalator: String? = null
        var stopAreaID: String? = null
        var stopAreaName: String? = null
        var commercialMode: List<String>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown name: skip it and its value
                -1 -> {
                    // selectName leaves an unmatched name unread, so skipName must come before
                    // skipValue.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    lines = listOfStringAdapter.fromJson(reader)
                    if (lines == null) {
                        throw Util.unexpectedNull("lines", "lines", reader)
                    }
                }
                1 -> {
                    nbStair = longAdapter.fromJson(reader)
                    if (nbStair == null) {
                        throw Util.unexpectedNull("nbStair", "nb_stair", reader)
                    }
                }
                2 -> {
                    nbElevator = stringAdapter.fromJson(reader)
                    if (nbElevator == null) {
                        throw Util.unexpectedNull("nbElevator", "nb_elevator", reader)
                    }
                }
                3 -> {
                    nbEscalator = stringAdapter.fromJson(reader)
                    if (nbEscalator == null) {
                        throw Util.unexpectedNull("nbEscalator", "nb_escalator", reader)
                    }
                }
                4 -> {
                    stopAreaID = stringAdapter.fromJson(reader)
                    if (stopAreaID == null) {
                        throw Util.unexpectedNull("stopAreaID", "stop_area_id", reader)
                    }
                }
                5 -> {
                    stopAreaName = stringAdapter.fromJson(reader)
                    if (stopAreaName == null) {
                        throw Util.unexpectedNull("stopAreaName", "stop_area_name", reader)
                    }
                }
                6 -> {
                    // commercial_mode reuses the list adapter, so each element must be readable as
                    // a string.
                    commercialMode = listOfStringAdapter.fromJson(reader)
                    if (commercialMode == null) {
                        throw Util.unexpectedNull("commercialMode", "commercial_mode", reader)
                    }
                }
            }
        }
        // Missing keys are detected only after this, in declaration order: an object lacking both
        // nb_elevator and stop_area_name reports nb_elevator.
        reader.endObject()
        if (lines == null) {
            throw Util.missingProperty("lines", "lines", reader)
        }
        if (nbStair == null) {
            throw Util.missingProperty("nbStair", "nb_stair", reader)
        }
        if (nbElevator == null) {
            throw Util.missingProperty("nbElevator", "nb_elevator", reader)
        }
        if (nbEscalator == null) {
            throw Util.missingProperty("nbEscalator", "nb_escalator", reader)
        }
        if (stopAreaID == null) {
            throw Util.missingProperty("stopAreaID", "stop_area_id", reader)
        }
        if (stopAreaName == null) {
            throw Util.missingProperty("stopAreaName", "stop_area_name", reader)
        }
        if (commercialMode == null) {
            throw Util.missingProperty("commercialMode", "commercial_mode", reader)
        }
        return EntranceInformation(lines, nbStair, nbElevator, nbEscalator, stopAreaID, stopAreaName, commercialMode)
    }

    override fun toJson(writer: JsonWriter, value: EntranceInformation?) {
        // Writing a null instance is refused; the adapter must be wrapped with nullSafe to emit
        // JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("lines")
        listOfStringAdapter.toJson(writer, value.lines)
        writer.name("nb_stair")
        // nbStair is written as a JSON number, while the elevator and escalator counts go out as
        // strings.
        longAdapter.toJson(writer, value.nbStair)
        writer.name("nb_elevator")
        stringAdapter.toJson(writer, value.nbElevator)
        writer.name("nb_escalator")
        stringAdapter.toJson(writer, value.nbEscalator)
        writer.name("stop_area_id")
        stringAdapter.toJson(writer, value.stopAreaID)
        writer.name("stop_area_name")
        stringAdapter.toJson(writer, value.stopAreaName)
        writer.name("commercial_mode")
        listOfStringAdapter.toJson(writer, value.commercialMode)
        writer.endObject()
    }

    override fun toString(): String {
        // Names the adapter in debug output.
        return "GeneratedJsonAdapter(" + "EntranceInformation" + ")"
    }
}
