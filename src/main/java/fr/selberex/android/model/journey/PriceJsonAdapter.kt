/*
 * Converts a Price to and from a JSON object with the keys amount, kind and currency. Reading
 * looks each key up in a fixed option table. It sends the amount to a Double adapter and both text
 * fields to one shared String adapter. It builds the Price only once every key has been seen.
 * Writing always emits the three keys in that same order.
 */
package fr.selberex.android.model.journey

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * De/serializer for a [Price]
 */
class PriceJsonAdapter(moshi: Moshi) : JsonAdapter<Price>() {

  /**
   * The index order matches the when branches below: amount 0, kind 1, currency 2.
   */
  private val options = JsonReader.Options.of(
      "amount",
      "kind",
      "currency"
  )
  // We don't expect that value could be null.
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
      emptySet(), "amount")
  /**
   * This one adapter is shared by both kind and currency.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "kind")

  /**
   * Capacity 27 is the exact length of GeneratedJsonAdapter(Price): 21 + 5 + 1 characters.
   */
  override fun toString(): String = buildString(27) {
    append("GeneratedJsonAdapter(").append("Price").append(')')
  }

  /** Deserialize **/
  override fun fromJson(reader: JsonReader): Price {
    var amount: Double? = null
    var kind: String? = null
    var currency: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for any key throws at once instead of leaving the field unset.
        0 -> amount = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount",
            "amount",
            reader)
        1 -> kind = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("kind", "kind",
            reader)
        2 -> currency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency",
            "currency", reader)
        -1 -> { // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // Any key still null here was never present, so construction throws and names that key.
    return Price(
        amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
        kind = kind ?: throw Util.missingProperty("kind", "kind", reader),
        currency = currency ?: throw Util.missingProperty("currency", "currency", reader)
    )
  }

  /** Serialize **/
  override fun toJson(writer: JsonWriter, value_: Price?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("amount")
    doubleAdapter.toJson(writer, value_.amount)
    writer.name("kind")
    stringAdapter.toJson(writer, value_.kind)
    writer.name("currency")
    stringAdapter.toJson(writer, value_.currency)
    writer.endObject()
  }
}
