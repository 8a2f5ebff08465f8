/*
 * Converts Step objects to and from JSON objects with Moshi, handing each property to a per-type
 * adapter that is obtained once from the Moshi instance at construction. Reading matches each key
 * against a fixed list of twenty names and fills local variables. A bitmask records which of the
 * thirteen optional keys appeared. The Step is then built through its plain constructor, or, when
 * any optional key was absent, through a constructor found by reflection that takes that mask;
 * this constructor is looked up on first need and cached in a volatile field shared across calls.
 * Writing emits all twenty keys in one fixed order.
 */
package fr.selberex.android.model.journey

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Apart from the cached constructor, every field is set once at construction, so one instance can
 * serve repeated reads and writes.
 */
internal class StepJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Step>() {
    /**
     * selectName returns a key's position in this list, so this order fixes the indices 0–19
     * handled in fromJson and the mask bit each optional key clears; changing one requires
     * changing the other.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("duration", "distance",
        "startCoordinates", "endCoordinates", "polyline", "number", "type", "availableSeats",
        "car", "driver", "pickupTime", "preferences", "price", "lineName", "lineType", "direction",
        "onboardingTime", "onboardingStop", "offboardingStop", "startTime")

    /**
     * Shared by duration, distance and number; fromJson turns a null read from it into an
     * unexpectedNull error.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
        "duration")

    private val coordinatesAdapter: JsonAdapter<Coordinates> =
        moshi.adapter(Coordinates::class.java, emptySet(), "startCoordinates")

    /**
     * Despite its name, it also reads and writes type, since both properties are non-null strings.
     */
    private val polylineAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "polyline")

    /**
     * Uses the boxed Long type so JSON null can be held; it is shared by availableSeats and
     * lineType.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "availableSeats")

    private val carAdapter: JsonAdapter<Car?> = moshi.adapter(Car::class.java, emptySet(), "car")

    private val driverAdapter: JsonAdapter<Driver?> = moshi.adapter(Driver::class.java, emptySet(),
        "driver")

    /**
     * Shared by pickupTime, lineName, direction, onboardingTime and startTime.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "pickupTime")

    private val preferencesAdapter: JsonAdapter<Preferences?> =
        moshi.adapter(Preferences::class.java, emptySet(), "preferences")

    private val priceAdapter: JsonAdapter<Price?> = moshi.adapter(Price::class.java, emptySet(),
        "price")

    /**
     * Shared by onboardingStop and offboardingStop.
     */
    private val boardingStopAdapter: JsonAdapter<BoardingStop?> =
        moshi.adapter(BoardingStop::class.java, emptySet(), "onboardingStop")

    /**
     * Stays null until a read leaves out some optional key; volatile so that a reference stored by
     * one thread is visible to the others.
     */
    @Volatile
    private var constructorRef: Constructor<Step>? = null

    override fun toString(): String = buildString {
        append("GeneratedJsonAdapter(").append("Step").append(')')
    }

    override fun fromJson(reader: JsonReader): Step {
        // Every property starts as null, so after the loop a null required value means its key
        // never appeared.
        var duration: Long? = null
        var distance: Long? = null
        var startCoordinates: Coordinates? = null
        var endCoordinates: Coordinates? = null
        var polyline: String? = null
        var number: Long? = null
        var type: String? = null
        var availableSeats: Long? = null
        var car: Car? = null
        var driver: Driver? = null
        var pickupTime: String? = null
        var preferences: Preferences? = null
        var price: Price? = null
        var lineName: String? = null
        var lineType: Long? = null
        var direction: String? = null
        var onboardingTime: String? = null
        var onboardingStop: BoardingStop? = null
        var offboardingStop: BoardingStop? = null
        var startTime: String? = null
        // All 32 bits start set; each optional key that is read clears its own bit (index 7 clears
        // 0x80, and so on up to index 19 clearing 0x80000).
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value; -1 means the name is not in options.
            when (reader.selectName(options)) {
                0 -> {
                    // A required key that is present but null fails here at once, while an absent
                    // required key fails only after the object ends.
                    duration = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("duration",
                        "duration", reader)
                }
                1 -> {
                    distance = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("distance",
                        "distance", reader)
                }
                2 -> {
                    startCoordinates = coordinatesAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("startCoordinates",
                                "startCoordinates", reader)
                }
                3 -> {
                    endCoordinates = coordinatesAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("endCoordinates",
                                "endCoordinates", reader)

                }
                4 -> {
                    polyline = polylineAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "polyline", "polyline", reader)
                }
                5 -> {
                    number = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("number",
                        "number", reader)
                }
                6 -> {
                    type = polylineAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                        "type", reader)
                }
                7 -> {
                    // The bit is cleared even when the value is null, so an explicit JSON null
                    // reaches Step as null instead of being replaced by its default.
                    availableSeats = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    car = carAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    driver = driverAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    pickupTime = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    preferences = preferencesAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    price = priceAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    lineName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000.inv()
                }
                14 -> {
                    lineType = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4000.inv()
                }
                15 -> {
                    direction = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8000.inv()
                }
                16 -> {
                    onboardingTime = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10000.inv()
                }
                17 -> {
                    onboardingStop = boardingStopAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20000.inv()
                }
                18 -> {
                    offboardingStop = boardingStopAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40000.inv()
                }
                19 -> {
                    startTime = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80000.inv()
                }
                -1 -> {
                    // Both the name and the whole value of an unknown key are consumed, so extra
                    // fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Must come after the loop and before construction so the reader is positioned past this
        // object even when construction then fails.
        reader.endObject()

        // 0xfff0007f has bits 0–6 and 20–31 set and bits 7–19 clear, so it matches only when all
        // thirteen optional keys were read; the ordinary constructor then runs without reflection.
        return if (mask0 == 0xfff0007f.toInt()) {
            Step(
                duration = duration ?: throw Util.missingProperty("duration", "duration", reader),
                distance = distance ?:
                        throw Util.missingProperty("distance", "distance", reader),
                startCoordinates = startCoordinates ?:
                        throw Util.missingProperty("startCoordinates",
                            "startCoordinates", reader),
                endCoordinates = endCoordinates ?:
                        throw Util.missingProperty("endCoordinates",
                            "endCoordinates", reader),
                polyline = polyline ?: throw Util.missingProperty("polyline", "polyline", reader),
                number = number ?: throw Util.missingProperty("number", "number", reader),
                type = type ?: throw Util.missingProperty("type", "type", reader),
                availableSeats = availableSeats,
                car = car,
                driver = driver,
                pickupTime = pickupTime,
                preferences = preferences,
                price = price,
                lineName = lineName,
                lineType = lineType,
                direction = direction,
                onboardingTime = onboardingTime,
                onboardingStop = onboardingStop,
                offboardingStop = offboardingStop,
                startTime = startTime
            )
        } else {
            // Example: if car is the only optional key present, mask0 becomes 0xfffffeff, which
            // does not match, so this path runs and Kotlin's default-argument constructor uses
            // Step's defaults for each parameter whose bit is still set.
            var localConstructorRef = constructorRef
            if (localConstructorRef == null) {
                // The types must mirror Step's constructor parameters in order, followed by the
                // int mask and the marker class; any mismatch makes getDeclaredConstructor throw
                // NoSuchMethodException on first use.
                localConstructorRef = Step::class.java.getDeclaredConstructor(
                    Long::class.java, Long::class.java, Coordinates::class.java,
                    Coordinates::class.java, String::class.java, Long::class.java,
                    String::class.java, Long::class.javaObjectType, Car::class.java, Driver::class.java,
                    String::class.java, Preferences::class.java, Price::class.java,
                    String::class.java, Long::class.javaObjectType, String::class.java,
                    String::class.java, BoardingStop::class.java, BoardingStop::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            }

            // Required properties are checked again here, so a missing one throws before the
            // constructor is invoked.
            localConstructorRef.newInstance(
                duration ?: throw Util.missingProperty("duration", "duration", reader),
                distance ?: throw Util.missingProperty("distance", "distance", reader),
                startCoordinates ?: throw Util.missingProperty(
                    "startCoordinates", "startCoordinates", reader
                ),
                endCoordinates ?: throw Util.missingProperty("endCoordinates",
                    "endCoordinates", reader),
                polyline ?: throw Util.missingProperty("polyline", "polyline", reader),
                number ?: throw Util.missingProperty("number", "number", reader),
                type ?: throw Util.missingProperty("type", "type", reader),
                availableSeats,
                car,
                driver,
                pickupTime,
                preferences,
                price,
                lineName,
                lineType,
                direction,
                onboardingTime,
                onboardingStop,
                offboardingStop,
                startTime,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    /**
     * Writes one Step as a JSON object; a null Step is rejected rather than written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value: Step?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                "values.")
        }

        // Keys are written in the same order as options; nullable properties are passed to their
        // adapters even when null.
        writer.beginObject()
        writer.name("duration")
        longAdapter.toJson(writer, value.duration)
        writer.name("distance")
        longAdapter.toJson(writer, value.distance)
        writer.name("startCoordinates")
        coordinatesAdapter.toJson(writer, value.startCoordinates)
        writer.name("endCoordinates")
        coordinatesAdapter.toJson(writer, value.endCoordinates)
        writer.name("polyline")
        polylineAdapter.toJson(writer, value.polyline)
        writer.name("number")
        longAdapter.toJson(writer, value.number)
        writer.name("type")
        polylineAdapter.toJson(writer, value.type)
        writer.name("availableSeats")
        nullableLongAdapter.toJson(writer, value.availableSeats)
        writer.name("car")
        carAdapter.toJson(writer, value.car)
        writer.name("driver")
        driverAdapter.toJson(writer, value.driver)
        writer.name("pickupTime")
        nullableStringAdapter.toJson(writer, value.pickupTime)
        writer.name("preferences")
        preferencesAdapter.toJson(writer, value.preferences)
        writer.name("price")
        priceAdapter.toJson(writer, value.price)
        writer.name("lineName")
        nullableStringAdapter.toJson(writer, value.lineName)
        writer.name("lineType")
        nullableLongAdapter.toJson(writer, value.lineType)
        writer.name("direction")
        nullableStringAdapter.toJson(writer, value.direction)
        writer.name("onboardingTime")
        nullableStringAdapter.toJson(writer, value.onboardingTime)
        writer.name("onboardingStop")
        boardingStopAdapter.toJson(writer, value.onboardingStop)
        writer.name("offboardingStop")
        boardingStopAdapter.toJson(writer, value.offboardingStop)
        writer.name("startTime")
        nullableStringAdapter.toJson(writer, value.startTime)
        writer.endObject()
    }
}
