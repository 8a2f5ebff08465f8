/*
 * Reads and writes a StopPointDestination as a JSON object with three required string members,
 * "cityName", "id" and "name". A single String adapter from the given Moshi instance serves all
 * three fields in both directions. fromJson accepts the keys in any order, skips unknown members,
 * and throws when a key is absent or holds null, while toJson writes the three keys in a fixed
 * order.
 */
package fr.selberex.android.rest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import fr.selberex.android.rest.StopPointSchedule.StopPointDestination

class StopPointSchedule_StopPointDestinationJsonAdapter(moshi: Moshi) :
    JsonAdapter<StopPointDestination>() {
  private val options: JsonReader.Options = JsonReader.Options.of("cityName", "id", "name")
  /**
   * Reused for id and name as well, since all three properties are Strings.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "cityName")

  /**
   * Capacity 60 is 21 for "GeneratedJsonAdapter(", 38 for the type name and 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(60) {
      append("GeneratedJsonAdapter(").append("StopPointSchedule.StopPointDestination").append(')')
  }

  override fun fromJson(reader: JsonReader): StopPointDestination {
    var cityName: String? = null
    var id: String? = null
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Indices 0 to 2 follow the order of options; a duplicated key keeps its last value.
      when (reader.selectName(options)) {
        // A member such as "cityName": null throws here at once rather than leaving the local
        // null.
        0 -> cityName = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("cityName", "cityName", reader)
        1 -> id = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("id", "id", reader)
        2 -> name = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("name", "name", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key never seen leaves its local null, and the elvis throws naming that key, checked
    // cityName, id, name in that order.
    return StopPointDestination(
        cityName = cityName ?: throw Util.missingProperty("cityName", "cityName", reader),
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: StopPointDestination?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cityName")
    stringAdapter.toJson(writer, value.cityName)
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.endObject()
  }
}
