/*
 * Reads and writes StopPointSchedule.StopAreaDeparture as a flat JSON object of four string
 * fields: cityName, cityId, id and name. fromJson accepts the keys in any order, skips
 * unrecognised ones, and requires all four to be present and non-null. toJson always writes all
 * four, in that same order.
 */
package fr.selberex.android.rest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StopPointSchedule_StopAreaDepartureJsonAdapter(moshi: Moshi) :
    JsonAdapter<StopPointSchedule.StopAreaDeparture>() {
  /**
   * The indices 0 to 3 used by the when in fromJson follow this order exactly. Adding or
   * reordering a name means updating those branches too.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("cityName", "cityId", "id", "name")

  /**
   * One String adapter serves all four fields. The cityName argument is only the property name
   * passed to Moshi's lookup.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "cityName")

  override fun toString(): String = "GeneratedJsonAdapter(" +
      "StopPointSchedule.StopAreaDeparture" + ")"

  override fun toJson(writer: JsonWriter, value_: StopPointSchedule.StopAreaDeparture?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cityName")
    stringAdapter.toJson(writer, value_.cityName)
    writer.name("cityId")
    stringAdapter.toJson(writer, value_.cityId)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): StopPointSchedule.StopAreaDeparture {
    var cityName: String? = null
    var cityId: String? = null
    var id: String? = null
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key appears twice, the later value overwrites the earlier one, because each branch
      // simply reassigns its local.
      when (reader.selectName(options)) {
        0 -> cityName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cityName",
            "cityName", reader)
        1 -> cityId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cityId", "cityId",
            reader)
        2 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        3 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For input {"id":"A","name":"B","cityName":"C"}, the loop ends with cityId still null.
    // Construction therefore throws a missing-property error naming cityId.
    return StopPointSchedule.StopAreaDeparture(
        cityName = cityName ?: throw Util.missingProperty("cityName", "cityName", reader),
        cityId = cityId ?: throw Util.missingProperty("cityId", "cityId", reader),
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader)
    )
  }

}
