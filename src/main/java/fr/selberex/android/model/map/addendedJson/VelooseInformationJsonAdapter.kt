/*
 * Reads and writes VelooseInformation as a JSON object holding one required string key, code,
 * using a single string adapter from the supplied Moshi instance. Other keys are skipped when
 * reading.
 */
package fr.selberex.android.model.map.addendedJson

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * GeneratedJsonAdapter for [VelooseInformation].
 */
public class VelooseInformationJsonAdapter(moshi: Moshi) : JsonAdapter<VelooseInformation>() {
  private val options: JsonReader.Options = JsonReader.Options.of("code")

  private val codeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "code")

  public override fun toString(): String = "GeneratedJsonAdapter(VelooseInformation)"

  public override fun fromJson(reader: JsonReader): VelooseInformation {
    var code: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for code throws right away, so {"code": null} fails here, while {} fails
        // only after the loop.
        0 -> code = codeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If code never appeared, missingProperty raises the error instead of building an object with
    // no code.
    return VelooseInformation(
        code = code ?: throw Util.missingProperty("code", "code", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: VelooseInformation?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    codeAdapter.toJson(writer, value_.code)
    writer.endObject()
  }
}
