/*
 * Converts ParkAndRide to and from JSON with Moshi. fromJson walks the object's keys, matches each
 * against a fixed name table and stores each value in a nullable local. It then builds the object,
 * failing if any required field is missing. An Int mask records whether realtime_infos appeared.
 * If it did, the ordinary constructor is called; if not, Kotlin's synthetic default-argument
 * constructor, found once by reflection and cached, supplies the default. toJson writes all
 * fourteen properties in declaration order.
 */
package fr.selberex.android.rest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * All delegate adapters are requested from moshi in the property initializers, so a failed lookup
 * surfaces when this adapter is built, not during parsing.
 */
class ParkAndRideJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ParkAndRide>() {
  // constructeur synthétique (valeurs par défaut), mis en cache au premier usage
  @Volatile
  private var constructorRef: Constructor<ParkAndRide>? = null

  /**
   * The position of each name is what selectName returns, so this order must match the 0 to 13
   * branches in fromJson; a key not listed yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("address", "city", "has_message",
      "has_realtime", "id", "name", "realtime_infos", "services", "stop_area",
      "total_prm_parking_spots", "total_standard_parking_spots", "transport_modes", "x", "y")

  /**
   * One String adapter reads and writes address, city, id, name, stop_area, x and y; the last
   * argument only labels the lookup.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "address")

  /**
   * Adapter for the primitive boolean type, shared by has_message and has_realtime.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "has_message")

  private val realtimeInfosAdapter: JsonAdapter<RealtimeInfos?> =
      moshi.adapter(RealtimeInfos::class.java, emptySet(), "realtime_infos")

  /**
   * Shared by services and transport_modes; nothing here checks list elements for null.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
          "services")

  /**
   * Shared by both parking-spot totals.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "total_prm_parking_spots")

  override fun toString(): String = "GeneratedJsonAdapter(ParkAndRide)"

  /**
   * Returns a complete ParkAndRide or throws. A JSON null for a required key fails immediately,
   * while a required key that never appears fails only after the object is closed. Duplicate keys
   * are not rejected: each branch simply reassigns its local, so the last value wins.
   */
  override fun fromJson(reader: JsonReader): ParkAndRide {
    // Each local stays null until its key is read, so null after the loop means the key was
    // absent.
    var address: String? = null
    var city: String? = null
    var has_message: Boolean? = null
    var has_realtime: Boolean? = null
    var id: String? = null
    var name: String? = null
    // -1 : realtime_infos absent, -65 : realtime_infos lu
    var masque = -1
    // Null both when the key is absent and when it holds JSON null; only masque tells these two
    // cases apart.
    var realtime_infos: RealtimeInfos? = null
    var services: List<String>? = null
    var stop_area: String? = null
    var total_prm_parking_spots: Long? = null
    var total_standard_parking_spots: Long? = null
    var transport_modes: List<String>? = null
    var x: String? = null
    var y: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName compares the next key with options and returns its index, or -1 when the key is
      // unknown.
      when (reader.selectName(options)) {
        // The elvis throw turns a JSON null into an error that names the property and the reader's
        // path.
        0 -> address = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address",
            "address", reader)
        1 -> city = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("city", "city",
                reader)
        2 -> has_message = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                "has_message", "has_message", reader)
        3 -> has_realtime = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                "has_realtime", "has_realtime", reader)
        4 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                reader)
        5 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
                reader)
        // Unlike every other key, a JSON null is accepted here. Setting masque to -65 clears bit
        // 6, realtime_infos' parameter position: -1 minus 64 gives -65, which marks the argument
        // as supplied.
        6 -> {
          realtime_infos = realtimeInfosAdapter.fromJson(reader)
          masque = -65
        }
        7 -> services = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                "services", "services", reader)
        8 -> stop_area = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stop_area",
                "stop_area", reader)
        9 -> total_prm_parking_spots = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                "total_prm_parking_spots", "total_prm_parking_spots", reader)
        10 -> total_standard_parking_spots = longAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("total_standard_parking_spots",
            "total_standard_parking_spots", reader)
        11 -> transport_modes = listOfStringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("transport_modes", "transport_modes", reader)
        12 -> x = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("x", "x", reader)
        13 -> y = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("y", "y", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Missing-property errors below are raised only after the whole object has been consumed.
    reader.endObject()

    // AVEC REALTIME_INFOS
    if (masque == -65) {
      // realtime_infos was present, so every argument is explicit and the ordinary constructor is
      // enough; each elvis still rejects a required key that never appeared.
      return ParkAndRide(
          address = address ?: throw Util.missingProperty("address", "address", reader),
          city = city ?: throw Util.missingProperty("city", "city", reader),
          has_message = has_message ?: throw Util.missingProperty("has_message", "has_message",
          reader),
          has_realtime = has_realtime ?: throw Util.missingProperty("has_realtime", "has_realtime",
          reader),
          id = id ?: throw Util.missingProperty("id", "id", reader),
          name = name ?: throw Util.missingProperty("name", "name", reader),
          realtime_infos = realtime_infos,
          services = services ?: throw Util.missingProperty("services", "services", reader),
          stop_area = stop_area ?: throw Util.missingProperty("stop_area", "stop_area", reader),
          total_prm_parking_spots = total_prm_parking_spots ?: throw
              Util.missingProperty("total_prm_parking_spots", "total_prm_parking_spots", reader),
          total_standard_parking_spots = total_standard_parking_spots ?: throw
              Util.missingProperty("total_standard_parking_spots",
          "total_standard_parking_spots", reader),
          transport_modes = transport_modes ?: throw
          Util.missingProperty("transport_modes", "transport_modes", reader),
          x = x ?: throw Util.missingProperty("x", "x", reader),
          y = y ?: throw Util.missingProperty("y", "y", reader)
      )
    }
    // SANS REALTIME_INFOS : valeur par défaut via le constructeur synthétique
    else {
      // The synthetic constructor takes the fourteen properties in declaration order, then an Int
      // mask and a DefaultConstructorMarker; this class list must match exactly, or
      // getDeclaredConstructor throws NoSuchMethodException.
      val constructor : Constructor<ParkAndRide> = this.constructorRef
          ?: ParkAndRide::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          String::class.java, String::class.java, RealtimeInfos::class.java,
          List::class.java, String::class.java,
          Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
          List::class.java, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            // Stored in the volatile field so later calls skip the reflective lookup; threads
            // racing on the first call each store an equivalent constructor.
            this.constructorRef = it
          }

      // With masque at -1 every bit is set, but only parameter 6 declares a default. The
      // constructor therefore substitutes null for realtime_infos and uses every other argument as
      // passed. The final null fills the DefaultConstructorMarker slot.
      return constructor.newInstance(
          address ?: throw Util.missingProperty("address", "address", reader),
          city ?: throw Util.missingProperty("city", "city", reader),
          has_message ?: throw Util.missingProperty("has_message", "has_message", reader),
          has_realtime ?: throw Util.missingProperty("has_realtime", "has_realtime", reader),
          id ?: throw Util.missingProperty("id", "id", reader),
          name ?: throw Util.missingProperty("name", "name", reader),
          realtime_infos,
          services ?: throw Util.missingProperty("services", "services", reader),
          stop_area ?: throw Util.missingProperty("stop_area", "stop_area", reader),
          total_prm_parking_spots ?: throw Util.missingProperty("total_prm_parking_spots",
          "total_prm_parking_spots", reader),
          total_standard_parking_spots ?: throw Util.missingProperty(
          "total_standard_parking_spots",
          "total_standard_parking_spots", reader),
          transport_modes ?: throw
          Util.missingProperty("transport_modes", "transport_modes", reader),
          x ?: throw Util.missingProperty("x", "x", reader),
          y ?: throw Util.missingProperty("y", "y", reader),
          masque, // masque des valeurs par défaut
          null
      )
    }
  }

  /**
   * Writes every name, realtime_infos included even when it is null; how that null appears depends
   * on realtimeInfosAdapter and the writer's settings.
   */
  override fun toJson(writer: JsonWriter, value: ParkAndRide?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Each name call must be followed by exactly one value write before the next name, all between
    // beginObject and endObject.
    writer.name("address")
    stringAdapter.toJson(writer, value.address)
    writer.name("city")
    stringAdapter.toJson(writer, value.city)
    writer.name("has_message")
    booleanAdapter.toJson(writer, value.has_message)
    writer.name("has_realtime")
    booleanAdapter.toJson(writer, value.has_realtime)
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("realtime_infos")
    realtimeInfosAdapter.toJson(writer, value.realtime_infos)
    writer.name("services")
    listOfStringAdapter.toJson(writer, value.services)
    writer.name("stop_area")
    stringAdapter.toJson(writer, value.stop_area)
    writer.name("total_prm_parking_spots")
    longAdapter.toJson(writer, value.total_prm_parking_spots)
    writer.name("total_standard_parking_spots")
    longAdapter.toJson(writer, value.total_standard_parking_spots)
    writer.name("transport_modes")
    listOfStringAdapter.toJson(writer, value.transport_modes)
    writer.name("x")
    stringAdapter.toJson(writer, value.x)
    writer.name("y")
    stringAdapter.toJson(writer, value.y)
    writer.endObject()
  }
}
