/*
 * Converts TicketingType to and from a JSON object through a shared Int adapter, a Date adapter
 * and a TicketingLocalizable adapter. fromJson reads fields in any order, skips unknown names and
 * keeps each value in a nullable local until the object ends. A JSON null for any field throws
 * unexpectedNull, and a field that never appeared throws missingProperty. With no defaults, the
 * constructor is always called directly.
 */
package fr.selberex.android.datasource.room.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

class TicketingTypeJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TicketingType>() {
  /**
   * selectName returns the index into this list, so its order must match branches 0 to 3; unknown
   * names return -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code_type",
      "sale_type_priority", "validity_start", "title")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "code_type")

  private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
      "validity_start")

  private val localizableAdapter: JsonAdapter<TicketingLocalizable> =
      moshi.adapter(TicketingLocalizable::class.java, emptySet(), "title")

  override fun fromJson(reader: JsonReader): TicketingType {
    var codeType: Int? = null
    // codeTitle holds the sale_type_priority value.
    var codeTitle: Int? = null
    var validityStart: Date? = null
    var title: TicketingLocalizable? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> codeType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code_type",
            "code_type", reader)
        1 -> codeTitle = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sale_type_priority",
          "sale_type_priority", reader)
        2 -> validityStart = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "validity_start", "validity_start", reader)
        3 -> title = localizableAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
            "title", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each required value is checked only here, after the whole object is consumed, so a missing
    // field is reported at the end of the object.
    return TicketingType(
        code_type = codeType ?: throw Util.missingProperty("code_type", "code_type", reader),
        sale_type_priority = codeTitle ?: throw Util.missingProperty("sale_type_priority", "sale_type_priority", reader),
        validity_start = validityStart ?: throw Util.missingProperty("validity_start",
            "validity_start", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader)
    )
  }

  /**
   * A null value throws rather than writing JSON null; wrap the adapter with nullSafe for nullable
   * values.
   */
  override fun toJson(writer: JsonWriter, value: TicketingType?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code_type")
    intAdapter.toJson(writer, value.code_type)
    writer.name("sale_type_priority")
    intAdapter.toJson(writer, value.sale_type_priority)
    writer.name("validity_start")
    dateAdapter.toJson(writer, value.validity_start)
    writer.name("title")
    localizableAdapter.toJson(writer, value.title)
    writer.endObject()
  }

  /**
   * The capacity 35 equals the length of the built text: 21 + 13 + 1 characters.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("TicketingType").append(')')
    }
}
