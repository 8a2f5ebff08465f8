/*
 * Converts LineTraffic to and from JSON objects for Moshi, with the same pattern as the other
 * generated adapters in this package. The adapters for strings, the operator code list and the
 * transport mode are created once in the constructor and shared by every call. fromJson collects
 * the ten keys into local slots, then checks that the nine required ones are set before building
 * the object. toJson writes the ten keys back in declaration order.
 */
package fr.selberex.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class LineTrafficJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LineTraffic>() {
  /**
   * The order of these names fixes the numbers used by the when branches in fromJson, so any
   * change here must be matched there.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("bgXmlColor", "color",
      "fgXmlColor", "id", "name", "network", "operatorCodes",
      "reservationMandatory", "shortName", "transportMode")

  /**
   * One instance serves all eight required String properties, including reservationMandatory.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "bgXmlColor")

  /**
   * Types.newParameterizedType builds List<OperatorCode> at runtime, because List::class.java
   * alone drops the element type and Moshi would have no element adapter to read each entry.
   */
  private val operatorCodesAdapter: JsonAdapter<List<OperatorCode>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, OperatorCode::class.java),
      emptySet(), "operatorCodes")

  private val transportModeAdapter: JsonAdapter<TransportModeTraffic> =
      moshi.adapter(TransportModeTraffic::class.java, emptySet(), "transportMode")

  @Suppress("DEPRECATION")
  override fun fromJson(reader: JsonReader): LineTraffic {
    reader.beginObject()

    // All slots begin null. A key that appears twice keeps its second value.
    var bgXmlColor: String? = null
    var color: String? = null
    var fgXmlColor: String? = null
    var id: String? = null
    var name: String? = null
    var network: String? = null
    var operatorCodes: List<OperatorCode>? = null
    var reservationMandatory: String? = null
    var shortName: String? = null
    var transportMode: TransportModeTraffic? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A null result for a required key throws unexpectedNull immediately, before the rest of
        // the object is read.
        0 -> bgXmlColor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "bgXmlColor", "bgXmlColor", reader)
        1 -> color = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "color", "color", reader)
        2 -> fgXmlColor = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("fgXmlColor", "fgXmlColor", reader)
        3 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "id", "id", reader)
        4 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "name", "name", reader)
        5 -> network = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "network", "network", reader)
        // operatorCodes is the only key allowed to be missing or null. Whatever list the adapter
        // returns is stored as is.
        6 -> operatorCodes = operatorCodesAdapter.fromJson(reader)
        7 -> reservationMandatory = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("reservationMandatory", "reservationMandatory", reader)
        8 -> shortName = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("shortName", "shortName", reader)
        9 -> transportMode = transportModeAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("transportMode", "transportMode", reader)
      }
    }
    reader.endObject()

    // These checks catch keys that never appeared. They run in declaration order, so the first
    // missing name in this sequence is the one reported.
    if (bgXmlColor == null) {
      throw Util.missingProperty("bgXmlColor", "bgXmlColor", reader)
    }
    if (color == null) {
      throw Util.missingProperty("color", "color", reader)
    }
    if (fgXmlColor == null) {
      throw Util.missingProperty("fgXmlColor", "fgXmlColor", reader)
    }
    if (id == null) {
      throw Util.missingProperty("id", "id", reader)
    }
    if (name == null) {
      throw Util.missingProperty("name", "name", reader)
    }
    if (network == null) {
      throw Util.missingProperty("network", "network", reader)
    }
    if (reservationMandatory == null) {
      throw Util.missingProperty("reservationMandatory", "reservationMandatory", reader)
    }
    if (shortName == null) {
      throw Util.missingProperty("shortName", "shortName", reader)
    }
    if (transportMode == null) {
      throw Util.missingProperty("transportMode", "transportMode", reader)
    }

    return LineTraffic(
        bgXmlColor = bgXmlColor,
        color = color,
        fgXmlColor = fgXmlColor,
        id = id,
        name = name,
        network = network,
        operatorCodes = operatorCodes,
        reservationMandatory = reservationMandatory,
        shortName = shortName,
        transportMode = transportMode
    )
  }

  /**
   * A null LineTraffic is refused here; nullSafe() must wrap this adapter to write JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: LineTraffic?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("bgXmlColor")
    stringAdapter.toJson(writer, value_.bgXmlColor)
    writer.name("color")
    stringAdapter.toJson(writer, value_.color)
    writer.name("fgXmlColor")
    stringAdapter.toJson(writer, value_.fgXmlColor)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("network")
    stringAdapter.toJson(writer, value_.network)
    writer.name("operatorCodes")
    operatorCodesAdapter.toJson(writer, value_.operatorCodes)
    writer.name("reservationMandatory")
    stringAdapter.toJson(writer, value_.reservationMandatory)
    writer.name("shortName")
    stringAdapter.toJson(writer, value_.shortName)
    writer.name("transportMode")
    transportModeAdapter.toJson(writer, value_.transportMode)
    writer.endObject()
  }

  /**
   * The capacity of 33 equals the result's length: 21 for the prefix, 11 for LineTraffic and 1 for
   * the parenthesis.
   */
  override fun toString(): String = buildString(33) {
    append("GeneratedJsonAdapter(").append("LineTraffic").append(')')
  }
}
