/*
 * Converts TicketingAddress to and from a JSON object of eight optional keys. The strings go
 * through one shared string adapter, while typeOfLane and country use their own adapters from the
 * Moshi instance passed at construction. fromJson never fails on a missing or null key: each such
 * property falls back to null, and unknown keys are skipped. writeTicketingAddress emits all eight
 * keys in a fixed order, whatever their values.
 */
package fr.selberex.android.model.federation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TicketingAddressJsonAdapter(moshi: Moshi) : JsonAdapter<TicketingAddress>() {

    /**
     * The position of each name is the branch index in fromJson, from 0 for numberOnStreet to 7
     * for country, so the two lists must stay aligned.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "numberOnStreet",
        "lane",
        "complement",
        "zipCode",
        "town",
        "additionnal",
        "typeOfLane",
        "country"
    )

    /**
     * This adapter is shared by all six string properties; it returns null for a JSON null, which
     * the reader below accepts.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "numberOnStreet")

    private val typeOfLaneAdapter: JsonAdapter<TicketingLaneType> = moshi.adapter(TicketingLaneType::class.java, emptySet(), "typeOfLane")

    private val countryAdapter: JsonAdapter<TicketingCountry> = moshi.adapter(TicketingCountry::class.java, emptySet(), "country")

    override fun toJson(writer: JsonWriter, value: TicketingAddress?) {
        return writeTicketingAddress(writer, value)
    }

    override fun fromJson(reader: JsonReader): TicketingAddress {
        reader.beginObject()
        var numberOnStreet: String? = null
        // Each _set flag turns true only after a non-null read for its key. A later null for the
        // same key still overwrites the value: with "town":"A" then "town":null, the flag stays
        // true but town ends up null.
        var numberOnStreet_set = false
        var lane: String? = null
        var lane_set = false
        var complement: String? = null
        var complement_set = false
        var zipCode: String? = null
        var zipCode_set = false
        var town: String? = null
        var town_set = false
        var additionnal: String? = null
        var additionnal_set = false
        var typeOfLane: TicketingLaneType? = null
        var typeOfLane_set = false
        var country: TicketingCountry? = null
        var country_set = false
        while (reader.hasNext()) {
            // A result of -1 marks a key not in options; its name and full value are skipped.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    numberOnStreet = this.stringAdapter.fromJson(reader)
                    if (null != numberOnStreet) numberOnStreet_set = true
                }
                1 -> {
                    lane = this.stringAdapter.fromJson(reader)
                    if (null != lane) lane_set = true
                }
                2 -> {
                    complement = this.stringAdapter.fromJson(reader)
                    if (null != complement) complement_set = true
                }
                3 -> {
                    zipCode = this.stringAdapter.fromJson(reader)
                    if (null != zipCode) zipCode_set = true
                }
                4 -> {
                    town = this.stringAdapter.fromJson(reader)
                    if (null != town) town_set = true
                }
                5 -> {
                    additionnal = this.stringAdapter.fromJson(reader)
                    if (null != additionnal) additionnal_set = true
                }
                6 -> {
                    // typeOfLane and country are decoded by whatever adapters Moshi supplies for
                    // those types, and how those adapters handle a JSON null decides whether the
                    // flag is set.
                    typeOfLane = this.typeOfLaneAdapter.fromJson(reader)
                    if (null != typeOfLane) typeOfLane_set = true
                }
                7 -> {
                    country = this.countryAdapter.fromJson(reader)
                    if (null != country) country_set = true
                }
            }
        }
        reader.endObject()

        // Absent keys and explicit nulls both end up as null here, so the result never tells them
        // apart.
        return TicketingAddress(
            numberOnStreet = if (numberOnStreet_set) numberOnStreet else null,
            lane = if (lane_set) lane else null,
            complement = if (complement_set) complement else null,
            zipCode = if (zipCode_set) zipCode else null,
            town = if (town_set) town else null,
            additionnal = if (additionnal_set) additionnal else null,
            typeOfLane = if (typeOfLane_set) typeOfLane else null,
            country = if (country_set) country else null
        )
    }

    /**
     * Null fields are still passed to the value adapters; whether the key then appears in the
     * output depends on the writer's serializeNulls setting.
     */
    fun writeTicketingAddress(writer: JsonWriter, value_: TicketingAddress?) {
        if (null == value_)
            throw java.lang.NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("numberOnStreet")
        this.stringAdapter.toJson(writer, value_.numberOnStreet)
        writer.name("lane")
        this.stringAdapter.toJson(writer, value_.lane)
        writer.name("complement")
        this.stringAdapter.toJson(writer, value_.complement)
        writer.name("zipCode")
        this.stringAdapter.toJson(writer, value_.zipCode)
        writer.name("town")
        this.stringAdapter.toJson(writer, value_.town)
        writer.name("additionnal")
        this.stringAdapter.toJson(writer, value_.additionnal)
        writer.name("typeOfLane")
        this.typeOfLaneAdapter.toJson(writer, value_.typeOfLane)
        writer.name("country")
        this.countryAdapter.toJson(writer, value_.country)
        writer.endObject()
    }

    /**
     * 38 is 21 prefix characters, plus 16 for TicketingAddress, plus 1 closing parenthesis.
     */
    override fun toString(): String {
        return StringBuilder(38).run {
            append("GeneratedJsonAdapter(")
            append("TicketingAddress")
            append(')')
            toString()
        }
    }
}
