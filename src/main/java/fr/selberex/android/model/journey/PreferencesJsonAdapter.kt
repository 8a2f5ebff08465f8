/*
 * Converts a Preferences object to and from a JSON object with the keys isTalker, music and
 * smoking. Reading matches each key against a fixed option table and passes each value to one
 * shared Boolean adapter. It builds the object only after the whole JSON object has been consumed.
 * Writing always emits all three keys in a fixed order.
 */
package fr.selberex.android.model.journey

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * De/serializer for a [Preferences]
 */
class PreferencesJsonAdapter(moshi: Moshi) : JsonAdapter<Preferences>() {

  /**
   * The order here sets the index selectName returns: isTalker 0, music 1, smoking 2.
   */
  private val options = JsonReader.Options.of(
      "isTalker",
      "music",
      "smoking"
  )
  // We don't expect that value could be null.
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isTalker")

  /**
   * Capacity 33 is the exact length of GeneratedJsonAdapter(Preferences): 21 + 11 + 1 characters.
   */
  override fun toString(): String = buildString(33) {
    append("GeneratedJsonAdapter(").append("Preferences").append(')')
  }

  /** Deserialize **/
  override fun fromJson(reader: JsonReader): Preferences {
    // Nullable locals tell an absent key apart from one that was read, and a repeated key
    // overwrites the earlier value.
    var isTalker: Boolean? = null
    var music: Boolean? = null
    var smoking: Boolean? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> isTalker = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isTalker",
            "isTalker", reader)
        1 -> music = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("music", "music",
            reader)
        2 -> smoking = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("smoking",
            "smoking", reader)
        -1 -> { // Unknown name, skip it.
          // Unmatched keys are skipped along with their value, so extra fields do not make parsing
          // fail.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // A missing key throws here, after the object is closed; for example, {"music":true} fails on
    // isTalker.
    return Preferences(
        isTalker = isTalker ?: throw Util.missingProperty("isTalker", "isTalker", reader),
        music = music ?: throw Util.missingProperty("music", "music", reader),
        smoking = smoking ?: throw Util.missingProperty("smoking", "smoking", reader)
    )
  }

  /** Serialize **/
  override fun toJson(writer: JsonWriter, value_: Preferences?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("isTalker")
    booleanAdapter.toJson(writer, value_.isTalker)
    writer.name("music")
    booleanAdapter.toJson(writer, value_.music)
    writer.name("smoking")
    booleanAdapter.toJson(writer, value_.smoking)
    writer.endObject()
  }
}
