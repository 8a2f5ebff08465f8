/*
 * Converts an OldJourneyPlannerModel to and from an eight-key JSON object. fromJson records which
 * keys it met by clearing bits in an int mask. When all eight were read it calls the public
 * constructor. Otherwise it calls, by reflection, a constructor that takes the mask and
 * substitutes the declared defaults for every absent parameter. That reflected constructor is
 * looked up once and kept in constructorCache for later calls. departureDate is never read or
 * written here.
 */
package fr.selberex.android.model.journey

import fr.selberex.android.model.RollingStockMode
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import fr.selberex.android.model.Place
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

class OldJourneyPlannerModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OldJourneyPlannerModel>() {

    @Volatile
    private var constructorCache: Constructor<OldJourneyPlannerModel>? = null

    /**
     * The index of each name maps to one mask bit: roadMode 0 to bit value 1, preference 1 to 2,
     * and so on up to data_freshness 7 to 128.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "roadMode",
        "preference",
        "departurePlace",
        "arrivalPlace",
        "journeyRepresent",
        "airportSelected",
        "rollingStockList",
        "data_freshness"
    )

    private val roadModeAdapter: JsonAdapter<RoadMode> = moshi.adapter(
        RoadMode::class.java,
        emptySet(),
        "roadMode"
    )

    private val preferenceAdapter: JsonAdapter<PreferenceMode> = moshi.adapter(
        PreferenceMode::class.java,
        emptySet(),
        "preference"
    )

    /**
     * Shared by departurePlace and arrivalPlace.
     */
    private val placeAdapter: JsonAdapter<Place> = moshi.adapter(
        Place::class.java,
        emptySet(),
        "departurePlace"
    )

    private val journeyRepresentAdapter: JsonAdapter<JourneyRepresent> = moshi.adapter(
        JourneyRepresent::class.java,
        emptySet(),
        "journeyRepresent"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "airportSelected"
    )

    private val rollingStockListAdapter: JsonAdapter<List<RollingStockMode>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            RollingStockMode::class.java
        ),
        emptySet(),
        "rollingStockList"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "data_freshness"
    )

    override fun toJson(writer: JsonWriter, value: OldJourneyPlannerModel?) =
        writeModel(writer, value)

    override fun fromJson(reader: JsonReader): OldJourneyPlannerModel {
        reader.beginObject()
        var roadMode: RoadMode? = null
        var preference: PreferenceMode? = null
        var departurePlace: Place? = null
        var arrivalPlace: Place? = null
        var journeyRepresent: JourneyRepresent? = null
        var airportSelected: Boolean = false
        var rollingStockList: List<RollingStockMode>? = null
        var dataFreshness: String? = null
        // Starts at -1, all bits set. Each key read clears its bit, and a bit still set at the end
        // means use the default. That includes bit 8 (256) for date, which no key ever clears.
        var mask: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                /** If the next JSON value has an un-expected name. */
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                /** If the next JSON expected value has the expected name. */
                0 -> {
                    // A JSON null is accepted and clears the bit, so "roadMode": null gives null
                    // rather than the Walk default.
                    roadMode = roadModeAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    preference =
                        preferenceAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "preference",
                            "preference",
                            reader
                        )
                    mask = mask and 2.inv()
                }

                2 -> {
                    departurePlace = placeAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    arrivalPlace = placeAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }

                4 -> {
                    journeyRepresent = journeyRepresentAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "journeyRepresent",
                        "journeyRepresent",
                        reader
                    )
                    mask = mask and 16.inv()
                }

                5 -> {
                    // The local false is never used when the key is missing, because bit 32 stays
                    // set and the constructor's default true applies.
                    airportSelected =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "airportSelected",
                            "airportSelected",
                            reader
                        )
                    mask = mask and 32.inv()
                }

                6 -> {
                    rollingStockList = rollingStockListAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "rollingStockList",
                            "rollingStockList",
                            reader
                        )
                    mask = mask and 64.inv()
                }

                7 -> {
                    dataFreshness =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "data_freshness",
                            "data_freshness",
                            reader
                        )
                    mask = mask and 128.inv()
                }
            }
        }
        reader.endObject()
        /** When every property was read, call the constructor directly; otherwise let the defaults constructor fill in the missing ones. */
        if (mask == 0xff.inv()) {
            return OldJourneyPlannerModel(
                roadMode,
                preference as PreferenceMode,
                departurePlace,
                arrivalPlace,
                journeyRepresent as JourneyRepresent,
                airportSelected,
                rollingStockList as List<RollingStockMode>,
                dataFreshness as String,
            )
        }
        // Parameter types: the eight properties, Date, an int mask and the marker class. This is
        // the constructor Kotlin emits to apply default arguments.
        val localConstructor: Constructor<OldJourneyPlannerModel> = constructorCache
            ?: OldJourneyPlannerModel::class.java
                .getDeclaredConstructor(
                    RoadMode::class.java,
                    PreferenceMode::class.java,
                    Place::class.java,
                    Place::class.java,
                    JourneyRepresent::class.java,
                    Boolean::class.java,
                    List::class.java,
                    String::class.java,
                    Date::class.java,
                    kotlin.Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    constructorCache = it
                }
        // date is passed as null with its mask bit still set, so it becomes Date(), and the final
        // null fills the marker slot. For {"preference":"Fast"} the mask is -1 and not 2, which is
        // -3, so every other parameter takes its default: roadMode Walk, no places, DEPARTURE,
        // airportSelected true, the seven-mode list and "adapted_schedule".
        return localConstructor.newInstance(
            roadMode,
            preference,
            departurePlace,
            arrivalPlace,
            journeyRepresent,
            airportSelected,
            rollingStockList,
            dataFreshness,
            null,
            mask,
            null
        )
    }

    /**
     * A null value throws instead of writing JSON null. All eight keys are written in a fixed
     * order, and departureDate is omitted.
     */
    fun writeModel(
        writer: JsonWriter,
        value_: OldJourneyPlannerModel?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("roadMode")
        roadModeAdapter.toJson(
            writer, value_.roadMode
        )
        writer.name("preference")
        preferenceAdapter.toJson(
            writer, value_.preference
        )
        writer.name("departurePlace")
        placeAdapter.toJson(
            writer, value_.departurePlace
        )
        writer.name("arrivalPlace")
        placeAdapter.toJson(
            writer, value_.arrivalPlace
        )
        writer.name("journeyRepresent")
        journeyRepresentAdapter.toJson(
            writer, value_.journeyRepresent
        )
        writer.name("airportSelected")
        booleanAdapter.toJson(
            writer, value_.airportSelected
        )
        writer.name("rollingStockList")
        rollingStockListAdapter.toJson(
            writer, value_.rollingStockList
        )
        writer.name("data_freshness")
        stringAdapter.toJson(
            writer, value_.data_freshness
        )
        writer.endObject()
    }

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("OldJourneyPlannerModel").append(')')
    }

}
