/*
 * Converts TicketingProduct to and from JSON objects. fromJson reads keys in any order into
 * nullable locals and hands each value to a per-type adapter taken from the Moshi instance. After
 * the object ends, it checks the required fields and builds the product. The mask0 bitmask records
 * whether id, the only parameter with a default, was absent. If it was, construction goes through
 * a reflectively found defaults constructor, which is kept in constructorCache. toJson writes all
 * sixteen properties in one fixed order.
 */
package fr.selberex.android.datasource.room.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

/**
 * Each instance resolves its four delegate adapters once, when it is constructed, and reuses them
 * for every call.
 */
public class TicketingProductJsonAdapter(moshi: Moshi) : JsonAdapter<TicketingProduct>() {

  /**
   * selectName returns a name's position in this list, or -1 for unknown names, so the order here
   * must match the numbered branches in fromJson; reordering it alone would put values into the
   * wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "code_product", "type",
      "consultation_priority", "sale_priority", "renew_alert", "validity_start", "title",
      "commercial_title", "description_long", "description_short", "alert", "complement", "nature",
      "value", "value_unit")

  /**
   * One adapter serves all six Int properties, even though it is requested under the name id.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "id")

  /**
   * The Moshi instance must provide a Date adapter, and that adapter alone decides the date's JSON
   * form.
   */
  private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
      "validity_start")

  private val localizableAdapter: JsonAdapter<TicketingLocalizable> =
      moshi.adapter(TicketingLocalizable::class.java, emptySet(), "title")

  /**
   * The only nullable delegate. The three optional strings accept a JSON null without an error.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "nature")

  @Volatile
  private var constructorCache: Constructor<TicketingProduct>? = null

  /**
   * Missing required keys are detected only after the whole object has been consumed, so the error
   * arises at the end rather than where the key should have been.
   */
  public override fun fromJson(reader: JsonReader): TicketingProduct {
    // Starts at the declared default of 0. When the key is absent, the defaults constructor
    // ignores this value anyway.
    var _id: Int? = 0
    var _code_product: Int? = null
    var _type: Int? = null
    var _consultation_priority: Int? = null
    var _sale_priority: Int? = null
    var _renew_alert: Int? = null
    var _validity_start: Date? = null
    var _title: TicketingLocalizable? = null
    var _commercial_title: TicketingLocalizable? = null
    var _description_long: TicketingLocalizable? = null
    var _description_short: TicketingLocalizable? = null
    var _alert: TicketingLocalizable? = null
    var _complement: TicketingLocalizable? = null
    var _nature: String? = null
    var _value: String? = null
    var _value_unit: String? = null
    // All bits set means every defaulted parameter still takes its default; bit 0 stands for id.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for a non-null field throws here rather than being treated as a
          // missing key.
          _id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          // Clears bit 0: 0xFFFFFFFF and 0xFFFFFFFE gives 0xFFFFFFFE, marking id as supplied.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          _code_product = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code_product",
              "code_product", reader)
        }
        2 -> {
          _type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        }
        3 -> {
          _consultation_priority = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "consultation_priority", "consultation_priority", reader)
        }
        4 -> {
          _sale_priority = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "sale_priority", "sale_priority", reader)
        }
        5 -> {
          _renew_alert = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("renew_alert",
              "renew_alert", reader)
        }
        6 -> {
          _validity_start = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "validity_start", "validity_start", reader)
        }
        7 -> {
          _title = localizableAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
              "title", reader)
        }
        8 -> {
          _commercial_title = localizableAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "commercial_title", "commercial_title", reader)
        }
        9 -> {
          _description_long = localizableAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "description_long", "description_long", reader)
        }
        10 -> {
          _description_short = localizableAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "description_short", "description_short", reader)
        }
        11 -> {
          _alert = localizableAdapter.fromJson(reader) ?: throw Util.unexpectedNull("alert",
              "alert", reader)
        }
        12 -> {
          _complement = localizableAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "complement", "complement", reader)
        }
        13 -> {
          // Both a JSON null and an absent key leave this null, with no error.
          _nature = stringAdapter.fromJson(reader)
        }
        14 -> {
          _value = stringAdapter.fromJson(reader)
        }
        15 -> {
          _value_unit = stringAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are dropped with their values, so extra fields in the payload do not
          // break parsing.
          reader.skipValue()
        }
      }
    }
    // Throws if the reader is not at the end of the current object.
    reader.endObject()
    // mask0 equals 0xFFFFFFFE only when id was read, so the plain constructor can be called.
    // Example: a payload without "id" keeps mask0 at -1 and takes the reflective branch. In both
    // branches, a required field that never appeared throws missingProperty.
    return if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST", "USELESS_CAST")
      TicketingProduct(
          id = _id!!,
          code_product = _code_product ?: throw Util.missingProperty("code_product",
              "code_product", reader),
          type = _type ?: throw Util.missingProperty("type", "type", reader),
          consultation_priority = _consultation_priority ?: throw
              Util.missingProperty("consultation_priority", "consultation_priority", reader),
          sale_priority = _sale_priority ?: throw Util.missingProperty("sale_priority",
              "sale_priority", reader),
          renew_alert = _renew_alert ?: throw Util.missingProperty("renew_alert", "renew_alert",
              reader),
          validity_start = _validity_start ?: throw Util.missingProperty("validity_start",
              "validity_start", reader),
          title = _title ?: throw Util.missingProperty("title", "title", reader),
          commercial_title = _commercial_title ?: throw Util.missingProperty("commercial_title",
              "commercial_title", reader),
          description_long = _description_long ?: throw Util.missingProperty("description_long",
              "description_long", reader),
          description_short = _description_short ?: throw Util.missingProperty("description_short",
              "description_short", reader),
          alert = _alert ?: throw Util.missingProperty("alert", "alert", reader),
          complement = _complement ?: throw Util.missingProperty("complement", "complement",
              reader),
          nature = _nature,
          value = _value,
          value_unit = _value_unit
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<TicketingProduct> = this.constructorCache ?:
          TicketingProduct::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
              Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
              Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Date::class.java,
              TicketingLocalizable::class.java, TicketingLocalizable::class.java,
              TicketingLocalizable::class.java, TicketingLocalizable::class.java,
              TicketingLocalizable::class.java, TicketingLocalizable::class.java,
              String::class.java, String::class.java, String::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            // Stores the lookup so later calls that lack id skip the reflective search.
            this.constructorCache = it
          }
      // The synthetic constructor takes the sixteen fields, then the mask, then a marker. With bit
      // 0 set it substitutes id's default for the passed 0. Required fields are still null-checked
      // before the call.
      localConstructor.newInstance(
          _id,
          _code_product ?: throw Util.missingProperty("code_product", "code_product", reader),
          _type ?: throw Util.missingProperty("type", "type", reader),
          _consultation_priority ?: throw Util.missingProperty("consultation_priority",
              "consultation_priority", reader),
          _sale_priority ?: throw Util.missingProperty("sale_priority", "sale_priority", reader),
          _renew_alert ?: throw Util.missingProperty("renew_alert", "renew_alert", reader),
          _validity_start ?: throw Util.missingProperty("validity_start", "validity_start",
              reader),
          _title ?: throw Util.missingProperty("title", "title", reader),
          _commercial_title ?: throw Util.missingProperty("commercial_title", "commercial_title",
              reader),
          _description_long ?: throw Util.missingProperty("description_long", "description_long",
              reader),
          _description_short ?: throw Util.missingProperty("description_short",
              "description_short", reader),
          _alert ?: throw Util.missingProperty("alert", "alert", reader),
          _complement ?: throw Util.missingProperty("complement", "complement", reader),
          _nature,
          _value,
          _value_unit,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  /**
   * A null product throws at once. Callers that need null output must wrap the adapter, as the
   * message says.
   */
  public override fun toJson(writer: JsonWriter, value_: TicketingProduct?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // The output key order is fixed here and does not depend on the order of the options list.
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("code_product")
    intAdapter.toJson(writer, value_.code_product)
    writer.name("type")
    intAdapter.toJson(writer, value_.type)
    writer.name("consultation_priority")
    intAdapter.toJson(writer, value_.consultation_priority)
    writer.name("sale_priority")
    intAdapter.toJson(writer, value_.sale_priority)
    writer.name("renew_alert")
    intAdapter.toJson(writer, value_.renew_alert)
    writer.name("validity_start")
    // The date's textual form is whatever the Date adapter obtained in the constructor produces.
    dateAdapter.toJson(writer, value_.validity_start)
    writer.name("title")
    localizableAdapter.toJson(writer, value_.title)
    writer.name("commercial_title")
    localizableAdapter.toJson(writer, value_.commercial_title)
    writer.name("description_long")
    localizableAdapter.toJson(writer, value_.description_long)
    writer.name("description_short")
    localizableAdapter.toJson(writer, value_.description_short)
    writer.name("alert")
    localizableAdapter.toJson(writer, value_.alert)
    writer.name("complement")
    localizableAdapter.toJson(writer, value_.complement)
    writer.name("nature")
    // Whether a null nature, value or value_unit appears in the output depends on the writer's
    // serializeNulls setting.
    stringAdapter.toJson(writer, value_.nature)
    writer.name("value")
    stringAdapter.toJson(writer, value_.value)
    writer.name("value_unit")
    stringAdapter.toJson(writer, value_.value_unit)
    writer.endObject()
  }

  /**
   * The capacity of 38 is the exact length of the result: 21 characters for
   * "GeneratedJsonAdapter(", 16 for the class name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("TicketingProduct").append(')') }
}
