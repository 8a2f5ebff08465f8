/*
 * Converts JourneyPlannerModel to and from a JSON object with ten keys, in the shape of Moshi's
 * generated adapters. Each key has a child adapter, fetched once from the Moshi instance when this
 * adapter is built. fromJson matches keys through the options table and collects the values in
 * local variables. It then builds the model with the primary constructor, or with a cached
 * reflective constructor when forbiddenUris was absent, so that its Kotlin default applies. toJson
 * writes all ten keys in one fixed order.
 */
package fr.selberex.android.model.journey

import fr.selberex.android.model.RollingStockMode
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import fr.selberex.android.model.JourneyTransportMode
import fr.selberex.common.model.journey.OriginDestination
import java.lang.reflect.Constructor
import java.util.Date

/**
 * The Moshi instance is used only by the property initializers below to look up child adapters. No
 * field keeps a reference to it.
 */
internal class JourneyPlannerModelJsonAdapter(moshi: Moshi) : JsonAdapter<JourneyPlannerModel>() {

            @Volatile
            private var constructorRef: Constructor<JourneyPlannerModel>? = null

            /**
             * selectName returns the position of a matched key in this list, or -1 when nothing
             * matches. The order here must therefore stay in step with the when branches in
             * fromJson: 0 is mode and 9 is firstDepartureDateTime.
             */
            private val options: JsonReader.Options = JsonReader.Options.of("mode", "datetimeRepresents",
                "chosenModes", "profile", "roadMode", "forbiddenUris", "datafreshness", "departure", "arrival",
                "firstDepartureDateTime")

            private val modeAdapter: JsonAdapter<JourneyTransportMode> =
                moshi.adapter(JourneyTransportMode::class.java, emptySet(), "mode")

            private val datetimeRepresentsAdapter: JsonAdapter<JourneyRepresent> =
                moshi.adapter(JourneyRepresent::class.java, emptySet(), "datetimeRepresents")

            private val chosenModesAdapter: JsonAdapter<List<RollingStockMode>> =
                moshi.adapter(Types.newParameterizedType(List::class.java, RollingStockMode::class.java), emptySet(),
                "chosenModes")

            private val profileAdapter: JsonAdapter<PreferenceMode> =
                moshi.adapter(PreferenceMode::class.java, emptySet(), "profile")

            private val roadModeAdapter: JsonAdapter<PlannerRoadMode> =
                moshi.adapter(PlannerRoadMode::class.java, emptySet(), "roadMode")

