/*
 * Converts Places to and from a JSON object with eight string keys, using one String adapter from
 * Moshi for every property. toJson writes the keys in declaration order. fromJson stores each
 * recognised key in a nullable local and skips unknown keys. An explicit JSON null for a key fails
 * at once. After the object closes, the first key that never appeared fails. A repeated key keeps
 * the last value read.
 */
package fr.selberex.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PlacesJsonAdapter(moshi: Moshi) : JsonAdapter<Places>() {
    /**
     * Each name's index here is the branch number that fromJson's when matches on, so reordering
     * this list means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("arrivalCity", "arrivalLatitude",
        "arrivalLongitude", "arrivalStop", "departureCity", "departureLatitude", "departureLongitude",
        "departureStop")

    /**
     * One non-null String adapter is reused for all eight properties.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "arrivalCity")

    override fun toJson(writer: JsonWriter, value: Places?) {
        // The adapter is non-nullable by design. Writing a nullable Places needs the nullSafe()
        // wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("arrivalCity")
        stringAdapter.toJson(writer, value.arrivalCity)
        writer.name("arrivalLatitude")
        stringAdapter.toJson(writer, value.arrivalLatitude)
        writer.name("arrivalLongitude")
        stringAdapter.toJson(writer, value.arrivalLongitude)
        writer.name("arrivalStop")
        stringAdapter.toJson(writer, value.arrivalStop)
        writer.name("departureCity")
        stringAdapter.toJson(writer, value.departureCity)
        writer.name("departureLatitude")
        stringAdapter.toJson(writer, value.departureLatitude)
        writer.name("departureLongitude")
        stringAdapter.toJson(writer, value.departureLongitude)
        writer.name("departureStop")
        stringAdapter.toJson(writer, value.departureStop)
        writer.endObject()
    }

    /**
     * A null local means "key not seen yet". The check after the loop depends on that.
     */
    override fun fromJson(reader: JsonReader): Places {
        var arrivalCity: String? = null
        var arrivalLatitude: String? = null
        var arrivalLongitude: String? = null
        var arrivalStop: String? = null
        var departureCity: String? = null
        var departureLatitude: String? = null
        var departureLongitude: String? = null
        var departureStop: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the unknown name and its value keeps the reader on the next
                    // key, even when the value is a nested object or array.
                    reader.skipValue()
                }
                0 -> {
                    // unexpectedNull covers a key that is present with a JSON null, such as
                    // {"arrivalCity": null}. An absent key is reported separately by
                    // missingProperty after the loop.
                    arrivalCity = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("arrivalCity",
                        "arrivalCity", reader)
                }
                1 -> {
                    arrivalLatitude = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "arrivalLatitude", "arrivalLatitude", reader)
                }
                2 -> {
                    arrivalLongitude = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "arrivalLongitude", "arrivalLongitude", reader)
                }
                3 -> {
                    arrivalStop = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("arrivalStop",
                        "arrivalStop", reader)
                }
                4 -> {
                    departureCity = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "departureCity", "departureCity", reader)
                }
                5 -> {
                    departureLatitude = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "departureLatitude", "departureLatitude", reader)
                }
                6 -> {
                    departureLongitude = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "departureLongitude", "departureLongitude", reader)
                }
                7 -> {
                    departureStop = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "departureStop", "departureStop", reader)
                }
            }
        }
        // The object is closed before the checks for absent keys, so the error path points past
        // the object.
        reader.endObject()

        // Named arguments are evaluated in the order written, so the first absent key in this
        // order is reported. An object missing both arrivalStop and departureCity fails on
        // arrivalStop.
        return Places(
            arrivalCity = arrivalCity ?: throw Util.missingProperty("arrivalCity", "arrivalCity",
                reader),
            arrivalLatitude = arrivalLatitude ?: throw Util.missingProperty("arrivalLatitude",
                "arrivalLatitude", reader),
            arrivalLongitude = arrivalLongitude ?: throw Util.missingProperty("arrivalLongitude",
                "arrivalLongitude", reader),
            arrivalStop = arrivalStop ?: throw Util.missingProperty("arrivalStop", "arrivalStop",
                reader),
            departureCity = departureCity ?: throw Util.missingProperty("departureCity",
                "departureCity", reader),
            departureLatitude = departureLatitude ?: throw Util.missingProperty("departureLatitude",
                "departureLatitude", reader),
            departureLongitude = departureLongitude ?: throw Util.missingProperty("departureLongitude",
                "departureLongitude", reader),
            departureStop = departureStop ?: throw Util.missingProperty("departureStop",
                "departureStop", reader)
        )
    }

    /**
     * The capacity of 28 is exactly the length of "GeneratedJsonAdapter(Places)": 20 characters of
     * prefix, the parenthesis, 6 for "Places" and the closing parenthesis.
     */
    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("Places").append(')')
    }
}
