/*
 * Reads and writes From objects as JSON with Moshi, handing each property to a type-specific
 * adapter taken from the Moshi instance. While reading, a bit mask records which defaulted
 * properties appeared. The adapter then calls the constructor directly or uses a cached reflective
 * constructor that fills in defaults. Writing emits all nine names in a fixed order.
 */
package fr.selberex.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class FromJsonAdapter(
  moshi: Moshi
) : JsonAdapter<From>() {
  /**
   * Each name's position here is the index selectName returns, so the when branches in fromJson
   * must keep this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("embedded_type", "id",
      "quality", "name", "address", "distance", "poi", "stop_point", "stop_area")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "embedded_type")

  private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "quality")

  private val addressAdapter: JsonAdapter<AddressNavitia?> = moshi.adapter(AddressNavitia::class.java,
      emptySet(), "address")

  private val poiAdapter: JsonAdapter<PoiNavitia?> = moshi.adapter(PoiNavitia::class.java,
      emptySet(), "poi")

  /**
   * stop_point and stop_area share this adapter because they have the same type.
   */
  private val stopAdapter: JsonAdapter<Stop?> = moshi.adapter(Stop::class.java, emptySet(),
      "stop_point")

  /**
   * Filled on the first read that lacks a defaulted property. It is volatile so other threads see
   * it, though two threads may both look it up.
   */
  @Volatile
  private var constructorCache: Constructor<From>? = null

  override fun fromJson(reader: JsonReader): From {
    var embedded_type: String? = null
    var id: String? = null
    var quality: Long? = null
    var name: String? = null
    var address: AddressNavitia? = null
    var distance: String? = null
    var poi: PoiNavitia? = null
    var stop_point: Stop? = null
    var stop_area: Stop? = null
    // Starts with every bit set. Bits 4 to 8 stand for address, distance, poi, stop_point and
    // stop_area, the parameters with defaults, and a bit is cleared when its name is read. A
    // repeated name overwrites the earlier value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> embedded_type = stringAdapter.fromJson(reader)
        1 -> id = stringAdapter.fromJson(reader)
        2 -> quality = longAdapter.fromJson(reader)
        3 -> name = stringAdapter.fromJson(reader)
        4 -> {
          address = addressAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000010.inv()
        }
        5 -> {
          distance = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000020.inv()
        }
        6 -> {
          poi = poiAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000040.inv()
        }
        7 -> {
          stop_point = stopAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000080.inv()
        }
        8 -> {
          stop_area = stopAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000100.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffe0f is -1 with bits 4 to 8 cleared, so it matches only when all five defaulted names
    // were read. The first four properties have no defaults and stay null when absent.
    return if (mask0 == 0xfffffe0f.toInt()) {
      From(
        embedded_type = embedded_type,
        id = id,
        quality = quality,
        name = name,
        address = address,
        distance = distance,
        poi = poi,
        stop_point = stop_point,
        stop_area = stop_area
      )
    } else {
      // Example: JSON lacking only poi leaves mask0 at 0xfffffe4f, so this branch runs. The Kotlin
      // default-argument constructor takes the mask plus a marker and applies the default for each
      // set bit, here null for poi.
      val localConstructor = constructorCache ?:
          From::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          Long::class.javaObjectType, String::class.java, AddressNavitia::class.java, String::class.java,
          PoiNavitia::class.java, Stop::class.java, Stop::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorCache = it }
      localConstructor.newInstance(
        embedded_type,
        id,
        quality,
        name,
        address,
        distance,
        poi,
        stop_point,
        stop_area,
        mask0,
        null
      )
    }
  }

  /**
   * Null properties are still passed to their adapters, so every name is always written.
   */
  override fun toJson(writer: JsonWriter, value_: From?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("embedded_type")
    stringAdapter.toJson(writer, value_.embedded_type)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("quality")
    longAdapter.toJson(writer, value_.quality)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("address")
    addressAdapter.toJson(writer, value_.address)
    writer.name("distance")
    stringAdapter.toJson(writer, value_.distance)
    writer.name("poi")
    poiAdapter.toJson(writer, value_.poi)
    writer.name("stop_point")
    stopAdapter.toJson(writer, value_.stop_point)
    writer.name("stop_area")
    stopAdapter.toJson(writer, value_.stop_area)
    writer.endObject()
  }

  override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("From").append(')') }
}
