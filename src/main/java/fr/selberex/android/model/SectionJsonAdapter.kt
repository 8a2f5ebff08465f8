/*
 * Moshi adapter for Section that maps each of the eighteen JSON keys to one constructor parameter,
 * reading and writing them through per-type delegate adapters built once from the supplied Moshi.
 * Writing emits every key in a fixed order. Reading collects values into locals and tracks in a
 * bit mask which defaulted parameters were actually present. If every defaulted key appeared, it
 * calls the Section constructor directly; otherwise it invokes Kotlin's synthetic defaults
 * constructor reflectively with that mask, caching the looked-up constructor for later reads.
 */
package fr.selberex.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

internal class SectionJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Section>() {
  /**
   * The position of each name here is the index selectName returns, so this order must match the
   * when branches in fromJson and the bit positions used in mask0.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("from", "links",
      "arrival_date_time", "co2_emission", "to", "departure_date_time", "geojson", "duration", "path",
      "type", "id", "mode", "additional_informations", "display_informations", "base_arrival_date_time",
      "base_departure_date_time", "data_freshness", "stop_date_times")

  /**
   * Shared by both "from" and "to", since both properties are From?.
   */
  private val fromAdapter: JsonAdapter<From?> = moshi.adapter(From::class.java, emptySet(), "from")

