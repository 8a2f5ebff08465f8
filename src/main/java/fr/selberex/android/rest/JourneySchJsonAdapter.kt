package fr.selberex.android.rest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import z9.b_2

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
   * Indices 0, 1 and 2 in fromJson follow this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("dateTime", "realTime",
      "waiting_time")

  /**
   * One String adapter is shared by all three fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "dateTime")

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("JourneySch").append(')') }

  override fun fromJson(reader: JsonReader): JourneySch {
      var dateTime: String? = null
      var realTime: String? = null
      var waiting_time: String? = null
      reader.beginObject()
      while (reader.hasNext()) {
          // A repeated key keeps its last value. An explicit null throws immediately.
          when (reader.selectName(options)) {
              0 -> dateTime = stringAdapter.fromJson(reader) ?: throw
                  b_2.u("dateTime", "dateTime", reader)
              1 -> realTime = stringAdapter.fromJson(reader) ?: throw
                  b_2.u("realTime", "realTime", reader)
              2 -> waiting_time = stringAdapter.fromJson(reader) ?: throw
                  b_2.u("waiting_time", "waiting_time", reader)
              -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  // Unknown keys and their whole values are skipped, so extra fields in the
                  // response are tolerated.
                  reader.skipValue()
              }
          }
      }
      reader.endObject()
      // Each of the three keys is required. A missing one throws, checked in the order dateTime,
      // realTime, waiting_time.
      return JourneySch(
          dateTime = dateTime ?: throw b_2.m("dateTime", "dateTime", reader),
          realTime = realTime ?: throw b_2.m("realTime", "realTime", reader),
          waiting_time = waiting_time ?: throw b_2.m("waiting_time", "waiting_time",
              reader)
        )
  }

}
