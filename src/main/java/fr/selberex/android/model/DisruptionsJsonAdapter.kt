/*
 * Maps Disruptions, which has no properties, to and from JSON. Reading consumes and discards any
 * object, and writing emits an empty object for any non-null value.
 */
package fr.selberex.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DisruptionsJsonAdapter(moshi: Moshi) : JsonAdapter<Disruptions>() {
  /**
   * With no names in the table, selectName returns -1 for every key, so the -1 branch below skips
   * each key and its value.
   */
  private val options: JsonReader.Options = JsonReader.Options.of()

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("Disruptions").append(')')
      }

  override fun fromJson(reader: JsonReader): Disruptions {

      reader.beginObject()
      while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
      -1 -> {
      reader.skipName()
      reader.skipValue()
      }
      }
      }
      reader.endObject()
      return Disruptions()
  }

  override fun toJson(writer: JsonWriter, value_: Disruptions?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.endObject()
  }
}
