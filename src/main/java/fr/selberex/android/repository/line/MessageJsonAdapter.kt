/*
 * Converts between JSON objects and Message values for Moshi. fromJson reads each key of one
 * object into a nullable local string, and builds a Message only after the object closes and all
 * seven keys have been seen. toJson writes the same seven keys back in a fixed order. One String
 * adapter serves both directions, since every field is a string. Key order in the input does not
 * matter, unknown keys are skipped, and a JSON null or a missing key ends in an exception.
 */
package fr.selberex.android.repository.line

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MessageJsonAdapter constructor(moshi: Moshi) : JsonAdapter<Message>() {
  /**
   * The position of each name here is the index that selectName returns, so this list must stay in
   * step with the numbered branches in fromJson; adding a key means appending it here and adding a
   * branch for the new index.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("content", "id","importanceLevel", "scope", "title",
          "type", "url")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "content")

  override fun fromJson(reader: JsonReader): Message {
    var content: String? = null
    var id: String? = null
    var importanceLevel: String? = null
    var scope: String? = null
    var title: String? = null
    var type: String? = null
    var url: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If a key appears twice, the last value wins, because each branch just reassigns the
        // local; an explicit JSON null throws here rather than being treated as missing.
        0 -> content = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content", "content", reader)
        1 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        2 -> importanceLevel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("importanceLevel",
                "importanceLevel", reader)
        3 -> scope = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("scope", "scope",
                reader)
        4 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
                reader)
        5 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
                reader)
        6 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url",
                reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Message(
        content = content ?: throw Util.missingProperty("content", "content", reader),
        id = id ?: throw Util.missingProperty("id", "id", reader),
        importanceLevel = importanceLevel ?: throw Util.missingProperty("importanceLevel",
                "importanceLevel", reader),
        scope = scope ?: throw Util.missingProperty("scope", "scope", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        url = url ?: throw Util.missingProperty("url", "url", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Message?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("content")
    stringAdapter.toJson(writer, value_.content)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("importanceLevel")
    stringAdapter.toJson(writer, value_.importanceLevel)
    writer.name("scope")
    stringAdapter.toJson(writer, value_.scope)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }

  /**
   * A capacity of 29 is the exact length of the result: 21 characters for the prefix, 7 for
   * Message and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(29) {
    append("GeneratedJsonAdapter(").append("Message").append(')')
  }
}