            /**
             * Typed as nullable because forbiddenUris may be null. Unlike the required fields, its
             * result is stored without a null check.
             */
            private val forbiddenUrisAdapter: JsonAdapter<List<String>?> =
                moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
                "forbiddenUris")

            private val datafreshnessAdapter: JsonAdapter<DataFreshness> =
                moshi.adapter(DataFreshness::class.java, emptySet(), "datafreshness")

            /**
             * Shared by both departure and arrival, so the name passed here is departure's for
             * both keys.
             */
            private val destinationAdapter: JsonAdapter<OriginDestination> =
                moshi.adapter(OriginDestination::class.java, emptySet(), "departure")

            /**
             * Moshi has no built-in adapter for java.util.Date, so the Moshi instance must have
             * one registered or this lookup fails at construction.
             */
            private val firstDepartureDateTimeAdapter: JsonAdapter<Date?> =
                moshi.adapter(Date::class.java, emptySet(), "firstDepartureDateTime")

            public override fun fromJson(reader: JsonReader): JourneyPlannerModel {
                // Every field starts as null, so a required key that never appeared can be told
                // apart after the loop and reported through missingProperty.
                var mode0: JourneyTransportMode? = null
                var datetimeRepresents1: JourneyRepresent? = null
                var chosenModes2: List<RollingStockMode>? = null
                var profile3: PreferenceMode? = null
                var roadMode4: PlannerRoadMode? = null
                var forbiddenUris5: List<String>? = null
                var datafreshness6: DataFreshness? = null
                var departure7: OriginDestination? = null
                var arrival8: OriginDestination? = null
                var firstDepartureDateTime9: Date? = null
                // Bit mask for the defaults constructor. All 32 bits start set, meaning "use the
                // default", and only bit 5 (forbiddenUris, the sixth parameter) is ever cleared.
                var mask0 = -1
                reader.beginObject()
                // A key repeated within the object overwrites the value read before it, so the
                // last occurrence wins.
                while (reader.hasNext()) {
                    when (reader.selectName(options)) {
                        // A required key that is present with a JSON null fails here through
                        // unexpectedNull, before the rest of the object is read, rather than later
                        // as a missing property.
                        0 -> mode0 = modeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mode", "mode", reader)
                        1 -> datetimeRepresents1 = datetimeRepresentsAdapter.fromJson(reader) ?:
                                throw Util.unexpectedNull("datetimeRepresents", "datetimeRepresents",
                                reader)
                        2 -> chosenModes2 = chosenModesAdapter.fromJson(reader) ?:
                                throw Util.unexpectedNull("chosenModes", "chosenModes", reader)
                        3 -> profile3 = profileAdapter.fromJson(reader) ?: throw Util.unexpectedNull("profile", "profile", reader)
                        4 -> roadMode4 = roadModeAdapter.fromJson(reader)
                                ?: throw Util.unexpectedNull("roadMode", "roadMode", reader)
                        5 -> {
                            // An explicit null is kept: the key was present, so its bit is cleared
                            // and null is passed to the constructor instead of the default.
                            forbiddenUris5 = forbiddenUrisAdapter.fromJson(reader)
                            // 0xffffffdf is -1 with bit 5 (0x20) cleared. mask0 becomes 0xffffffdf
                            // on the first occurrence and stays that value on repeats.
                            mask0 = mask0 and 0xffffffdf.toInt()
                        }
                        6 -> datafreshness6 = datafreshnessAdapter.fromJson(reader) ?:
                                throw Util.unexpectedNull("datafreshness", "datafreshness", reader)
                        7 -> departure7 = destinationAdapter.fromJson(reader) ?:
                                throw Util.unexpectedNull("departure", "departure", reader)
                        8 -> arrival8 = destinationAdapter.fromJson(reader) ?:
                                throw Util.unexpectedNull("arrival", "arrival", reader)
                        // firstDepartureDateTime has no mask bit. An absent key simply leaves it
                        // null, and a JSON null is stored as is.
                        9 -> firstDepartureDateTime9 = firstDepartureDateTimeAdapter.fromJson(reader)
                        -1 -> {
                            // Unknown name, skip it.
                            reader.skipName()
                            reader.skipValue()
                        }
                    }
                }
                reader.endObject()
                // True only when forbiddenUris appeared: -1 with bit 5 cleared equals 0xffffffdf.
                // In that case every parameter is known, and the primary constructor runs without
                // reflection.
                if (mask0 == 0xffffffdf.toInt()) {
                    return JourneyPlannerModel(
                        mode = mode0 ?: throw Util.missingProperty("mode", "mode", reader),
                        datetimeRepresents = datetimeRepresents1 ?: throw Util.missingProperty("datetimeRepresents", "datetimeRepresents", reader),
                        chosenModes = chosenModes2 ?: throw Util.missingProperty("chosenModes", "chosenModes", reader),
                        profile = profile3 ?: throw Util.missingProperty("profile", "profile", reader),
                        roadMode = roadMode4 ?: throw Util.missingProperty("roadMode", "roadMode", reader),
                        forbiddenUris = forbiddenUris5,
                        datafreshness = datafreshness6 ?: throw Util.missingProperty("datafreshness", "datafreshness", reader),
                        departure = departure7 ?: throw Util.missingProperty("departure", "departure", reader),
                        arrival = arrival8 ?: throw Util.missingProperty("arrival", "arrival", reader),
                        firstDepartureDateTime =
                            firstDepartureDateTime9,
                    )
                } else {
                    // Reached when forbiddenUris was absent and mask0 is still -1. The parameter
                    // list is the ten property types, followed by the Int mask and the marker type
                    // that the Kotlin defaults constructor takes.
                    val localConstructor: Constructor<JourneyPlannerModel> =
                        this.constructorRef ?: JourneyPlannerModel::class.java.getDeclaredConstructor(
                        JourneyTransportMode::class.java,
                        JourneyRepresent::class.java,
                        List::class.java,
                        PreferenceMode::class.java,
                        PlannerRoadMode::class.java,
                        List::class.java,
                        DataFreshness::class.java,
                        OriginDestination::class.java,
                        OriginDestination::class.java,
                        Date::class.java,
                        Int::class.javaPrimitiveType!!,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
                    // The forbiddenUris argument is null here, but the constructor ignores it
                    // because bit 5 is set and uses the default instead. Required fields are still
                    // checked one by one before the call.
                    return localConstructor.newInstance(
                        mode0 ?: throw Util.missingProperty("mode", "mode", reader),
                        datetimeRepresents1 ?: throw Util.missingProperty("datetimeRepresents", "datetimeRepresents", reader),
                        chosenModes2 ?: throw Util.missingProperty("chosenModes", "chosenModes", reader),
                        profile3 ?: throw Util.missingProperty("profile", "profile", reader),
                        roadMode4 ?: throw Util.missingProperty("roadMode", "roadMode", reader),
                        forbiddenUris5,
                        datafreshness6 ?: throw Util.missingProperty("datafreshness", "datafreshness", reader),
                        departure7 ?: throw Util.missingProperty("departure", "departure", reader),
                        arrival8 ?: throw Util.missingProperty("arrival", "arrival", reader),
                        firstDepartureDateTime9,
                        mask0,
                        null)
                }
            }

            public override fun toJson(writer: JsonWriter, value: JourneyPlannerModel?) {
        // A null model can only be written when this adapter is wrapped with nullSafe(). Otherwise
        // this throws before anything reaches the writer.
        if (value == null) {
                throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the options table. The departure and arrival keys
        // both go through destinationAdapter.
        writer.beginObject()
        writer.name("mode")
        this.modeAdapter.toJson(writer, value.mode)
        writer.name("datetimeRepresents")
        this.datetimeRepresentsAdapter.toJson(writer, value.datetimeRepresents)
        writer.name("chosenModes")
        this.chosenModesAdapter.toJson(writer, value.chosenModes)
        writer.name("profile")
        this.profileAdapter.toJson(writer, value.profile)
        writer.name("roadMode")
        this.roadModeAdapter.toJson(writer, value.roadMode)
        writer.name("forbiddenUris")
        this.forbiddenUrisAdapter.toJson(writer, value.forbiddenUris)
        writer.name("datafreshness")
        this.datafreshnessAdapter.toJson(writer, value.datafreshness)
        writer.name("departure")
        this.destinationAdapter.toJson(writer, value.departure)
        writer.name("arrival")
        this.destinationAdapter.toJson(writer, value.arrival)
        writer.name("firstDepartureDateTime")
        this.firstDepartureDateTimeAdapter.toJson(writer, value.firstDepartureDateTime)
                writer.endObject()
    }

            /**
             * Capacity 41 is the exact length of "GeneratedJsonAdapter(JourneyPlannerModel)": 21 +
             * 19 + 1 characters.
             */
            public override fun toString(): kotlin.String = buildString(41) {
                     append("GeneratedJsonAdapter(").append("JourneyPlannerModel")
            append(')') }
}
