/*
 * Converts TextXX to and from a JSON object with the same two string keys, "lang" and "text". The
 * read path fills nullable locals and builds the object only after the object ends, and the write
 * path emits lang and then text.
 */
package fr.selberex.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TextXXJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TextXX>() {
  private val options: JsonReader.Options = JsonReader.Options.of("lang", "text")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "lang")

  override fun fromJson(reader: JsonReader): TextXX {
    var lang: String? = null
    var text: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys are consumed as a name and a value, so the reader stays aligned for the next
      // key.
      when (reader.selectName(options)) {
        0 -> lang = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lang", "lang",
            reader)
        1 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both fields are required, and a missing one throws with the reader's path in the message.
    return TextXX(
        lang ?: throw Util.missingProperty("lang", "lang", reader),
        text ?: throw Util.missingProperty("text", "text", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: TextXX?) {
    // A null value is rejected unless this adapter is wrapped with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("lang")
    stringAdapter.toJson(writer, value.lang)
    writer.name("text")
    stringAdapter.toJson(writer, value.text)
    writer.endObject()
  }

  /**
   * 28 = 21 for the prefix + 6 for TextXX + 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("TextXX").append(')') }
}
