/*
 * Converts TadToken to and from a JSON object with exactly five string members. fromJson gathers
 * each known member into a nullable local, skips any unknown member, and builds the TadToken only
 * after the object closes, so an absent member fails only at the end. toJson writes the same five
 * names in a fixed order. One string adapter, fetched at construction, serves every member in both
 * directions.
 */
package fr.selberex.android.model.tad

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * Moshi adapter reading and writing [TadToken] as a JSON object.
 */
class TadTokenJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TadToken>() {
  /**
   * The capacity of 30 matches the result exactly: 21 characters for "GeneratedJsonAdapter(", 8
   * for "TadToken" and 1 for ")".
   */
  public override fun toString(): String = buildString(30) {
    append("GeneratedJsonAdapter(")
    append("TadToken")
    append(')')
  }

  /**
   * The position of each name here is the index that selectName returns, from 0 for access_token
   * to 4 for refresh_token, so changing this order breaks the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("access_token", "expires_in",
      "token_type", "scope", "refresh_token")

  /**
   * Every property is a non-null String, so this one adapter is reused for all five members.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "access_token")

  public override fun fromJson(reader: JsonReader): TadToken {
    var accessToken: String? = null
    var expiresIn: String? = null
    var tokenType: String? = null
    var scope: String? = null
    var refreshToken: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A known name that maps to a JSON null throws unexpectedNull at once. A repeated key
      // overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> {
              // access_token
              accessToken = stringAdapter.fromJson(reader) ?: throw unexpectedNull("access_token",
                  "access_token", reader)
            }
        1 -> {
              // expires_in
              expiresIn = stringAdapter.fromJson(reader) ?: throw unexpectedNull("expires_in",
                  "expires_in", reader)
            }
        2 -> {
              // token_type
              tokenType = stringAdapter.fromJson(reader) ?: throw unexpectedNull("token_type",
                  "token_type", reader)
            }
        3 -> {
              // scope
              scope = stringAdapter.fromJson(reader) ?: throw unexpectedNull("scope", "scope",
                  reader)
            }
        4 -> {
              // refresh_token
              refreshToken = stringAdapter.fromJson(reader) ?: throw unexpectedNull("refresh_token",
                  "refresh_token", reader)
            }
        -1 -> {
              // Unknown name, skip it.
              reader.skipName()
              // Dropping both the unknown name and its value lets a response with extra members
              // still parse.
              reader.skipValue()
            }
      }
    }
    // This must follow the loop so the reader leaves the object before the required-member checks
    // run.
    reader.endObject()
    // Each member is checked separately, so an object missing only "scope" still fails after the
    // other four were read.
    return TadToken(
        access_token = accessToken ?: throw missingProperty("access_token", "access_token", reader),
        expires_in = expiresIn ?: throw missingProperty("expires_in", "expires_in", reader),
        token_type = tokenType ?: throw missingProperty("token_type", "token_type", reader),
        scope = scope ?: throw missingProperty("scope", "scope", reader),
        refresh_token = refreshToken ?: throw missingProperty("refresh_token", "refresh_token",
            reader),
    )
  }

  public override fun toJson(writer: JsonWriter, value: TadToken?): Unit {
    // Callers that need to write null must wrap this adapter with nullSafe().
    if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("access_token")
    stringAdapter.toJson(writer, value.access_token)
    writer.name("expires_in")
    stringAdapter.toJson(writer, value.expires_in)
    writer.name("token_type")
    stringAdapter.toJson(writer, value.token_type)
    writer.name("scope")
    stringAdapter.toJson(writer, value.scope)
    writer.name("refresh_token")
    stringAdapter.toJson(writer, value.refresh_token)
    writer.endObject()
  }
}
