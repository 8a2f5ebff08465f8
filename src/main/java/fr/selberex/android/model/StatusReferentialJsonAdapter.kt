/*
 * Converts StatusReferential objects to and from JSON objects with four required keys using Moshi.
 * Delegate adapters for Int, Date and ReferentialLocalizable are fetched once at construction.
 * fromJson gathers each key into a nullable local and builds the object only after the whole JSON
 * object is read, while toJson writes all four keys in a fixed order.
 */
package fr.selberex.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

public class StatusReferentialJsonAdapter(moshi: Moshi) : JsonAdapter<StatusReferential>() {
  /**
   * The order of these names matches the when branches in fromJson: selectName returns 0 for
   * "code_status" through 3 for "commercial_title", and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code_status", "validity_start",
      "title", "commercial_title")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "code_status")

  private val dateAdapter: JsonAdapter<Date> = moshi.adapter<Date>(Date::class.java, emptySet(),
      "validity_start")

  private val referentialLocalizableAdapter:
      JsonAdapter<ReferentialLocalizable> =
      moshi.adapter<ReferentialLocalizable>(ReferentialLocalizable::class.java, emptySet(), "title")

  public override fun fromJson(reader: JsonReader): StatusReferential {
    var code_status: Int? = null
    var validity_start: Date? = null
    var title: ReferentialLocalizable? = null
    var commercial_title: ReferentialLocalizable? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for any key throws here at once rather than leaving the field
        // unset.
        0 -> code_status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code_status",
            "code_status", reader)
        1 -> validity_start = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("validity_start",
            "validity_start", reader)
        2 -> title = referentialLocalizableAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("title", "title", reader)
        3 -> commercial_title = referentialLocalizableAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("commercial_title", "commercial_title", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key throws a missing-property error here, and a repeated key keeps its last value.
    return StatusReferential(
        code_status = code_status ?: throw Util.missingProperty("code_status", "code_status", reader),
        validity_start = validity_start ?: throw Util.missingProperty("validity_start",
            "validity_start", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        commercial_title = commercial_title ?: throw Util.missingProperty("commercial_title",
            "commercial_title", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: StatusReferential?) {
    if (value == null) {
      // A null value must be handled by wrapping the adapter with nullSafe, which writes JSON null
      // instead.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code_status")
    intAdapter.toJson(writer, value.code_status)
    writer.name("validity_start")
    dateAdapter.toJson(writer, value.validity_start)
    writer.name("title")
    referentialLocalizableAdapter.toJson(writer, value.title)
    writer.name("commercial_title")
    referentialLocalizableAdapter.toJson(writer, value.commercial_title)
    writer.endObject()
  }

  /**
   * 39 is the exact result length: 21 characters for the prefix, 17 for the type name and 1 for
   * the closing parenthesis.
   */
  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("StatusReferential").append(')') }
}
