/*
 * Converts Distances to and from a JSON object of six numeric keys, with one Long adapter shared
 * by all of them. Because total has a default value in Distances, fromJson records in a bit mask
 * whether that key was read. It then calls either the plain constructor or a reflective
 * constructor that lets Kotlin fill in the default.
 */
package fr.selberex.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class DistancesJsonAdapter(moshi: Moshi) : JsonAdapter<Distances>() {
  private val options: JsonReader.Options = JsonReader.Options.of("taxi", "car", "walking", "bike",
      "ridesharing", "total")

  private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "taxi")

  @Volatile
  private var constructorRef: Constructor<Distances>? = null

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("Distances").append(')')
      }

  override fun fromJson(reader: JsonReader): Distances {
    var taxi: Long? = null
    var car: Long? = null
    var walking: Long? = null
    var bike: Long? = null
    var ridesharing: Long? = null
    var total: Long? = null
    // All bits start set. Bit 5 stands for the sixth constructor parameter, total, and is cleared
    // once that key is read: -1 with bit 5 (value 32) cleared is -33.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> taxi = this.longAdapter.fromJson(reader)
        1 -> car = this.longAdapter.fromJson(reader)
        2 -> walking = this.longAdapter.fromJson(reader)
        3 -> bike = this.longAdapter.fromJson(reader)
        4 -> ridesharing = this.longAdapter.fromJson(reader)
        5 -> {
          total = this.longAdapter.fromJson(reader)
          mask0 = mask0 and -33
        }
      }
    }
    reader.endObject()
    // -33 means total was present, so every argument is known and the primary constructor is
    // enough.
    if (mask0 == -33) {
      return Distances(taxi, car, walking, bike, ridesharing, total)
    } else {
      var constructorRef = this.constructorRef
      if (constructorRef == null) {
        // The extra Int parameter receives the mask, and the marker type tells this constructor
        // apart from the primary one. With bit 5 still set, total takes its declared default,
        // null.
        constructorRef = Distances::class.java.getDeclaredConstructor(Long::class.javaObjectType,
            Long::class.javaObjectType, Long::class.javaObjectType, Long::class.javaObjectType,
            Long::class.javaObjectType, Long::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = constructorRef
      }
      val localInstance = constructorRef.newInstance(taxi, car, walking, bike, ridesharing, total, mask0, null)
      return localInstance
    }
  }

  override fun toJson(writer: JsonWriter, value_: Distances?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("taxi")
    this.longAdapter.toJson(writer, value_.taxi)
    writer.name("car")
    this.longAdapter.toJson(writer, value_.car)
    writer.name("walking")
    this.longAdapter.toJson(writer, value_.walking)
    writer.name("bike")
    this.longAdapter.toJson(writer, value_.bike)
    writer.name("ridesharing")
    this.longAdapter.toJson(writer, value_.ridesharing)
    writer.name("total")
    this.longAdapter.toJson(writer, value_.total)
    writer.endObject()
  }
}
