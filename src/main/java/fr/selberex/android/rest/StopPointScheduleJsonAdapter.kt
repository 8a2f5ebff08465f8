/*
 * Converts StopPointSchedule to and from a JSON object with the keys departures and
 * expirationDate, passing each value to an adapter taken from the Moshi instance supplied to the
 * constructor. Reading collects the fields into nullable locals in whatever key order they arrive,
 * and builds the object only after the whole JSON object has been consumed. Writing emits both
 * keys in a fixed order.
 */
package fr.selberex.android.rest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StopPointScheduleJsonAdapter(moshi: Moshi) : JsonAdapter<StopPointSchedule>() {
  /**
   * The position of each name here is the index that selectName returns below, so 0 means
   * departures and 1 means expirationDate. Reordering this list requires changing the when
   * branches to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("departures", "expirationDate")

  private val departuresAdapter: JsonAdapter<StopPointSchedule.StopPointDepartures> =
      moshi.adapter<StopPointSchedule.StopPointDepartures>(StopPointSchedule.StopPointDepartures::class.java,
      emptySet(), "departures")

  private val expirationDateAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "expirationDate")

  override fun toString(): String = "GeneratedJsonAdapter(" + "StopPointSchedule" + ")"

  override fun toJson(writer: JsonWriter, value_: StopPointSchedule?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("departures")
    departuresAdapter.toJson(writer, value_.departures)
    writer.name("expirationDate")
    expirationDateAdapter.toJson(writer, value_.expirationDate)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): StopPointSchedule {
    var departures: StopPointSchedule.StopPointDepartures? = null
    var expirationDate: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key that is present with a JSON null value fails right here. This is a different error
        // from the key being absent, which is only caught after the loop.
        0 -> departures = departuresAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("departures", "departures", reader)
        1 -> expirationDate = expirationDateAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("expirationDate", "expirationDate", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any key not seen during the loop leaves its local null, and the missing-property error is
    // raised here rather than inside the loop.
    return StopPointSchedule(
        departures = departures ?: throw Util.missingProperty("departures", "departures", reader),
        expirationDate = expirationDate ?: throw Util.missingProperty("expirationDate",
            "expirationDate", reader)
    )
  }

}
