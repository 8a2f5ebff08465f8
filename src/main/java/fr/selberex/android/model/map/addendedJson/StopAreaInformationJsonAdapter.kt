/*
 * Converts StopAreaInformation to and from a JSON object with the keys lines, network and
 * physical_mode, using field adapters built once from the given Moshi instance. fromJson accepts
 * the keys in any order, leaves absent keys null and skips unknown ones. toJson always writes all
 * three keys, nulls included.
 */
package fr.selberex.android.model.map.addendedJson

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * GeneratedJsonAdapter for [StopAreaInformation].
 */
public class StopAreaInformationJsonAdapter(moshi: Moshi) : JsonAdapter<StopAreaInformation>() {
  /**
   * Each name's position is its branch number in fromJson's when, so reordering these strings
   * shifts values into the wrong properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("lines", "network",
      "physical_mode")

  private val linesAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(
      List::class.java, String::class.java), emptySet(), "lines")

  private val networkAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "network")

  public override fun toString(): String = "GeneratedJsonAdapter(" + "StopAreaInformation" + ")"

  public override fun fromJson(reader: JsonReader): StopAreaInformation {
    var lines: List<String>? = null
    var network: String? = null
    var physicalMode: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> lines = linesAdapter.fromJson(reader)
        1 -> network = networkAdapter.fromJson(reader)
        // physical_mode is also a nullable string, so the network adapter is reused for it.
        2 -> physicalMode = networkAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must be consumed too, or the next selectName would land on a value instead
          // of a name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return StopAreaInformation(
        lines = lines,
        network = network,
        physicalMode = physicalMode
    )
  }

  public override fun toJson(writer: JsonWriter, value_: StopAreaInformation?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("lines")
    linesAdapter.toJson(writer, value_.lines)
    writer.name("network")
    networkAdapter.toJson(writer, value_.network)
    writer.name("physical_mode")
    networkAdapter.toJson(writer, value_.physicalMode)
    writer.endObject()
  }
}
