/*
 * Converts Outage to and from a JSON object whose eleven keys match its properties. Reading fills
 * local variables and records in a bitmask which of the ten defaulted properties appeared. If all
 * of them appeared, it calls the normal constructor, and otherwise a reflective constructor that
 * applies the Kotlin defaults for the rest. rank has no default and is required on both paths, and
 * id may be absent but may not be null.
 */
package fr.selberex.android.rest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OutageJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Outage>() {
  /**
   * The reflective constructor is looked up on first need and kept here for later reads, and
   * Volatile makes a stored value visible to other threads.
   */
  @Volatile
  private var constructorRef: Constructor<Outage>? = null

  /**
   * Positions are the indexes that selectName returns and equal the bit numbers used in mask0,
   * from alternative_from at 0 to type at 9, with rank at 10.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("alternative_from",
      "alternative_to", "direction", "end_date", "id", "lines", "location", "start_date",
      "stop_area_name", "type", "rank")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "alternative_from")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "id")

  private val listAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::
      class.java, String::class.java), emptySet(), "lines")

  private val rankAdapter: JsonAdapter<Rank> = moshi.adapter(Rank::class.java, emptySet(), "rank")

  /**
   * Every key is written, in the same order as options, whether or not the value equals its
   * default.
   */
  public override fun toJson(writer: JsonWriter, value: Outage?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("alternative_from")
    stringAdapter.toJson(writer, value.alternative_from)
    writer.name("alternative_to")
    stringAdapter.toJson(writer, value.alternative_to)
    writer.name("direction")
    stringAdapter.toJson(writer, value.direction)
    writer.name("end_date")
    stringAdapter.toJson(writer, value.end_date)
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.name("lines")
    listAdapter.toJson(writer, value.lines)
    writer.name("location")
    stringAdapter.toJson(writer, value.location)
    writer.name("start_date")
    stringAdapter.toJson(writer, value.start_date)
    writer.name("stop_area_name")
    stringAdapter.toJson(writer, value.stop_area_name)
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("rank")
    rankAdapter.toJson(writer, value.rank)
    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): Outage {
    var alternativeFrom: String? = null
    var alternativeTo: String? = null
    var direction: String? = null
    var endDate: String? = null
    // This initial value is a placeholder: when id is absent its mask bit stays set and the
    // constructor applies the declared default instead.
    var outageId: Int = 0
    var lines: List<String>? = null
    var location: String? = null
    var startDate: String? = null
    var stopAreaName: String? = null
    var type: String? = null
    var rank: Rank? = null
    // All 32 bits start set, and each defaulted key that is read clears its own bit, so a bit
    // still set means that property was absent.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          alternativeFrom = stringAdapter.fromJson(reader)
          // Clears bit 0: -1 and 0xfffffffe leaves 0xfffffffe. An explicit null is accepted and
          // still counts as present.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          alternativeTo = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          direction = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          endDate = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          // Unlike the string fields, a JSON null for id is an error.
          outageId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
              reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          lines = listAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          location = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          startDate = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          stopAreaName = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          type = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        // rank clears no bit because it has no default, and its absence is caught after the loop.
        10 -> rank = rankAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rank", "rank",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffc00 has bits 0 to 9 clear, meaning all ten defaulted keys appeared. If lines was
    // missing, bit 5 stays set, mask0 is 0xfffffc20, and the else branch runs.
    if (mask0 == 0xfffffc00.toInt()) {
      // Every optional property was read, call the constructor directly
      return Outage(
          alternative_from = alternativeFrom,
          alternative_to = alternativeTo,
          direction = direction,
          end_date = endDate,
          id = outageId,
          lines = lines,
          location = location,
          start_date = startDate,
          stop_area_name = stopAreaName,
          type = type,
          rank = rank ?: throw Util.missingProperty("rank", "rank", reader)
      )
    } else {
      // Some properties are missing: use the synthetic constructor that fills in their defaults.
      val localConstructor: Constructor<Outage>? = constructorRef
      // Kotlin's default-argument constructor takes the eleven properties plus an int mask and a
      // DefaultConstructorMarker. For each set bit in the mask it ignores the value passed and
      // uses the declared default.
      val constructor = localConstructor ?: Outage::class.java.getDeclaredConstructor(
          String::class.java, String::class.java, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, List::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, Rank::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also {
              constructorRef = it
            }
      // mask0 is passed as it stands, and null fills the marker slot.
      return constructor.newInstance(
                    alternativeFrom,
                    alternativeTo,
                    direction,
                    endDate,
                    outageId,
                    lines,
                    location,
                    startDate,
                    stopAreaName,
                    type,
                    rank ?: throw Util.missingProperty("rank", "rank", reader),
                    mask0,
                    null
      )
    }
  }

  /**
   * The capacity 28 is the exact length of the resulting text.
   */
  public override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Outage").append(')') }
}
