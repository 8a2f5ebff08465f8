/*
 * Converts JourneyPlannerModel to and from JSON for Moshi, delegating each field to an adapter the
 * Moshi instance supplies at construction. Reading collects the nine known fields by name and
 * records which ones appeared in a bit mask. It then calls the Kotlin defaults constructor through
 * reflection, so absent fields take their declared defaults. Writing emits all nine fields in one
 * fixed order. The reflected constructor is looked up on the first read and cached for later
 * reads.
 */
package fr.selberex.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

class JourneyPlannerModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JourneyPlannerModel>() {
    /**
     * The indexes 0 to 8 that selectName returns follow this order and must match the branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("roadMode", "preference",
        "departurePlace", "arrivalPlace", "journeyRepresent", "airportSelected", "rollingStockList",
        "data_freshness", "departureDate")


    private val nullableRoadModeAdapter: JsonAdapter<RoadMode?> = moshi.adapter(RoadMode::class.java,
        emptySet(), "roadMode")


    private val preferenceModeAdapter: JsonAdapter<PreferenceMode> =
        moshi.adapter<PreferenceMode>(PreferenceMode::class.java, emptySet(), "preference")


    /**
     * One adapter serves both departurePlace and arrivalPlace.
     */
    private val nullablePlaceAdapter: JsonAdapter<Place?> = moshi.adapter<Place?>(Place::class.java,
        emptySet(), "departurePlace")

    private val journeyRepresentAdapter: JsonAdapter<JourneyRepresent> =
        moshi.adapter<JourneyRepresent>(JourneyRepresent::class.java, emptySet(), "journeyRepresent")


    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!, emptySet(), "airportSelected")

    private val listOfRollingStockModeAdapter: JsonAdapter<List<RollingStockMode>> = moshi.adapter<List<RollingStockMode>>(Types.newParameterizedType(List::class.java, RollingStockMode::class.java), emptySet(), "rollingStockList")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "data_freshness")


    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(), "departureDate")

    /**
     * Volatile so a constructor cached by one thread is seen by the others; two threads racing
     * past the null check just look it up twice.
     */
    @Volatile
    private var constructorRef: Constructor<JourneyPlannerModel>? = null

    override fun fromJson(reader: JsonReader): JourneyPlannerModel {
        var roadMode: RoadMode? = null
        var preference: PreferenceMode? = null
        var departurePlace: Place? = null
        var arrivalPlace: Place? = null
        var journeyRepresent: JourneyRepresent? = null
        // This false is a placeholder: unless the field appears, its mask bit stays set and the
        // constructor uses the declared default true.
        var airportSelected = false
        var rollingStockList: List<RollingStockMode>? = null
        var data_freshness: String? = null
        var departureDate: Date? = null
        // All bits set means every parameter takes its default, and each field read clears its own
        // bit (bit 0 roadMode through bit 8 departureDate). For JSON holding only preference,
        // mask0 ends as 0xFFFFFFFD, so preference comes from the JSON and the other eight take
        // their defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown names are skipped together with their values, so extra keys are
                    // ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null is kept as null and still clears the bit, so it does
                    // not fall back to Walk; the places and data_freshness behave the same way.
                    roadMode = nullableRoadModeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    // Non-null fields reject an explicit null with a JsonDataException that names
                    // the field and the reader path.
                    preference = preferenceModeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("preference", "preference", reader)
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    departurePlace = nullablePlaceAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    arrivalPlace = nullablePlaceAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFF7.toInt()
                }
                4 -> {
                    journeyRepresent = journeyRepresentAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("journeyRepresent", "journeyRepresent", reader)
                    mask0 = mask0 and 0xFFFFFFEF.toInt()
                }
                5 -> {
                    airportSelected = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("airportSelected", "airportSelected", reader)
                    mask0 = mask0 and 0xFFFFFFDF.toInt()
                }
                6 -> {
                    rollingStockList = listOfRollingStockModeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("rollingStockList", "rollingStockList", reader)
                    mask0 = mask0 and 0xFFFFFFBF.toInt()
                }
                7 -> {
                     data_freshness = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFF7F.toInt()
                }
                8 -> {
                    departureDate = dateAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("departureDate", "departureDate", reader)
                    mask0 = mask0 and 0xFFFFFEFF.toInt()
                }
            }
        }
        reader.endObject()
        // Kotlin's synthetic defaults constructor takes the declared parameters plus an int mask
        // and a DefaultConstructorMarker; for each set bit it ignores the passed value and uses
        // the default.
        val localConstructor: Constructor<JourneyPlannerModel> = this.constructorRef
            ?: JourneyPlannerModel::class.java.getDeclaredConstructor(
                RoadMode::class.java,
                PreferenceMode::class.java,
                Place::class.java,
                Place::class.java,
                JourneyRepresent::class.java,
                Boolean::class.javaPrimitiveType,
                List::class.java,
                String::class.java,
                Date::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                this.constructorRef = it
            }
        // The trailing null fills the marker slot.
        return localConstructor.newInstance(
            roadMode,
            preference,
            departurePlace,
            arrivalPlace,
            journeyRepresent,
            airportSelected,
            rollingStockList,
            data_freshness,
            departureDate,
            mask0,
            null
        )
    }

    /**
     * Nullable fields go through their nullable adapters; whether a null is actually emitted
     * depends on the writer's settings.
     */
    override fun toJson(writer: JsonWriter, value: JourneyPlannerModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("roadMode")
        nullableRoadModeAdapter.toJson(writer, value.roadMode)
        writer.name("preference")
        preferenceModeAdapter.toJson(writer, value.preference)
        writer.name("departurePlace")
        nullablePlaceAdapter.toJson(writer, value.departurePlace)
        writer.name("arrivalPlace")
        nullablePlaceAdapter.toJson(writer, value.arrivalPlace)
        writer.name("journeyRepresent")
        journeyRepresentAdapter.toJson(writer, value.journeyRepresent)
        writer.name("airportSelected")
        booleanAdapter.toJson(writer, value.airportSelected)
        writer.name("rollingStockList")
        listOfRollingStockModeAdapter.toJson(writer, value.rollingStockList)
        writer.name("data_freshness")
        nullableStringAdapter.toJson(writer, value.data_freshness)
        writer.name("departureDate")
        dateAdapter.toJson(writer, value.departureDate)
        writer.endObject()
    }

    /**
     * 41 is exactly the length of GeneratedJsonAdapter(JourneyPlannerModel).
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("JourneyPlannerModel").append(')')
    }
}
