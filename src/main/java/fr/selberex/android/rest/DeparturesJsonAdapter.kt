/*
 * Converts Departures to and from a JSON object with a single stopAreas key, and hands the list
 * itself to an adapter Moshi resolves for List<StopAreaSch>. Reading tolerates extra keys but
 * rejects a null or absent stopAreas.
 */
package fr.selberex.android.rest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * ```
 * class Departures(
 *   val stopAreas: List<StopAreaSch>
 * )
 * ```
 */
public class DeparturesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Departures>() {
  /**
   * selectName returns 0 when the current key is stopAreas and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("stopAreas")

  private val stopAreasAdapter: JsonAdapter<List<StopAreaSch>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, StopAreaSch::class.java),
      emptySet(), "stopAreas")

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("Departures").append(')') }

  override fun toJson(writer: JsonWriter, value_: Departures?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("stopAreas")
    stopAreasAdapter.toJson(writer, value_.stopAreas)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): Departures {
      var stopAreas: List<StopAreaSch>? = null
      reader.beginObject()
      while (reader.hasNext()) {
          // If stopAreas appears twice, the later value replaces the earlier one.
          when (reader.selectName(options)) {
              0 ->
                  stopAreas = stopAreasAdapter.fromJson(reader) ?: throw
                      Util.unexpectedNull("stopAreas", "stopAreas", reader)
              -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  reader.skipValue()
              }
          }
      }
      reader.endObject()
      // An object with no stopAreas key, such as {}, ends here with a missing-property error
      // rather than an empty list.
      return Departures(
          stopAreas = stopAreas ?: throw Util.missingProperty("stopAreas", "stopAreas", reader)
        )
  }

}
