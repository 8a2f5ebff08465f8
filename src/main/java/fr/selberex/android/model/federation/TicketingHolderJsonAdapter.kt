/*
 * Converts between TicketingHolder and a JSON object with seven keys. fromJson reads keys in any
 * order into locals that default to null, maps each one through its options index, and builds the
 * holder after the closing brace. toJson writes all seven keys back in the same fixed order.
 * String keys share one delegate, and "justified" uses a boolean delegate.
 */
package fr.selberex.android.model.federation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class TicketingHolderJsonAdapter(moshi: Moshi) : JsonAdapter<TicketingHolder>() {
  /**
   * Indices 0 to 6 in fromJson follow this order; for example "justified" is 4 and
   * "alertIndicator" is 6.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("statusCode", "labelFr",
      "labelEn", "labelEs", "justified", "expirationDate", "alertIndicator")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "statusCode")

  /**
   * Boolean::class.javaObjectType requests the boxed java.lang.Boolean instead of the primitive
   * boolean, which matches the nullable justified field.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "justified")

  override fun fromJson(reader: JsonReader): TicketingHolder? {
    var statusCode: String? = null
    var labelFr: String? = null
    var labelEn: String? = null
    var labelEs: String? = null
    var justified: Boolean? = null
    var expirationDate: String? = null
    var alertIndicator: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> statusCode = stringAdapter.fromJson(reader)
        1 -> labelFr = stringAdapter.fromJson(reader)
        2 -> labelEn = stringAdapter.fromJson(reader)
        3 -> labelEs = stringAdapter.fromJson(reader)
        4 -> justified = booleanAdapter.fromJson(reader)
        5 -> expirationDate = stringAdapter.fromJson(reader)
        6 -> alertIndicator = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TicketingHolder(
        statusCode = statusCode,
        labelFr = labelFr,
        labelEn = labelEn,
        labelEs = labelEs,
        justified = justified,
        expirationDate = expirationDate,
        alertIndicator = alertIndicator
    )
  }

  /**
   * Null fields are passed to the delegates unchanged, so no key is left out here; the writer
   * decides whether null values are emitted.
   */
  override fun toJson(writer: JsonWriter, value_: TicketingHolder?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("statusCode")
    stringAdapter.toJson(writer, value_.statusCode)
    writer.name("labelFr")
    stringAdapter.toJson(writer, value_.labelFr)
    writer.name("labelEn")
    stringAdapter.toJson(writer, value_.labelEn)
    writer.name("labelEs")
    stringAdapter.toJson(writer, value_.labelEs)
    writer.name("justified")
    booleanAdapter.toJson(writer, value_.justified)
    writer.name("expirationDate")
    stringAdapter.toJson(writer, value_.expirationDate)
    writer.name("alertIndicator")
    stringAdapter.toJson(writer, value_.alertIndicator)
    writer.endObject()
  }

  /**
   * 37 = 21 for the prefix + 15 for "TicketingHolder" + 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("TicketingHolder").append(')')
  }
}
