/*
 * Reads and writes Geojson objects as JSON with Moshi, handing type, properties and coordinates to
 * adapters built from the Moshi instance. It needs no default mask because no Geojson property has
 * a default, so the constructor is always called directly.
 */
package fr.selberex.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class GeojsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Geojson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "properties",
      "coordinates")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val nullablePropertyClassListAdapter: JsonAdapter<List<PropertyClass?>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PropertyClass::class.java),
      emptySet(), "properties")

  /**
   * Built for List<List<Double>> with boxed Double, which matches the nested coordinates property.
   */
  private val nullableListOfDoubleListAdapter: JsonAdapter<List<List<Double>>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Types.newParameterizedType(List::class.java, Double::class.javaObjectType)),
      emptySet(), "coordinates")

  /**
   * Absent names leave their variables null, and a repeated name keeps the last value read.
   */
  override fun fromJson(reader: JsonReader): Geojson {
    var type: String? = null
    var properties: List<PropertyClass?>? = null
    var coordinates: List<List<Double>>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> type = stringAdapter.fromJson(reader)
        1 -> properties = nullablePropertyClassListAdapter.fromJson(reader)
        2 -> coordinates = nullableListOfDoubleListAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Geojson(
        type = type,
        properties = properties,
        coordinates = coordinates
    )
  }

  /**
   * Writes all three names even when their values are null. A null Geojson itself throws unless
   * the adapter is wrapped with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: Geojson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("properties")
    nullablePropertyClassListAdapter.toJson(writer, value_.properties)
    writer.name("coordinates")
    nullableListOfDoubleListAdapter.toJson(writer, value_.coordinates)
    writer.endObject()
  }

  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Geojson").append(')') }
}
