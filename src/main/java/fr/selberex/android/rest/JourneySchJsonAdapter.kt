/*
 * Maps JourneySch to and from a JSON object with the string keys dateTime, realTime and
 * waiting_time, sharing one String adapter for all three. Writing emits the three keys in that
 * order. Reading accepts them in any order and ignores other keys. It throws if any of the three
 * is null or absent, so no partly filled JourneySch is built.
 */
package fr.selberex.android.rest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * ```
 * class JourneySch(
 *   val dateTime: String,
 *   val realTime: String,
 *   val waiting_time: String
 * )
 * ```
 */
public class JourneySchJsonAdapter(
  moshi: Moshi
) : JsonAdapter<JourneySch>() {
  /**
   * Option indexes 0 to 2 line up with the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("dateTime", "realTime",
      "waiting_time")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "dateTime")

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("JourneySch").append(')') }

  override fun toJson(writer: JsonWriter, value_: JourneySch?) {
    // Null input is rejected; wrap the adapter with nullSafe() to write JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("dateTime")
    stringAdapter.toJson(writer, value_.dateTime)
    writer.name("realTime")
    stringAdapter.toJson(writer, value_.realTime)
    writer.name("waiting_time")
    stringAdapter.toJson(writer, value_.waiting_time)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): JourneySch {
      var dateTime: String? = null
      var realTime: String? = null
      var waiting_time: String? = null
      reader.beginObject()
      while (reader.hasNext()) {
          when (reader.selectName(options)) {
              0 -> dateTime = stringAdapter.fromJson(reader) ?: throw
                  Util.unexpectedNull("dateTime", "dateTime", reader)
              1 -> realTime = stringAdapter.fromJson(reader) ?: throw
                  Util.unexpectedNull("realTime", "realTime", reader)
              2 -> waiting_time = stringAdapter.fromJson(reader) ?: throw
                  Util.unexpectedNull("waiting_time", "waiting_time", reader)
              -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  // Both the unknown name and its value must be consumed, or the next selectName
                  // would land on the value.
                  reader.skipValue()
              }
          }
      }
      reader.endObject()
      // The JSON key waiting_time keeps its underscore because this adapter uses the property name
      // exactly as written.
      return JourneySch(
          dateTime = dateTime ?: throw Util.missingProperty("dateTime", "dateTime", reader),
          realTime = realTime ?: throw Util.missingProperty("realTime", "realTime", reader),
          waiting_time = waiting_time ?: throw Util.missingProperty("waiting_time", "waiting_time",
              reader)
        )
  }

}
