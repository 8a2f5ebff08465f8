/*
 * Converts Properties to and from a JSON object by hand, in the shape of a generated Moshi
 * adapter. Reading matches each key against a fixed name table, and the key's position picks which
 * local variable receives the value; Properties is built once the object closes. Writing emits all
 * 24 keys in the same order. One shared String adapter handles every field in both directions, and
 * a null Properties cannot be written unless the adapter is wrapped with nullSafe().
 */
package fr.selberex.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Uses the Moshi instance only to look up the String adapter at construction.
 */
class PropertiesJsonAdapter(moshi: Moshi) : JsonAdapter<Properties>() {

    /**
     * Name positions here are the numbers matched in fromJson, so inserting or reordering a name
     * shifts every later field unless the when branches move with it.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("coach", "carpooling_area", "charging_point", "postcode", "type",
            "operator", "linéo", "bicycle_park", "odt", "school_bus", "shuttle",
            "park_ride", "stopAreaID", "aerial_tram", "bus", "train", "tramway", "address",
            "city_name", "metro", "ref", "total_prm_parking_spots", "realtime_system",
            "total_standard_parking_spots")

    // Shared adapter for every nullable String field
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java, emptySet(),
            "coach"
        )

    override fun toJson(writer: JsonWriter, value: Properties?) {
        writeProperties(writer, value)
    }

    override fun fromJson(reader: JsonReader): Properties {
        // Input must be a JSON object; a JSON null or any other token fails here, so fromJson
        // never returns null.
        reader.beginObject()

        // Every field starts null, so a key absent from the input leaves that property null in the
        // result.
        var coach: String? = null
        var carpooling_area: String? = null
        var charging_point: String? = null
        var postcode: String? = null
        var type: String? = null
        var operator: String? = null
        var linéo: String? = null
        var bicycle_park: String? = null
        var odt: String? = null
        var school_bus: String? = null
        var shuttle: String? = null
        var park_ride: String? = null
        var stopAreaID: String? = null
        var aerial_tram: String? = null
        var bus: String? = null
        var train: String? = null
        var tramway: String? = null
        var address: String? = null
        var city_name: String? = null
        var metro: String? = null
        var ref: String? = null
        var total_prm_parking_spots: String? = null
        var realtime_system: String? = null
        var total_standard_parking_spots: String? = null

        // Walks the object's members in input order; a key that appears twice is assigned twice
        // and the last value wins.
        while (reader.hasNext()) {
            // selectName returns the key's position in options, or -1 without consuming the name
            // when it is not listed.
            when(reader.selectName(options)) {
                // A JSON null gives null, and the String adapter reads with nextString, so a bare
                // number such as 12 under postcode arrives as "12".
                0 -> coach = stringAdapter.fromJson(reader)
                1 -> carpooling_area = stringAdapter.fromJson(reader)
                2 -> charging_point = stringAdapter.fromJson(reader)
                3 -> postcode = stringAdapter.fromJson(reader)
                4 -> type = stringAdapter.fromJson(reader)
                5 -> operator = stringAdapter.fromJson(reader)
                // The key contains an accented é; Options matches exact UTF-8 bytes, so a
                // decomposed é in the input will not match and its value is skipped.
                6 -> linéo = stringAdapter.fromJson(reader)
                7 -> bicycle_park = stringAdapter.fromJson(reader)
                8 -> odt = stringAdapter.fromJson(reader)
                9 -> school_bus = stringAdapter.fromJson(reader)
                10 -> shuttle = stringAdapter.fromJson(reader)
                11 -> park_ride = stringAdapter.fromJson(reader)
                12 -> stopAreaID = stringAdapter.fromJson(reader)
                13 -> aerial_tram = stringAdapter.fromJson(reader)
                14 -> bus = stringAdapter.fromJson(reader)
                15 -> train = stringAdapter.fromJson(reader)
                16 -> tramway = stringAdapter.fromJson(reader)
                17 -> address = stringAdapter.fromJson(reader)
                18 -> city_name = stringAdapter.fromJson(reader)
                19 -> metro = stringAdapter.fromJson(reader)
                20 -> ref = stringAdapter.fromJson(reader)
                21 -> total_prm_parking_spots = stringAdapter.fromJson(reader)
                22 -> realtime_system = stringAdapter.fromJson(reader)
                23 -> total_standard_parking_spots = stringAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, so we don't know how to parse it
                    reader.skipName()
                    // Both skips are needed: selectName left the unknown name unconsumed, and its
                    // value must be passed over before the next name can be read.
                    reader.skipValue()
                }
            }
        }

        // Consumes the closing brace, leaving the reader just after this object for any enclosing
        // adapter.
        reader.endObject()
        // Arguments follow the data class parameter order, which must stay aligned because all are
        // Strings and a swap would still compile.
        return Properties(coach, carpooling_area, charging_point,
            postcode, type, operator, linéo, bicycle_park, odt, school_bus,
            shuttle, park_ride, stopAreaID, aerial_tram, bus, train, tramway,
            address, city_name, metro, ref, total_prm_parking_spots, realtime_system,
            total_standard_parking_spots)
    }

    // Writes out a Properties object to the JSON output
    fun writeProperties(jsonWriter: JsonWriter, properties: Properties?) {

        // Null values are rejected; callers must wrap the adapter in .nullSafe()
        if (properties == null) {
            // Thrown before beginObject, so nothing has been written for this value when the
            // exception leaves.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // signals the beginning of an object
        jsonWriter.beginObject()
        // Every field is written, including nulls; whether a null field shows up as a name with
        // null depends on the writer's serializeNulls setting.
        jsonWriter.name("coach")
        stringAdapter.toJson(jsonWriter, properties.coach)

        jsonWriter.name("carpooling_area")
        stringAdapter.toJson(jsonWriter, properties.carpooling_area)

        jsonWriter.name("charging_point")
        stringAdapter.toJson(jsonWriter, properties.charging_point)

        jsonWriter.name("postcode")
        stringAdapter.toJson(jsonWriter, properties.postcode)

        jsonWriter.name("type")
        stringAdapter.toJson(jsonWriter, properties.type)

        jsonWriter.name("operator")
        stringAdapter.toJson(jsonWriter, properties.operator)

        jsonWriter.name("linéo")
        stringAdapter.toJson(jsonWriter, properties.linéo)

        jsonWriter.name("bicycle_park")
        stringAdapter.toJson(jsonWriter, properties.bicycle_park)

        jsonWriter.name("odt")
        stringAdapter.toJson(jsonWriter, properties.odt)

        jsonWriter.name("school_bus")
        stringAdapter.toJson(jsonWriter, properties.school_bus)

        jsonWriter.name("shuttle")
        stringAdapter.toJson(jsonWriter, properties.shuttle)

        jsonWriter.name("park_ride")
        stringAdapter.toJson(jsonWriter, properties.park_ride)

        jsonWriter.name("stopAreaID")
        stringAdapter.toJson(jsonWriter, properties.stopAreaID)

        jsonWriter.name("aerial_tram")
        stringAdapter.toJson(jsonWriter, properties.aerial_tram)

        jsonWriter.name("bus")
        stringAdapter.toJson(jsonWriter, properties.bus)

        jsonWriter.name("train")
        stringAdapter.toJson(jsonWriter, properties.train)

        jsonWriter.name("tramway")
        stringAdapter.toJson(jsonWriter, properties.tramway)

        jsonWriter.name("address")
        stringAdapter.toJson(jsonWriter, properties.address)

        jsonWriter.name("city_name")
        stringAdapter.toJson(jsonWriter, properties.city_name)

        jsonWriter.name("metro")
        stringAdapter.toJson(jsonWriter, properties.metro)

        jsonWriter.name("ref")
        stringAdapter.toJson(jsonWriter, properties.ref)

        jsonWriter.name("total_prm_parking_spots")
        stringAdapter.toJson(jsonWriter, properties.total_prm_parking_spots)

        jsonWriter.name("realtime_system")
        stringAdapter.toJson(jsonWriter, properties.realtime_system)

        jsonWriter.name("total_standard_parking_spots")
        stringAdapter.toJson(jsonWriter, properties.total_standard_parking_spots)

        // Closes the object; each name above was followed by one value call, which the writer
        // requires before another name or the close.
        jsonWriter.endObject()
    }

    // Generated-adapter naming, using the Properties class name
    override fun toString() = buildString(32) {
        // Produces GeneratedJsonAdapter(Properties), 21 + 10 + 1 = 32 characters, exactly the
        // capacity given to buildString.
        append("GeneratedJsonAdapter(")
        append("Properties")
        append(')')
    }
}
