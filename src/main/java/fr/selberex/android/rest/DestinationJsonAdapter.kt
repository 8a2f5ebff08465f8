/*
 * Maps Destination to a JSON object of five string keys and back. toJson writes every key in
 * declaration order through one shared String adapter. fromJson collects keys in any order into
 * nullable locals and skips unknown ones. It only builds the Destination once the object is
 * closed, so each field must be present and non-null.
 */
package fr.selberex.android.rest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * ```
 * class Destination(
 *   val cityId: String,
 *   val cityName: String,
 *   val id: String,
 *   val name: String,
 *   val way: String
 * )
 * ```
 */
public class DestinationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Destination>() {
  /**
   * The order here fixes the selectName result: cityId is 0 through way at 4, matching the when
   * branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("cityId", "cityName", "id",
      "name", "way")

  /**
   * One String adapter serves all five fields because they share a type.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "cityId")

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("Destination").append(')') }

  override fun toJson(writer: JsonWriter, value_: Destination?) {
    // A null Destination is refused here; callers that want null written must wrap the adapter
    // with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cityId")
    stringAdapter.toJson(writer, value_.cityId)
    writer.name("cityName")
    stringAdapter.toJson(writer, value_.cityName)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("way")
    stringAdapter.toJson(writer, value_.way)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): Destination {
      var cityId: String? = null
      var cityName: String? = null
      var id: String? = null
      var name: String? = null
      var way: String? = null
      reader.beginObject()
      while (reader.hasNext()) {
          // A JSON null for any known key fails at once with unexpectedNull, while an unknown key
          // such as "color" is skipped along with its value.
          when (reader.selectName(options)) {
              0 -> cityId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cityId",
                  "cityId", reader)
              1 -> cityName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cityName",
                  "cityName", reader)
              2 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                  reader)
              3 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                  "name", reader)
              4 -> way = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("way", "way",
                  reader)
              -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  reader.skipValue()
              }
          }
      }
      reader.endObject()
      // The checks run in field order, so an object lacking both cityId and way reports cityId as
      // missing.
      return Destination(
          cityId = cityId ?: throw Util.missingProperty("cityId", "cityId", reader),
          cityName = cityName ?: throw Util.missingProperty("cityName", "cityName", reader),
          id = id ?: throw Util.missingProperty("id", "id", reader),
          name = name ?: throw Util.missingProperty("name", "name", reader),
          way = way ?: throw Util.missingProperty("way", "way", reader)
        )
  }

}