  private val linksAdapter: JsonAdapter<List<Links>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Links::class.java),
      emptySet(), "links")

  /**
   * Reused for every String? property, not just arrival_date_time.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "arrival_date_time")

  private val co2EmissionAdapter: JsonAdapter<Co2Emission?> = moshi.adapter(Co2Emission::class.java, emptySet(),
      "co2_emission")

  private val geojsonAdapter: JsonAdapter<Geojson?> = moshi.adapter(Geojson::class.java, emptySet(), "geojson")

  /**
   * javaObjectType gives the boxed Long, so a JSON null decodes to null instead of failing as a
   * primitive.
   */
  private val durationAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "duration")

  private val pathAdapter: JsonAdapter<List<SectionPath>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      SectionPath::class.java), emptySet(), "path")

  private val additionalInformationsAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "additional_informations")

  private val displayInformationsAdapter: JsonAdapter<DisplayInformations?> =
      moshi.adapter(DisplayInformations::class.java, emptySet(), "display_informations")

  private val stopDateTimesAdapter: JsonAdapter<List<StopDateTime>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, StopDateTime::class.java), emptySet(),
      "stop_date_times")

  @Volatile
  private var constructorRef: Constructor<Section>? = null

  /**
   * A null Section is rejected here; callers needing null output wrap this adapter with
   * nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: Section?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is named, even for null values; the writer's serializeNulls setting decides
    // whether null-valued names end up in the output.
    writer.beginObject()
    writer.name("from")
    fromAdapter.toJson(writer, value_.from)
    writer.name("links")
    linksAdapter.toJson(writer, value_.links)
    writer.name("arrival_date_time")
    stringAdapter.toJson(writer, value_.arrival_date_time)
    writer.name("co2_emission")
    co2EmissionAdapter.toJson(writer, value_.co2_emission)
    writer.name("to")
    fromAdapter.toJson(writer, value_.to)
    writer.name("departure_date_time")
    stringAdapter.toJson(writer, value_.departure_date_time)
    writer.name("geojson")
    geojsonAdapter.toJson(writer, value_.geojson)
    writer.name("duration")
    durationAdapter.toJson(writer, value_.duration)
    writer.name("path")
    pathAdapter.toJson(writer, value_.path)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("mode")
    stringAdapter.toJson(writer, value_.mode)
    writer.name("additional_informations")
    additionalInformationsAdapter.toJson(writer, value_.additional_informations)
    writer.name("display_informations")
    displayInformationsAdapter.toJson(writer, value_.display_informations)
    writer.name("base_arrival_date_time")
    stringAdapter.toJson(writer, value_.base_arrival_date_time)
    writer.name("base_departure_date_time")
    stringAdapter.toJson(writer, value_.base_departure_date_time)
    writer.name("data_freshness")
    stringAdapter.toJson(writer, value_.data_freshness)
    writer.name("stop_date_times")
    stopDateTimesAdapter.toJson(writer, value_.stop_date_times)
    writer.endObject()
  }

  /**
   * Produces "GeneratedJsonAdapter(Section)"; 29 is only the initial buffer capacity.
   */
  override fun toString(): String {
    return buildString(29) {
      append("GeneratedJsonAdapter(").append("Section").append(')')
    }
  }

  /**
   * Absent keys leave their local null; for parameters without defaults that null is passed as is,
   * while defaulted ones get their Kotlin default through the mask.
   */
  @Suppress("DEPRECATION")
      override fun fromJson(reader: JsonReader): Section {
    // All bits start set; a bit is cleared when its defaulted parameter's key is read, and bit n
    // corresponds to constructor parameter n.
    var mask0 = -1
    reader.beginObject()
    var from: From? = null
    var links: List<Links>? = null
    var arrivalDateTime: String? = null
    var co2Emission: Co2Emission? = null
    var to: From? = null
    var departureDateTime: String? = null
    var geojson: Geojson? = null
    var duration: Long? = null
    var path: List<SectionPath>? = null
    var type: String? = null
    var id: String? = null
    var mode: String? = null
    var additionalInformations: List<String>? = null
    var displayInformations: DisplayInformations? = null
    var baseArrivalDateTime: String? = null
    var baseDepartureDateTime: String? = null
    var dataFreshness: String? = null
    var stopDateTimes: List<StopDateTime>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Keys not in options are consumed along with their values, so unknown fields are
          // ignored rather than failing the read.
          reader.skipName()
          reader.skipValue()
        }
        0 -> from = fromAdapter.fromJson(reader)
        1 -> links = linksAdapter.fromJson(reader)
        2 -> arrivalDateTime = stringAdapter.fromJson(reader)
        3 -> co2Emission = co2EmissionAdapter.fromJson(reader)
        4 -> to = fromAdapter.fromJson(reader)
        5 -> departureDateTime = stringAdapter.fromJson(reader)
        // geojson is parameter 6, so bit 0x40 is cleared; a JSON null here still counts as present
        // and bypasses the default.
        6 -> {
          geojson = geojsonAdapter.fromJson(reader)
          mask0 = mask0 and 0x40.inv()
        }
        // duration has no default, so no mask bit is touched; the same holds for indices 0 to 5, 9
        // and 10.
        7 -> duration = durationAdapter.fromJson(reader)
        8 -> {
          path = pathAdapter.fromJson(reader)
          mask0 = mask0 and 0x100.inv()
        }
        9 -> type = stringAdapter.fromJson(reader)
        10 -> id = stringAdapter.fromJson(reader)
        11 -> {
          mode = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x800.inv()
        }
        12 -> {
          additionalInformations = additionalInformationsAdapter.fromJson(reader)
          mask0 = mask0 and 0x1000.inv()
        }
        13 -> {
          displayInformations = displayInformationsAdapter.fromJson(reader)
          mask0 = mask0 and 0x2000.inv()
        }
        14 -> {
          baseArrivalDateTime = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x4000.inv()
        }
        15 -> {
          baseDepartureDateTime = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x8000.inv()
        }
        16 -> {
          dataFreshness = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x10000.inv()
        }
        17 -> {
          stopDateTimes = stopDateTimesAdapter.fromJson(reader)
          mask0 = mask0 and 0x20000.inv()
        }
        else -> continue
      }
    }
    reader.endObject()
    // Clearing bits 6, 8 and 11 through 17 from -1 leaves low bits 0x3ffff minus 0x40, 0x100 and
    // 0x3f800, which is 0x6bf, giving 0xfffc06bf; equality means every defaulted key was present.
    // For example, JSON with only "geojson" yields 0xffffffbf, so the reflective branch runs.
    if (mask0 == 0xfffc06bf.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Section(
          from = from,
          links = links,
          arrival_date_time = arrivalDateTime,
          co2_emission = co2Emission,
          to = to,
          departure_date_time = departureDateTime,
          geojson = geojson,
          duration = duration,
          path = path,
          type = type,
          id = id,
          mode = mode,
          additional_informations = additionalInformations,
          display_informations = displayInformations,
          base_arrival_date_time = baseArrivalDateTime,
          base_departure_date_time = baseDepartureDateTime,
          data_freshness = dataFreshness,
          stop_date_times = stopDateTimes
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<Section> = this.constructorRef ?:
          Section::class.java.getDeclaredConstructor(From::class.java, List::class.java, String::class.java, Co2Emission::class.java,
          From::class.java, String::class.java, Geojson::class.java, Long::class.javaObjectType, List::class.java,
          String::class.java, String::class.java, String::class.java, List::class.java,
          DisplayInformations::class.java, String::class.java, String::class.java,
          String::class.java, List::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            // Stores the constructor found above so later reads skip the getDeclaredConstructor
            // lookup.
            this.constructorRef = it }
      // The trailing mask0 tells the synthetic constructor which parameters still carry set bits
      // and should take their defaults, and the final null fills the DEFAULT_CONSTRUCTOR_MARKER
      // slot.
      return localConstructor.newInstance(
          from,
          links,
          arrivalDateTime,
          co2Emission,
          to,
          departureDateTime,
          geojson,
          duration,
          path,
          type,
          id,
          mode,
          additionalInformations,
          displayInformations,
          baseArrivalDateTime,
          baseDepartureDateTime,
          dataFreshness,
          stopDateTimes,
          mask0,
          null
      )
    }
  }
}
