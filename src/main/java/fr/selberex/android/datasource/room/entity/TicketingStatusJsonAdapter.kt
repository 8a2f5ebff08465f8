/*
 * Converts TicketingStatus to and from a JSON object through a shared Int adapter, a Date adapter
 * and a TicketingLocalizable adapter. fromJson records in a bit mask whether "id" was read. When
 * it was, the constructor is called directly. Otherwise a constructor that applies Kotlin defaults
 * is found by reflection, cached, and fills id with its default. A JSON null for any field throws,
 * and a missing field other than id throws. toJson always writes all six names in a fixed order.
 */
package fr.selberex.android.datasource.room.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

class TicketingStatusJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TicketingStatus>() {
  /**
   * selectName returns the position of a name in this list, so the order here must match branches
   * 0 to 5 below; any other name returns -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "code_status", "validity_start", "title",
      "commercial_title", "renew_alert")

  /**
   * One adapter serves id, code_status and renew_alert.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
      "validity_start")

  private val localizableAdapter: JsonAdapter<TicketingLocalizable> =
      moshi.adapter(TicketingLocalizable::class.java, emptySet(), "title")

  /**
   * Filled on first use by the default-argument path; Volatile lets other threads see the cached
   * reference.
   */
  @Volatile
  private var constructorRef: Constructor<TicketingStatus>? = null

  override fun fromJson(reader: JsonReader): TicketingStatus {
    var id: Int? = 0
    var code_status: Int? = null
    var validityStart: Date? = null
    var title: TicketingLocalizable? = null
    var commercialTitle: TicketingLocalizable? = null
    var renew_alert: Int? = null
    // All bits start set. Clearing bit 0 marks id as present: with "id" in the JSON the mask ends
    // as 0xfffffffe, and without it the mask stays at -1.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = intAdapter.fromJson(reader)
          // An explicit JSON null for id throws instead of falling back to the default.
          if (id == null) {
              throw Util.unexpectedNull("id", "id", reader)
            }
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> code_status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "code_status", "code_status", reader)
        2 -> validityStart = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "validity_start", "validity_start", reader)
        3 -> title = localizableAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
            "title", reader)
        4 -> commercialTitle = localizableAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "commercial_title", "commercial_title", reader)
        5 -> renew_alert = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("renew_alert",
            "renew_alert", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // id as Int cannot fail here, because bit 0 is cleared only after a non-null id was read.
    if (mask0 == 0xfffffffe.toInt()) {
      return TicketingStatus(
          id = id as Int,
          code_status = code_status ?: throw Util.missingProperty("code_status",
              "code_status", reader),
          validity_start = validityStart ?: throw Util.missingProperty("validity_start",
              "validity_start", reader),
          title = title ?: throw Util.missingProperty("title", "title", reader),
          commercial_title = commercialTitle ?: throw Util.missingProperty("commercial_title",
              "commercial_title", reader),
          renew_alert = renew_alert ?: throw Util.missingProperty("renew_alert",
              "renew_alert", reader)
      )
    } else {
      // Looks up the six property types plus an Int mask and the marker type, which is the
      // signature of the default-argument constructor; the result is stored for later calls.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = constructorRef ?:
          TicketingStatus::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
              Int::class.javaPrimitiveType, Date::class.java, TicketingLocalizable::class.java,
              TicketingLocalizable::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      // id is passed as its placeholder 0, but the set bit 0 in mask0 makes the constructor use
      // the declared default instead.
      return localConstructor.newInstance(
          id,
          code_status ?: throw Util.missingProperty("code_status", "code_status", reader),
          validityStart ?: throw Util.missingProperty("validity_start", "validity_start", reader),
          title ?: throw Util.missingProperty("title", "title", reader),
          commercialTitle ?: throw Util.missingProperty("commercial_title", "commercial_title",
              reader),
          renew_alert ?: throw Util.missingProperty("renew_alert", "renew_alert", reader),
          mask0,
          null
      )
    }
  }

  /**
   * Writes no JSON null itself; callers that need nulls must wrap the adapter with nullSafe.
   */
  override fun toJson(writer: JsonWriter, value: TicketingStatus?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.name("code_status")
    intAdapter.toJson(writer, value.code_status)
    writer.name("validity_start")
    dateAdapter.toJson(writer, value.validity_start)
    writer.name("title")
    localizableAdapter.toJson(writer, value.title)
    writer.name("commercial_title")
    localizableAdapter.toJson(writer, value.commercial_title)
    writer.name("renew_alert")
    intAdapter.toJson(writer, value.renew_alert)
    writer.endObject()
  }

  /**
   * The capacity 37 equals the length of the built text: 21 + 15 + 1 characters.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("TicketingStatus").append(')')
    }
}
