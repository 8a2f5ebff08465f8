/*
 * Converts a StopPointDepartures object to and from a JSON object with the keys "departure",
 * "stop" and "stopArea". The constructor gets one delegate adapter per key from the supplied Moshi
 * instance, and fromJson and toJson both route each field through that same delegate. Nested
 * lists, stops and stop areas are therefore handled by whatever adapters that Moshi instance
 * provides. Reading collects fields in any order into nullable locals and builds the object only
 * after the JSON object is consumed, and every key is required and non-null.
 */
package fr.selberex.android.rest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import fr.selberex.android.rest.StopPointSchedule.StopAreaDeparture
import fr.selberex.android.rest.StopPointSchedule.StopPointDeparture
import fr.selberex.android.rest.StopPointSchedule.StopPointDepartures

class StopPointSchedule_StopPointDeparturesJsonAdapter(moshi: Moshi) : JsonAdapter<StopPointDepartures>() {
  /**
   * selectName returns 0, 1 or 2 by position in this list, which the when branches in fromJson map
   * to fields, so reordering here would swap fields; unknown keys give -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("departure", "stop", "stopArea")

  /**
   * Types builds the parameterized List<StopPointDeparture> type, since List::class.java alone
   * would carry no element type for Moshi to resolve.
   */
  private val departureListAdapter: JsonAdapter<List<StopPointDeparture>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, StopPointDeparture::class.java),
      emptySet(), "departure")

  private val stopAdapter: JsonAdapter<Stop> = moshi.adapter(Stop::class.java, emptySet(), "stop")

  private val stopAreaDepartureAdapter: JsonAdapter<StopAreaDeparture> =
      moshi.adapter(StopAreaDeparture::class.java, emptySet(), "stopArea")

  /**
   * Capacity 59 is the exact length: 21 for "GeneratedJsonAdapter(", 37 for the type name, 1 for
   * the closing parenthesis.
   */
  override fun toString(): String = buildString(59) {
      append("GeneratedJsonAdapter(").append("StopPointSchedule.StopPointDepartures").append(')')
  }

  override fun fromJson(reader: JsonReader): StopPointDepartures {
    var departure: List<StopPointDeparture>? = null
    var stop: Stop? = null
    var stopArea: StopAreaDeparture? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key appears twice, the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        // An explicit JSON null fails here, while an absent key is caught after the loop by
        // missingProperty.
        0 -> departure = departureListAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("departure", "departure", reader)
        1 -> stop = stopAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("stop", "stop", reader)
        2 -> stopArea = stopAreaDepartureAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("stopArea", "stopArea", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName plus skipValue drops the whole unknown member, including any nested object or
          // array it holds.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Checks run in argument order, so when several keys are missing the error names "departure"
    // first.
    return StopPointDepartures(
        departure = departure ?: throw Util.missingProperty("departure", "departure", reader),
        stop = stop ?: throw Util.missingProperty("stop", "stop", reader),
        stopArea = stopArea ?: throw Util.missingProperty("stopArea", "stopArea", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: StopPointDepartures?) {
    // Null is rejected; callers that need null written must wrap this adapter with nullSafe.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are always written in the fixed order departure, stop, stopArea, whatever order they
    // were read in.
    writer.beginObject()
    writer.name("departure")
    departureListAdapter.toJson(writer, value.departure)
    writer.name("stop")
    stopAdapter.toJson(writer, value.stop)
    writer.name("stopArea")
    stopAreaDepartureAdapter.toJson(writer, value.stopArea)
    writer.endObject()
  }
}
