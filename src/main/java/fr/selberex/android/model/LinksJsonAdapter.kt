/*
 * Reads any JSON object into a new, empty Links by skipping every key inside it, and writes any
 * Links back as an empty object.
 */
package fr.selberex.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class LinksJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Links>() {
  /**
   * With no names listed, selectName always returns -1, so the loop in fromJson only skips.
   */
  private val options: JsonReader.Options = JsonReader.Options.of()

  override fun fromJson(reader: JsonReader): Links {
    reader.beginObject()

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    return Links()
  }

  override fun toJson(writer: JsonWriter, value_: Links?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.endObject()
  }

  /**
   * The capacity of 27 is the exact length: 21 for the prefix, 5 for Links and the parenthesis.
   */
  override fun toString(): String = buildString(27) {
    append("GeneratedJsonAdapter(").append("Links").append(')')}
}
