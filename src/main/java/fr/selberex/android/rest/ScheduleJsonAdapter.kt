/*
 * Converts Schedule to and from a JSON object with the keys destination, journeys, line and stop,
 * handing each value to an adapter that Moshi supplies when this adapter is built. fromJson
 * collects the four values in nullable locals while it reads the keys in any order, then builds
 * the Schedule only after the object closes, so every key must appear with a non-null value.
 * toJson writes the same four keys in a fixed order.
 */
package fr.selberex.android.rest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@OptIn(ExperimentalStdlibApi::class)
class ScheduleJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Schedule>() {
    /**
     * The index of each name here is the branch number in the when inside fromJson, so reordering
     * this list means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("destination", "journeys", "line",
        "stop")

    private val destinationAdapter: JsonAdapter<Destination> =
        moshi.adapter(Destination::class.java, emptySet(), "destination")

    private val journeysAdapter: JsonAdapter<List<JourneySch>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, JourneySch::class.java),
            emptySet(), "journeys")

    private val lineAdapter: JsonAdapter<LineSch> = moshi.adapter(LineSch::class.java, emptySet(),
        "line")

    private val stopAdapter: JsonAdapter<Stop> = moshi.adapter(Stop::class.java, emptySet(), "stop")

    /**
     * Capacity 30 is the exact length of GeneratedJsonAdapter(Schedule).
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("Schedule").append(')') }

    override fun fromJson(reader: JsonReader): Schedule {
        var destination: Destination? = null
        var journeys: List<JourneySch>? = null
        var line: LineSch? = null
        var stop: Stop? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives -1 for any key not in options; a repeated key simply overwrites the
            // earlier value.
            when (reader.selectName(options)) {
                // An explicit JSON null fails here at once, while an absent key fails later in the
                // constructor call.
                0 -> destination = destinationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("destination", "destination", reader)
                1 -> journeys = journeysAdapter.fromJson(reader) ?: throw Util.unexpectedNull("journeys", "journeys", reader)
                2 -> line = lineAdapter.fromJson(reader) ?: throw Util.unexpectedNull("line", "line", reader)
                3 -> stop = stopAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stop", "stop", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Schedule(
            destination = destination ?: throw Util.missingProperty("destination", "destination", reader),
            journeys = journeys ?: throw Util.missingProperty("journeys", "journeys", reader),
            line = line ?: throw Util.missingProperty("line", "line", reader),
            stop = stop ?: throw Util.missingProperty("stop", "stop", reader)
        )
    }

    /**
     * A null value is rejected rather than written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value: Schedule?) {
        if (value == null) {
            throw NullPointerException("value was null")
        }
        writer.beginObject()
        writer.name("destination")
        destinationAdapter.toJson(writer, value.destination)
        writer.name("journeys")
        journeysAdapter.toJson(writer, value.journeys)
        writer.name("line")
        lineAdapter.toJson(writer, value.line)
        writer.name("stop")
        stopAdapter.toJson(writer, value.stop)
        writer.endObject()
    }
}
