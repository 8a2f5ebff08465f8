/*
 * Reads and writes Outage objects as JSON for Moshi, translating between the snake_case keys in
 * the JSON and the camelCase properties of Outage. fromJson walks the object key by key and stores
 * each string in a nullable local. Only after the closing brace does it check that all eleven keys
 * were present, and then it calls the constructor. toJson emits the eleven keys in the same fixed
 * order as the options table, and one String adapter serves every field.
 */
package fr.selberex.android.repository.line

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OutageJsonAdapter constructor(moshi: Moshi) : JsonAdapter<Outage>() {
  /**
   * Entries are matched by index: selectName returns 0 for alternative_from through 10 for type,
   * and -1 for any other name, so this order must match the when branches. For example, the key
   * stop_area_name yields 9 and lands in stopAreaName.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("alternative_from", "alternative_to", "cause",
          "direction", "end_date", "id", "line_id", "start_date", "stop_area_id", "stop_area_name", "type")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "alternativeFrom")

  override fun fromJson(reader: JsonReader): Outage {
    var alternativeFrom: String? = null
    var alternativeTo: String? = null
    var cause: String? = null
    var direction: String? = null
    var endDate: String? = null
    var id : String? = null
    var lineID: String? = null
    var startDate: String? = null
    var stopAreaID: String? = null
    var stopAreaName: String? = null
    var type: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Both the Kotlin name and the JSON key are passed to the error, so a null under
        // alternative_from is reported with both spellings; a repeated key simply overwrites the
        // earlier value.
        0 -> alternativeFrom = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("alternativeFrom",
                "alternative_from", reader)
        1 -> alternativeTo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("alternativeTo",
                "alternative_to", reader)
        2 -> cause = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cause", "cause",
                reader)
        3 -> direction = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("direction",
                "direction", reader)
        4 -> endDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endDate", "end_date",
                reader)
        5 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        6 -> lineID = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lineID", "line_id",
                reader)
        7 -> startDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startDate",
                "start_date", reader)
        8 -> stopAreaID = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stopAreaID",
                "stop_area_id", reader)
        9 -> stopAreaName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stopAreaName",
                "stop_area_name", reader)
        10 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
                reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName leaves an unmatched name unread, so skipName has to consume it before
          // skipValue discards the value, including any nested object or array.
          reader.skipValue()
        }
      }
    }
    // Closing the object first leaves the reader just past it; the required-field checks come
    // afterwards, so the keys may arrive in any order.
    reader.endObject()
    // Any key that was never seen leaves its local null and throws a missing-property error naming
    // both spellings, so a partial object never produces an Outage.
    return Outage(
        alternativeFrom = alternativeFrom ?: throw Util.missingProperty("alternativeFrom",
                "alternative_from", reader),
        alternativeTo = alternativeTo ?: throw Util.missingProperty("alternativeTo",
                "alternative_to", reader),
        cause = cause ?: throw Util.missingProperty("cause", "cause", reader),
        direction = direction ?: throw Util.missingProperty("direction", "direction", reader),
        endDate = endDate ?: throw Util.missingProperty("endDate", "end_date", reader),
        id = id ?: throw Util.missingProperty("id", "id", reader),
        lineID = lineID ?: throw Util.missingProperty("lineID", "line_id", reader),
        startDate = startDate ?: throw Util.missingProperty("startDate", "start_date", reader),
        stopAreaID = stopAreaID ?: throw Util.missingProperty("stopAreaID", "stop_area_id",
                reader),
        stopAreaName = stopAreaName ?: throw Util.missingProperty("stopAreaName",
                "stop_area_name", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Outage?) {
    // A null Outage is rejected instead of being written as JSON null; callers that need null
    // support wrap this adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("alternative_from")
    stringAdapter.toJson(writer, value_.alternativeFrom)
    writer.name("alternative_to")
    stringAdapter.toJson(writer, value_.alternativeTo)
    writer.name("cause")
    stringAdapter.toJson(writer, value_.cause)
    writer.name("direction")
    stringAdapter.toJson(writer, value_.direction)
    writer.name("end_date")
    stringAdapter.toJson(writer, value_.endDate)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("line_id")
    stringAdapter.toJson(writer, value_.lineID)
    writer.name("start_date")
    stringAdapter.toJson(writer, value_.startDate)
    writer.name("stop_area_id")
    stringAdapter.toJson(writer, value_.stopAreaID)
    writer.name("stop_area_name")
    stringAdapter.toJson(writer, value_.stopAreaName)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.endObject()
  }

  /**
   * 28 is the exact length of the result: 21 for the prefix, 6 for Outage and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(28) {
    append("GeneratedJsonAdapter(").append("Outage").append(')')
  }
}
