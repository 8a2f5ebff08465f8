/*
 * Converts StopPointSchedule.StopPointDeparture to and from a JSON object holding dateTime,
 * destination, line and realTime. Both strings share one adapter. The destination array goes
 * through a List adapter built from a parameterized type, and line is handed to whatever adapter
 * Moshi supplies for LineSch. Reading tolerates any key order and unknown keys, but rejects a null
 * or absent value for each of the four fields.
 */
package fr.selberex.android.rest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class StopPointSchedule_StopPointDepartureJsonAdapter(moshi: Moshi) :
    JsonAdapter<StopPointSchedule.StopPointDeparture>() {
  /**
   * selectName returns the index of a matched name in this list, so 0 is dateTime, 1 destination,
   * 2 line and 3 realTime. Any change here must be mirrored in the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("dateTime", "destination", "line",
      "realTime")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "dateTime")

  /**
   * Types.newParameterizedType keeps StopPointDestination as the element type. This lets Moshi
   * return a list adapter that decodes each array element as a destination rather than as an
   * untyped map.
   */
  private val destinationsAdapter:
      JsonAdapter<List<StopPointSchedule.StopPointDestination>> =
      moshi.adapter<List<StopPointSchedule.StopPointDestination>>(Types.newParameterizedType(
      List::class.java, StopPointSchedule.StopPointDestination::class.java), emptySet(),
      "destination")

  private val lineAdapter: JsonAdapter<LineSch> = moshi.adapter<LineSch>(LineSch::class.java,
      emptySet(), "line")

  override fun toString(): String = "GeneratedJsonAdapter(" +
      "StopPointSchedule.StopPointDeparture" + ")"

  override fun toJson(writer: JsonWriter, value_: StopPointSchedule.StopPointDeparture?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("dateTime")
    stringAdapter.toJson(writer, value_.dateTime)
    writer.name("destination")
    destinationsAdapter.toJson(writer, value_.destination)
    writer.name("line")
    lineAdapter.toJson(writer, value_.line)
    writer.name("realTime")
    stringAdapter.toJson(writer, value_.realTime)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): StopPointSchedule.StopPointDeparture {
    var dateTime: String? = null
    var destination: List<StopPointSchedule.StopPointDestination>? = null
    var line: LineSch? = null
    var realTime: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> dateTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dateTime",
            "dateTime", reader)
        // An empty array yields an empty list and is accepted. Only a JSON null here is rejected.
        1 -> destination = destinationsAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("destination", "destination", reader)
        2 -> line = lineAdapter.fromJson(reader) ?: throw Util.unexpectedNull("line", "line", reader)
        3 -> realTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("realTime",
            "realTime", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, including any nested object or array, so the
          // reader stays positioned at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For an object that has all four keys plus an unknown one, the unknown key has already been
    // skipped and the result holds only the four fields. If realTime were dropped instead, this
    // line would throw a missing-property error.
    return StopPointSchedule.StopPointDeparture(
        dateTime = dateTime ?: throw Util.missingProperty("dateTime", "dateTime", reader),
        destination = destination ?: throw Util.missingProperty("destination", "destination", reader),
        line = line ?: throw Util.missingProperty("line", "line", reader),
        realTime = realTime ?: throw Util.missingProperty("realTime", "realTime", reader)
    )
  }

}
