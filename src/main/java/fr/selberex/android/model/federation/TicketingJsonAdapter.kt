/*
 * Maps the Ticketing envelope to and from JSON: three strings (id, code, message) plus a nested
 * data object. The data key goes through the adapter Moshi supplies for TicketingData, so the
 * whole payload is parsed inside this object's loop.
 */
package fr.selberex.android.model.federation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class TicketingJsonAdapter(moshi: Moshi) : JsonAdapter<Ticketing>() {
  /**
   * The index order (0 id, 1 code, 2 message, 3 data) must match the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "code", "message", "data")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val dataAdapter: JsonAdapter<TicketingData?> = moshi.adapter(TicketingData::class.java,
      emptySet(), "data")

  override fun fromJson(reader: JsonReader): Ticketing? {
    var id: String? = null
    var code: String? = null
    var message: String? = null
    var data: TicketingData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader)
        1 -> code = stringAdapter.fromJson(reader)
        2 -> message = stringAdapter.fromJson(reader)
        // The delegate consumes the nested object fully before the loop resumes; if the data key
        // is absent, data stays null.
        3 -> data = dataAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Ticketing(
        id = id,
        code = code,
        message = message,
        data = data
    )
  }

  override fun toJson(writer: JsonWriter, value_: Ticketing?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("code")
    stringAdapter.toJson(writer, value_.code)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  /**
   * 31 = 21 for the prefix + 9 for "Ticketing" + 1.
   */
  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("Ticketing").append(')')
  }
}
