/*
 * Reads and writes TicketingData as a JSON object with sixteen named keys. On read, fromJson
 * matches each key against the options table and hands the value to one of the delegate adapters
 * held in fields. It collects the results in locals that start as null and builds the object only
 * after the closing brace is consumed. On write, toJson emits the same keys in the same fixed
 * order through the same delegates. Nested objects and lists, such as the status list of
 * TicketingHolder, are parsed by adapters obtained from the Moshi instance.
 */
package fr.selberex.android.model.federation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class TicketingDataJsonAdapter(moshi: Moshi) : JsonAdapter<TicketingData>() {
  /**
   * selectName returns a key's position in this list, so the order here must match the 0 to 15
   * branches in fromJson; for example "insee" is index 7. Inserting or reordering a key without
   * renumbering those branches would put values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ticketingClientId", "updateDate",
      "closingDate", "email", "phone1", "phone2", "phone3", "insee", "photo", "authorizations",
      "personal", "operator", "addresses", "bank", "supports", "status")

  /**
   * One string delegate serves all nine string keys, from ticketingClientId through photo.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "ticketingClientId")

  /**
   * The List type is built with Types.newParameterizedType because List::class.java alone loses
   * its element type to erasure, and Moshi needs that type to pick the element adapter; the other
   * three list delegates below are built the same way.
   */
  private val authorizationsAdapter: JsonAdapter<List<TicketingAuthorization>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TicketingAuthorization::class.java),
      emptySet(), "authorizations")

  private val personalAdapter: JsonAdapter<TicketingPersonal> = moshi.adapter(TicketingPersonal::class.java,
      emptySet(), "personal")

  private val operatorAdapter: JsonAdapter<TicketingOperator> = moshi.adapter(TicketingOperator::class.java,
      emptySet(), "operator")

  private val addressesAdapter: JsonAdapter<List<TicketingAddress>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TicketingAddress::class.java),
      emptySet(), "addresses")

  private val bankAdapter: JsonAdapter<TicketingBank> = moshi.adapter(TicketingBank::class.java,
      emptySet(), "bank")

  private val supportsAdapter: JsonAdapter<List<TicketingSupport>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TicketingSupport::class.java),
      emptySet(), "supports")

  private val statusAdapter: JsonAdapter<List<TicketingHolder>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TicketingHolder::class.java),
      emptySet(), "status")

  /**
   * Keys may arrive in any order. An absent key leaves its field null, and a repeated key keeps
   * its last value because each branch simply reassigns.
   */
  override fun fromJson(reader: JsonReader): TicketingData? {
    var ticketingClientId: String? = null
    var updateDate: String? = null
    var closingDate: String? = null
    var email: String? = null
    var phone1: String? = null
    var phone2: String? = null
    var phone3: String? = null
    var insee: String? = null
    var photo: String? = null
    var authorizations: List<TicketingAuthorization>? = null
    var personal: TicketingPersonal? = null
    var operator: TicketingOperator? = null
    var addresses: List<TicketingAddress>? = null
    var bank: TicketingBank? = null
    var supports: List<TicketingSupport>? = null
    var status: List<TicketingHolder>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> ticketingClientId = stringAdapter.fromJson(reader)
        1 -> updateDate = stringAdapter.fromJson(reader)
        2 -> closingDate = stringAdapter.fromJson(reader)
        3 -> email = stringAdapter.fromJson(reader)
        4 -> phone1 = stringAdapter.fromJson(reader)
        5 -> phone2 = stringAdapter.fromJson(reader)
        6 -> phone3 = stringAdapter.fromJson(reader)
        7 -> insee = stringAdapter.fromJson(reader)
        8 -> photo = stringAdapter.fromJson(reader)
        9 -> authorizations = authorizationsAdapter.fromJson(reader)
        10 -> personal = personalAdapter.fromJson(reader)
        11 -> operator = operatorAdapter.fromJson(reader)
        12 -> addresses = addressesAdapter.fromJson(reader)
        13 -> bank = bankAdapter.fromJson(reader)
        14 -> supports = supportsAdapter.fromJson(reader)
        15 -> status = statusAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value is skipped as well so that the reader lands on the next key; a nested object
          // or array under an unknown key is dropped whole.
          reader.skipValue()
        }
      }
    }
    // Consuming the closing brace here leaves the reader positioned correctly for any enclosing
    // array or object that is still being read.
    reader.endObject()
    return TicketingData(
        ticketingClientId = ticketingClientId,
        updateDate = updateDate,
        closingDate = closingDate,
        email = email,
        phone1 = phone1,
        phone2 = phone2,
        phone3 = phone3,
        insee = insee,
        photo = photo,
        authorizations = authorizations,
        personal = personal,
        operator = operator,
        addresses = addresses,
        bank = bank,
        supports = supports,
        status = status
    )
  }

  /**
   * Every key is written in options order whatever its value; whether a key with a null value
   * appears in the output depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: TicketingData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ticketingClientId")
    stringAdapter.toJson(writer, value_.ticketingClientId)
    writer.name("updateDate")
    stringAdapter.toJson(writer, value_.updateDate)
    writer.name("closingDate")
    stringAdapter.toJson(writer, value_.closingDate)
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.name("phone1")
    stringAdapter.toJson(writer, value_.phone1)
    writer.name("phone2")
    stringAdapter.toJson(writer, value_.phone2)
    writer.name("phone3")
    stringAdapter.toJson(writer, value_.phone3)
    writer.name("insee")
    stringAdapter.toJson(writer, value_.insee)
    writer.name("photo")
    stringAdapter.toJson(writer, value_.photo)
    writer.name("authorizations")
    authorizationsAdapter.toJson(writer, value_.authorizations)
    writer.name("personal")
    personalAdapter.toJson(writer, value_.personal)
    writer.name("operator")
    operatorAdapter.toJson(writer, value_.operator)
    writer.name("addresses")
    addressesAdapter.toJson(writer, value_.addresses)
    writer.name("bank")
    bankAdapter.toJson(writer, value_.bank)
    writer.name("supports")
    supportsAdapter.toJson(writer, value_.supports)
    writer.name("status")
    statusAdapter.toJson(writer, value_.status)
    writer.endObject()
  }

  /**
   * Capacity 35 is the exact output length: 21 for "GeneratedJsonAdapter(", 13 for "TicketingData"
   * and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("TicketingData").append(')')
  }
}
