/*
 * Converts a KarosJourneyElement to and from a six-key JSON object. fromJson walks the object's
 * keys in any order, matches each against options and hands the value to the delegate adapter for
 * that type. Unknown keys are skipped. The five constructor fields are checked only after the
 * object closes, while colors stays optional. toJson goes through writeElement, which always
 * writes all six keys in one fixed order.
 */
package fr.selberex.android.model.journey

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class KarosJourneyElementJsonAdapter(
    moshi: Moshi
) : JsonAdapter<KarosJourneyElement>() {

    /**
     * The position of each name here is the index selectName returns: duration 0, departureTime 1,
     * steps 2, deepLink 3, co2Emission 4, colors 5. Reordering this list means renumbering the
     * when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "duration",
        "departureTime",
        "steps",
        "deepLink",
        "co2Emission",
        "colors"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "duration"
    )

    /**
     * One String adapter serves both departureTime and deepLink; the name given here only labels
     * the lookup.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "departureTime"
    )

    /**
     * Built from the parameterized type List<Step> so that each array element is decoded as a Step
     * rather than as a raw map.
     */
    private val stepsAdapter: JsonAdapter<List<Step>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            Step::class.java
        ),
        emptySet(),
        "steps"
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java,
        emptySet(),
        "co2Emission"
    )

    private val colorsAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            String::class.java
        ),
        emptySet(),
        "colors"
    )

    override fun toJson(writer: JsonWriter, value: KarosJourneyElement?) = writeElement(writer, value)

    /**
     * The reader must sit at the start of a JSON object; beginObject throws otherwise.
     */
    override fun fromJson(reader: JsonReader): KarosJourneyElement {
        reader.beginObject()
        var duration: Int? = null
        var departureTime: String? = null
        var steps: List<Step>? = null
        var deepLink: String? = null
        var co2Emission: Long? = null
        var colors: List<String>? = null
        while (reader.hasNext()) {
            // selectName consumes the key when it matches and returns its index, or returns -1 and
            // leaves the key unread, which is why the -1 branch calls skipName before skipValue.
            when (reader.selectName(options)) {
                /** If the next JSON value has an un-expected name. */
                -1 -> {
                    /** Skip it. */
                    reader.skipName()
                    reader.skipValue()
                }

                /** If the next JSON expected value has the expected name. */
                0 -> {
                    // An explicit JSON null throws at once, so a variable that is still null after
                    // the loop can only mean the key never appeared.
                    duration =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "duration",
                            "duration",
                            reader
                        )
                }

                1 -> {
                    departureTime =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "departureTime",
                            "departureTime",
                            reader
                        )
                }

                2 -> {
                    steps =
                        stepsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "steps",
                            "steps",
                            reader
                        )
                }

                3 -> {
                    deepLink =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "deepLink",
                            "deepLink",
                            reader
                        )
                }

                4 -> {
                    co2Emission =
                        longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "co2Emission",
                            "co2Emission",
                            reader
                        )
                }

                5 -> {
                    // colors may be absent, but an explicit "colors": null is still rejected here.
                    colors = colorsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "colors",
                        "colors",
                        reader
                    )
                }
            }
        }
        reader.endObject()
        /** Fail if not all non-null values were successfully parsed. */
        if (duration == null)
            // A required field that never appeared raises the missingProperty error; a JSON null for it was
            // already rejected inside the loop.
            throw Util.missingProperty("duration", "duration", reader)

        // The checks run in declaration order, so the first missing field is the one reported; a
        // body lacking both steps and deepLink fails on steps.
        if (departureTime == null)
            throw Util.missingProperty("departureTime", "departureTime", reader)

        if (steps == null)
            throw Util.missingProperty("steps", "steps", reader)

        if (deepLink == null)
            throw Util.missingProperty("deepLink", "deepLink", reader)

        if (co2Emission == null)
            throw Util.missingProperty("co2Emission", "co2Emission", reader)

        // The constructor takes no colors, so they are assigned afterwards. For an object with the
        // five required keys and no colors, it.colors keeps whatever value the new instance starts
        // with.
        return KarosJourneyElement(duration, departureTime, steps, deepLink, co2Emission)
            .also {
                /** Keep the default colors when none were read. */
                it.colors = colors ?: it.colors
            }
    }

    /**
     * A null value throws instead of writing JSON null. Every key is written, colors included, so
     * the output always has six keys even when the input had five.
     */
    fun writeElement(
        writer: JsonWriter,
        value_: KarosJourneyElement?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("duration")
        intAdapter.toJson(
            writer, value_.duration
        )
        writer.name("departureTime")
        stringAdapter.toJson(
            writer, value_.departureTime
        )
        writer.name("steps")
        stepsAdapter.toJson(
            writer, value_.steps
        )
        writer.name("deepLink")
        stringAdapter.toJson(
            writer, value_.deepLink
        )
        writer.name("co2Emission")
        longAdapter.toJson(
            writer, value_.co2Emission
        )
        writer.name("colors")
        colorsAdapter.toJson(
            writer, value_.colors
        )
        writer.endObject()
    }

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("KarosJourneyElement").append(')')
    }

}
