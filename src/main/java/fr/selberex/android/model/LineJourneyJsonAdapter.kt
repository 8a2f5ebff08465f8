/*
 * Converts LineJourney to and from JSON objects for Moshi. The constructor resolves its three
 * delegate adapters once, and every fromJson and toJson call reuses them. Reading matches each key
 * against a fixed option list and gathers values into local nullable slots. Only after the closing
 * brace does it check that every required property arrived, and then it builds the object. Writing
 * emits all eleven keys in one fixed order, whatever order they were read in.
 */
package fr.selberex.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class LineJourneyJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LineJourney>() {
  /**
   * selectName returns a key's position in this list, and the when branches in fromJson rely on
   * those positions, so inserting or reordering a name shifts every branch after it. The last key
   * is service_number in JSON but serviceNumber in Kotlin.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("bgXmlColor", "color", "fgXmlColor", "id",
      "name", "network", "shortName", "specificPricing", "style",
      "transportMode", "service_number")

  /**
   * One instance serves all nine required String properties.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "bgXmlColor")

  private val transportModeAdapter: JsonAdapter<TransportMode> =
      moshi.adapter(TransportMode::class.java, emptySet(), "transportMode")

  /**
   * Declared nullable, so serviceNumber stays null when service_number is absent or this adapter
   * returns null, and no error follows.
   */
  private val serviceNumberAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "service_number")

  @Suppress("DEPRECATION")
  override fun fromJson(reader: JsonReader): LineJourney {
    reader.beginObject()

    // Each slot starts null so the checks after endObject can tell an absent key from a present
    // one. A repeated key overwrites, so the last value wins.
    var bgXmlColor: String? = null
    var color: String? = null
    var fgXmlColor: String? = null
    var id: String? = null
    var name: String? = null
    var network: String? = null
    var shortName: String? = null
    var specificPricing: String? = null
    var style: String? = null
    var transportMode: TransportMode? = null
    var serviceNumber: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A key present with a null result fails here through unexpectedNull, mid-object, while a
        // key that never appears is reported later through missingProperty.
        0 -> bgXmlColor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "bgXmlColor", "bgXmlColor", reader)
        1 -> color = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("color", "color", reader)
        2 -> fgXmlColor = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("fgXmlColor", "fgXmlColor", reader)
        3 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "id", "id", reader)
        4 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "name", "name", reader)
        5 -> network = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "network", "network", reader)
        6 -> shortName = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("shortName", "shortName", reader)
        7 -> specificPricing = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("specificPricing", "specificPricing", reader)
        8 -> style = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "style", "style", reader)
        9 -> transportMode = transportModeAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("transportMode", "transportMode", reader)
        10 -> serviceNumber = serviceNumberAdapter.fromJson(reader)
      }
    }
    reader.endObject()

    // The checks run in declaration order, so if both bgXmlColor and id are missing, the error
    // names bgXmlColor.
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
    if (shortName == null) {
      throw Util.missingProperty("shortName", "shortName", reader)
    }
    if (specificPricing == null) {
      throw Util.missingProperty("specificPricing", "specificPricing", reader)
    }
    if (style == null) {
      throw Util.missingProperty("style", "style", reader)
    }
    if (transportMode == null) {
      throw Util.missingProperty("transportMode", "transportMode", reader)
    }

    return LineJourney(
        bgXmlColor = bgXmlColor,
        color = color,
        fgXmlColor = fgXmlColor,
        id = id,
        name = name,
        network = network,
        shortName = shortName,
        specificPricing = specificPricing,
        style = style,
        transportMode = transportMode,
        serviceNumber = serviceNumber
    )
  }

  /**
   * The adapter itself never writes JSON null, so wrapping it with nullSafe() is what allows a
   * null LineJourney.
   */
  override fun toJson(writer: JsonWriter, value_: LineJourney?) {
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
    writer.name("shortName")
    stringAdapter.toJson(writer, value_.shortName)
    writer.name("specificPricing")
    stringAdapter.toJson(writer, value_.specificPricing)
    writer.name("style")
    stringAdapter.toJson(writer, value_.style)
    writer.name("transportMode")
    transportModeAdapter.toJson(writer, value_.transportMode)
    writer.name("service_number")
    serviceNumberAdapter.toJson(writer, value_.serviceNumber)
    writer.endObject()
  }

  /**
   * A capacity of 33 is exactly the result's length: 21 characters of prefix, 11 of LineJourney
   * and the closing parenthesis.
   */
  override fun toString(): String = buildString(33) {
    append("GeneratedJsonAdapter(").append("LineJourney").append(')')
  }
}
