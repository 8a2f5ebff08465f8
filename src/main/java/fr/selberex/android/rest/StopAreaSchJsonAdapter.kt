/*
 * Converts StopAreaSch to and from a JSON object with four string keys and a schedules array,
 * whose elements are decoded by the Schedule adapter that Moshi supplies. fromJson gathers values
 * into nullable locals in whatever order the keys arrive, skips unknown keys, and builds the
 * object only after endObject, so all five keys are required. toJson emits them in a fixed order.
 */
package fr.selberex.android.rest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@OptIn(ExperimentalStdlibApi::class)
class StopAreaSchJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StopAreaSch>() {
    /**
     * Positions 0 to 4 here are the branch numbers used in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cityId", "cityName", "id",
        "name", "schedules")

    /**
     * One String adapter serves cityId, cityName, id and name alike, for both reading and writing.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "cityId")

    private val schedulesAdapter: JsonAdapter<List<Schedule>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Schedule::class.java),
            emptySet(), "schedules")

    /**
     * 33 is the length of GeneratedJsonAdapter(StopAreaSch).
     */
    override fun toString(): String = buildString(33) { append("GeneratedJsonAdapter(")
        .append("StopAreaSch").append(')') }

    override fun fromJson(reader: JsonReader): StopAreaSch {
        var cityId: String? = null
        var cityName: String? = null
        var id: String? = null
        var name: String? = null
        var schedules: List<Schedule>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key given as JSON null fails immediately instead of waiting for the
                // missing-key check.
                0 -> cityId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cityId",
                    "cityId", reader)
                1 -> cityName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "cityName", "cityName", reader)
                2 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                    reader)
                3 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                    "name", reader)
                // A null schedules value throws, but an empty array gives an empty list and is
                // accepted.
                4 -> schedules = schedulesAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("schedules", "schedules", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each missing key throws here with its name; for example an object that lacks cityName
        // fails even when the other four keys are present.
        return StopAreaSch(
            cityId = cityId ?: throw Util.missingProperty("cityId", "cityId", reader),
            cityName = cityName ?: throw Util.missingProperty("cityName", "cityName", reader),
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            schedules = schedules ?: throw Util.missingProperty("schedules", "schedules",
                reader)
        )
    }

    /**
     * A null value throws instead of producing JSON null.
     */
    override fun toJson(writer: JsonWriter, value: StopAreaSch?) {
        if (value == null) {
            throw NullPointerException("value was null")
        }
        writer.beginObject()
        writer.name("cityId")
        stringAdapter.toJson(writer, value.cityId)
        writer.name("cityName")
        stringAdapter.toJson(writer, value.cityName)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("schedules")
        schedulesAdapter.toJson(writer, value.schedules)
        writer.endObject()
    }
}
