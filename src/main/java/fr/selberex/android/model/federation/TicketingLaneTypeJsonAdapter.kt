/*
 * Converts TicketingLaneType to and from a two-key JSON object. "id" and "label" are read in any
 * order through one shared string delegate, and any other key is skipped together with its value.
 * toJson always writes id before label.
 */
package fr.selberex.android.model.federation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class TicketingLaneTypeJsonAdapter(moshi: Moshi) : JsonAdapter<TicketingLaneType>() {
  /**
   * Index 0 is "id" and index 1 is "label", matching the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "label")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "id")

  override fun fromJson(reader: JsonReader): TicketingLaneType? {
    var id: String? = null
    var label: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader)
        1 -> label = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A field stays null when its key is missing, so an empty object {} yields both fields null.
    return TicketingLaneType(
        id = id,
        label = label
    )
  }

  override fun toJson(writer: JsonWriter, value_: TicketingLaneType?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("label")
    stringAdapter.toJson(writer, value_.label)
    writer.endObject()
  }

  /**
   * 39 = 21 for the prefix + 17 for "TicketingLaneType" + 1.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("TicketingLaneType").append(')')
  }
}
