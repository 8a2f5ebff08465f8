/*
 * Converts DisplayInformations objects to and from JSON objects with Moshi. The constructor takes
 * three child adapters from the given Moshi instance: one string adapter that serves all twelve
 * string properties, one for the list of DisplayInformationsLink under "links", and one for the
 * string list under "equipments". fromJson accepts keys in any order and builds the object once
 * the closing brace is consumed. toJson writes the fourteen keys in the order of the options
 * table.
 */
package fr.selberex.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class DisplayInformationsJsonAdapter(moshi: Moshi) : JsonAdapter<DisplayInformations>() {
  /**
   * The position of each name here is the index selectName returns, so this order must match the
   * when branches in fromJson; for example, "links" is 3 and "equipments" is 9.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("direction", "code", "network", "links", "color",
      "name", "physical_mode", "headsign", "label", "equipments", "text_color",
      "trip_short_name", "commercial_mode", "description")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "direction")

  private val linksAdapter: JsonAdapter<List<DisplayInformationsLink>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      DisplayInformationsLink::class.java), emptySet(), "links")

  private val equipmentsAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "equipments")

  /**
   * Capacity 41 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(", 19
   * for the class name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("DisplayInformations").append(')')
      }

  override fun fromJson(reader: JsonReader): DisplayInformations {
      // Each property starts as null and keeps that value when its key is absent from the object.
      var direction: String? = null
      var code: String? = null
      var network: String? = null
      var links: List<DisplayInformationsLink>? = null
      var color: String? = null
      var name: String? = null
      var physical_mode: String? = null
      var headsign: String? = null

      var label: String? = null

      var equipments: List<String>? = null

      var text_color: String? = null

      var trip_short_name: String? = null

      var commercial_mode: String? = null
      var description: String? = null

      reader.beginObject()
        while (reader.hasNext()) {
          // selectName gives -1 for a key outside the options table, and that key is skipped
          // together with its whole value so unknown fields do not fail the read. A key seen twice
          // keeps the last value read.
          when (reader.selectName(this.options)) {
            -1 -> {
              reader.skipName()
              reader.skipValue()
            }
            0 -> direction = this.stringAdapter.fromJson(reader)
            1 -> code = this.stringAdapter.fromJson(reader)
            2 -> network = this.stringAdapter.fromJson(reader)
            3 -> links = this.linksAdapter.fromJson(reader)
            4 -> color = this.stringAdapter.fromJson(reader)
            5 -> name = this.stringAdapter.fromJson(reader)
            6 -> physical_mode = this.stringAdapter.fromJson(reader)
            7 -> headsign = this.stringAdapter.fromJson(reader)
            8 -> label = this.stringAdapter.fromJson(reader)
            9 -> equipments = this.equipmentsAdapter.fromJson(reader)
            10 -> text_color = this.stringAdapter.fromJson(reader)
            11 -> trip_short_name = this.stringAdapter.fromJson(reader)
            12 -> commercial_mode = this.stringAdapter.fromJson(reader)
            13 -> description = this.stringAdapter.fromJson(reader)
          }
      }
        // endObject must follow the loop so that the reader sits after this object before the
        // caller continues.
        reader.endObject()
        return DisplayInformations(direction, code, network, links, color, name, physical_mode, headsign,
            label, equipments, text_color, trip_short_name, commercial_mode, description)

  }

  /**
   * A null value is rejected with NullPointerException rather than written as JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: DisplayInformations?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property name is written, followed by its value through the same child adapter that
    // fromJson uses, so this adapter can read the output back.
    writer.beginObject()
    writer.name("direction")
    this.stringAdapter.toJson(writer, value_.direction)
    writer.name("code")
    this.stringAdapter.toJson(writer, value_.code)
    writer.name("network")
    this.stringAdapter.toJson(writer, value_.network)
    writer.name("links")
    this.linksAdapter.toJson(writer, value_.links)
    writer.name("color")
    this.stringAdapter.toJson(writer, value_.color)
    writer.name("name")
    this.stringAdapter.toJson(writer, value_.name)
    writer.name("physical_mode")
    this.stringAdapter.toJson(writer, value_.physical_mode)
    writer.name("headsign")
    this.stringAdapter.toJson(writer, value_.headsign)
    writer.name("label")
    this.stringAdapter.toJson(writer, value_.label)
    writer.name("equipments")
    this.equipmentsAdapter.toJson(writer, value_.equipments)
    writer.name("text_color")
    this.stringAdapter.toJson(writer, value_.text_color)
    writer.name("trip_short_name")
    this.stringAdapter.toJson(writer, value_.trip_short_name)
    writer.name("commercial_mode")
    this.stringAdapter.toJson(writer, value_.commercial_mode)
    writer.name("description")
    this.stringAdapter.toJson(writer, value_.description)
    writer.endObject()
  }
}
