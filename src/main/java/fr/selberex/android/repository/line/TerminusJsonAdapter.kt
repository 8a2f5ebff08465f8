/*
 * Converts Terminus values to and from JSON objects with the keys cityName, id and name, all
 * strings read through one shared adapter. fromJson collects the keys in any order and skips
 * unknown ones, but throws if a key holds JSON null or never appears. toJson writes the three keys
 * in the same order and refuses a null Terminus.
 */
package fr.selberex.android.repository.line

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TerminusJsonAdapter constructor(moshi: Moshi) : JsonAdapter<Terminus>() {
  /**
   * selectName returns 0, 1 or 2 for these names, matching the branches below, and -1 for any
   * other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("cityName", "id", "name")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "cityName")

  override fun fromJson(reader: JsonReader): Terminus {
    var cityName: String? = null
    var id: String? = null
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> cityName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cityName",
                "cityName", reader)
        1 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                reader)
        2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
                reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // These checks run only after endObject, so a key that is absent anywhere in the object is
    // caught here and no Terminus is built.
    return Terminus(
        cityName = cityName ?: throw Util.missingProperty("cityName", "cityName", reader),
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Terminus?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cityName")
    stringAdapter.toJson(writer, value_.cityName)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }

  /**
   * 30 is the exact length of the result: 21 for the prefix, 8 for Terminus and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(30) {
    append("GeneratedJsonAdapter(").append("Terminus").append(')')
  }
}
