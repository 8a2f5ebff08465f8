/*
 * Maps StopPointInformation to and from a JSON object whose snake_case keys correspond to its
 * properties. fromJson reads the keys in any order into nullable locals, then builds the object.
 * lines, network and stop_area_name may be null or absent, but the other four fields must be
 * present and non-null. toJson always writes all seven keys, nulls included.
 */
package fr.selberex.android.model.map.addendedJson

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * GeneratedJsonAdapter for [StopPointInformation].
 */
public class StopPointInformationJsonAdapter(moshi: Moshi) : JsonAdapter<StopPointInformation>() {
  /**
   * Each position is the branch number in fromJson. The singular key commercial_mode feeds the
   * plural property commercialModes.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("lines", "network",
      "stop_area_id", "operator_code", "stop_area_name", "commercial_mode", "wheelchair_accessible")

  private val linesAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(
      List::class.java, String::class.java), emptySet(), "lines")

  /**
   * Shared by network and stop_area_name, which are both nullable strings.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "network")

  /**
   * Used for stop_area_id and operator_code. fromJson throws on a JSON null for either key instead
   * of storing it.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "stopAreaId")

  private val commercialModesAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "commercialModes")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "wheelchairAccessible")

  public override fun toString(): String = "GeneratedJsonAdapter(" +"StopPointInformation" + ")"

  public override fun fromJson(reader: JsonReader): StopPointInformation {
    var lines: List<String>? = null
    var network: String? = null
    var stopAreaId: String? = null
    var operatorCode: String? = null
    var stopAreaName: String? = null
    var commercialModes: List<String>? = null
    // Required properties are held as nullable locals so that, after the loop, a key that never
    // appeared can be told apart from one that was read.
    var wheelchairAccessible: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> lines = linesAdapter.fromJson(reader)
        1 -> network = nullableStringAdapter.fromJson(reader)
        // An explicit null fails at once with a JsonDataException naming both the property and the
        // JSON key, as with "stop_area_id": null.
        2 -> stopAreaId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stopAreaId",
            "stop_area_id", reader)
        3 -> operatorCode = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("operatorCode", "operator_code", reader)
        4 -> stopAreaName = nullableStringAdapter.fromJson(reader)
        5 -> commercialModes = commercialModesAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("commercialModes", "commercial_mode", reader)
        6 -> wheelchairAccessible = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("wheelchairAccessible", "wheelchair_accessible", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any required key that was never seen leaves its local null and throws missingProperty here.
    // For example, {"stop_area_id":"A"} fails on operator_code, the first required argument still
    // unset.
    return StopPointInformation(
        lines = lines,
        network = network,
        stopAreaId = stopAreaId ?: throw Util.missingProperty("stopAreaId", "stop_area_id",
            reader),
        operatorCode = operatorCode ?: throw Util.missingProperty("operatorCode", "operator_code",
            reader),
        stopAreaName = stopAreaName,
        commercialModes = commercialModes ?: throw Util.missingProperty("commercialModes",
            "commercial_mode", reader),
        wheelchairAccessible = wheelchairAccessible ?: throw
            Util.missingProperty("wheelchairAccessible", "wheelchair_accessible", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: StopPointInformation?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("lines")
    linesAdapter.toJson(writer, value_.lines)
    writer.name("network")
    nullableStringAdapter.toJson(writer, value_.network)
    writer.name("stop_area_id")
    stringAdapter.toJson(writer, value_.stopAreaId)
    writer.name("operator_code")
    stringAdapter.toJson(writer, value_.operatorCode)
    writer.name("stop_area_name")
    nullableStringAdapter.toJson(writer, value_.stopAreaName)
    // The singular key is written so the output reads back through the same options list.
    writer.name("commercial_mode")
    commercialModesAdapter.toJson(writer, value_.commercialModes)
    writer.name("wheelchair_accessible")
    booleanAdapter.toJson(writer, value_.wheelchairAccessible)
    writer.endObject()
  }
}
