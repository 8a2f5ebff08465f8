/*
 * Converts a Car to and from a JSON object with two string fields, brand and model, through Moshi.
 * Both directions share one String adapter taken from the Moshi instance. Reading accepts the
 * names in any order and skips unknown ones, but fails when either field is absent or null.
 */
package fr.selberex.android.model.journey

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CarJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Car>() {
  /**
   * Each name's position here is the index selectName returns: 0 for brand and 1 for model. The
   * when branches in fromJson depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("brand",
      "model")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "brand")

  public override fun toJson(writer: JsonWriter, value_: Car?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("brand")
    stringAdapter.toJson(writer, value_.brand)
    writer.name("model")
    stringAdapter.toJson(writer, value_.model)
    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): Car {
    var brand: String? = null
    var model: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated name overwrites the earlier value. unexpectedNull and missingProperty both
      // raise a JsonDataException that carries the reader path.
      when (reader.selectName(options)) {
        0 -> brand = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("brand", "brand",
            reader)
        1 -> model = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("model", "model",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Car(
        brand = brand ?: throw Util.missingProperty("brand", "brand", reader),
        model = model ?: throw Util.missingProperty("model", "model", reader)
    )
  }

  public override fun toString(): String = buildString(25) {
      append("GeneratedJsonAdapter(").append("Car").append(')') }
}
