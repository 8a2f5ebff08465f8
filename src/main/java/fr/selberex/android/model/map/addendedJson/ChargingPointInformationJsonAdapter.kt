/*
 * Converts between ChargingPointInformation and a JSON object whose keys are mostly snake_case,
 * such as nbre_pdc and city_name. Reading matches each key against a fixed table and stores the
 * value in a local slot. Only after the object closes does it check that every slot is filled, and
 * then it builds the instance. Writing emits all thirteen keys in the order the table lists them,
 * so its output reads back through fromJson. A single String adapter obtained from the given Moshi
 * serves every field.
 */
package fr.selberex.android.model.map.addendedJson

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ChargingPointInformationJsonAdapter (moshi: Moshi) : JsonAdapter<ChargingPointInformation>() {
    /**
     * selectName returns the position of a key in this list, so the when branches in fromJson
     * depend on this exact order; inserting a name here shifts every later index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "code", "typeId", "address", "nbre_pdc",
        "postcode", "city_name", "prise_type_2", "prise_type_ef",
        "typeCompressed", "prise_type_autre", "prise_type_chademo",
        "puissance_nominale", "prise_type_combo_ccs"
    )

    /**
     * One adapter is shared by all thirteen fields; the last argument only names the field in
     * lookup error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")

    /**
     * Each slot starts null, meaning not seen yet; if a key appears twice, the later value
     * replaces the earlier one.
     */
    override fun fromJson(reader: JsonReader): ChargingPointInformation {
        reader.beginObject()
        var code: String? = null
        var typeId: String? = null
        var address: String? = null
        var nbrePdc: String? = null
        var postcode: String? = null
        var cityName: String? = null
        var priseType2: String? = null
        var priseTypeEf: String? = null
        var typeCompressed: String? = null
        var priseTypeAutre: String? = null
        var priseTypeChademo: String? = null
        var puissanceNominale: String? = null
        var priseTypeComboCcs: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown name: skip it and its value
                -1 -> {
                    // selectName leaves an unmatched name unread, so skipName must come before
                    // skipValue.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // The String adapter reads through nextString, which also accepts a JSON
                    // number and returns its text, so 22 arrives as "22".
                    code = stringAdapter.fromJson(reader)
                    // An explicit JSON null is rejected at once with a data error naming both the
                    // Kotlin property and the JSON key; the same pattern repeats for every field
                    // below.
                    if (code == null) {
                        throw Util.unexpectedNull("code", "code", reader)
                    }
                }
                1 -> {
                    typeId = stringAdapter.fromJson(reader)
                    if (typeId == null) {
                        throw Util.unexpectedNull("typeId", "typeId", reader)
                    }
                }
                2 -> {
                    address = stringAdapter.fromJson(reader)
                    if (address == null) {
                        throw Util.unexpectedNull("address", "address", reader)
                    }
                }
                3 -> {
                    nbrePdc = stringAdapter.fromJson(reader)
                    if (nbrePdc == null) {
                        throw Util.unexpectedNull("nbrePdc", "nbre_pdc", reader)
                    }
                }
                4 -> {
                    postcode = stringAdapter.fromJson(reader)
                    if (postcode == null) {
                        throw Util.unexpectedNull("postcode", "postcode", reader)
                    }
                }
                5 -> {
                    cityName = stringAdapter.fromJson(reader)
                    if (cityName == null) {
                        throw Util.unexpectedNull("cityName", "city_name", reader)
                    }
                }
                6 -> {
                    priseType2 = stringAdapter.fromJson(reader)
                    if (priseType2 == null) {
                        throw Util.unexpectedNull("priseType2", "prise_type_2", reader)
                    }
                }
                7 -> {
                    priseTypeEf = stringAdapter.fromJson(reader)
                    if (priseTypeEf == null) {
                        throw Util.unexpectedNull("priseTypeEf", "prise_type_ef", reader)
                    }
                }
                8 -> {
                    // typeCompressed is matched in camelCase, unlike most of its neighbours, so a
                    // snake_case spelling of it would fall into the skip branch.
                    typeCompressed = stringAdapter.fromJson(reader)
                    if (typeCompressed == null) {
                        throw Util.unexpectedNull("typeCompressed", "typeCompressed", reader)
                    }
                }
                9 -> {
                    priseTypeAutre = stringAdapter.fromJson(reader)
                    if (priseTypeAutre == null) {
                        throw Util.unexpectedNull("priseTypeAutre", "prise_type_autre", reader)
                    }
                }
                10 -> {
                    priseTypeChademo = stringAdapter.fromJson(reader)
                    if (priseTypeChademo == null) {
                        throw Util.unexpectedNull("priseTypeChademo", "prise_type_chademo", reader)
                    }
                }
                11 -> {
                    puissanceNominale = stringAdapter.fromJson(reader)
                    if (puissanceNominale == null) {
                        throw Util.unexpectedNull("puissanceNominale", "puissance_nominale", reader)
                    }
                }
                12 -> {
                    priseTypeComboCcs = stringAdapter.fromJson(reader)
                    if (priseTypeComboCcs == null) {
                        throw Util.unexpectedNull("priseTypeComboCcs", "prise_type_combo_ccs", reader)
                    }
                }
            }
        }
        // The required-field checks run only after the whole object is consumed, so unknown or
        // late keys never cause an early failure.
        reader.endObject()
        // Checks run in declaration order, so only the first absent field is reported: an object
        // missing both address and postcode fails naming address.
        if (code == null) {
            throw Util.missingProperty("code", "code", reader)
        }
        if (typeId == null) {
            throw Util.missingProperty("typeId", "typeId", reader)
        }
        if (address == null) {
            throw Util.missingProperty("address", "address", reader)
        }
        if (nbrePdc == null) {
            throw Util.missingProperty("nbrePdc", "nbre_pdc", reader)
        }
        if (postcode == null) {
            throw Util.missingProperty("postcode", "postcode", reader)
        }
        if (cityName == null) {
            throw Util.missingProperty("cityName", "city_name", reader)
        }
        if (priseType2 == null) {
            throw Util.missingProperty("priseType2", "prise_type_2", reader)
        }
        if (priseTypeEf == null) {
            throw Util.missingProperty("priseTypeEf", "prise_type_ef", reader)
        }
        if (typeCompressed == null) {
            throw Util.missingProperty("typeCompressed", "typeCompressed", reader)
        }
        if (priseTypeAutre == null) {
            throw Util.missingProperty("priseTypeAutre", "prise_type_autre", reader)
        }
        if (priseTypeChademo == null) {
            throw Util.missingProperty("priseTypeChademo", "prise_type_chademo", reader)
        }
        if (puissanceNominale == null) {
            throw Util.missingProperty("puissanceNominale", "puissance_nominale", reader)
        }
        if (priseTypeComboCcs == null) {
            throw Util.missingProperty("priseTypeComboCcs", "prise_type_combo_ccs", reader)
        }
        // Every local is non-null here because each null case above threw, which lets Kotlin
        // smart-cast them into the constructor.
        return ChargingPointInformation(
            code, typeId, address, nbrePdc, postcode, cityName, priseType2,
            priseTypeEf,
            typeCompressed, priseTypeAutre, priseTypeChademo, puissanceNominale,
            priseTypeComboCcs
        )
    }

    override fun toJson(writer: JsonWriter, value: ChargingPointInformation?) {
        // This adapter cannot write a null instance itself; callers that want JSON null must wrap
        // it with nullSafe, as the message says.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys use the same spellings the options table reads, so passing this output to fromJson
        // rebuilds an equal instance.
        writer.name("code")
        stringAdapter.toJson(writer, value.code)
        writer.name("typeId")
        stringAdapter.toJson(writer, value.typeId)
        writer.name("address")
        stringAdapter.toJson(writer, value.address)
        writer.name("nbre_pdc")
        stringAdapter.toJson(writer, value.nbrePdc)
        writer.name("postcode")
        stringAdapter.toJson(writer, value.postcode)
        writer.name("city_name")
        stringAdapter.toJson(writer, value.cityName)
        writer.name("prise_type_2")
        stringAdapter.toJson(writer, value.priseType2)
        writer.name("prise_type_ef")
        stringAdapter.toJson(writer, value.priseTypeEf)
        writer.name("typeCompressed")
        stringAdapter.toJson(writer, value.typeCompressed)
        writer.name("prise_type_autre")
        stringAdapter.toJson(writer, value.priseTypeAutre)
        writer.name("prise_type_chademo")
        stringAdapter.toJson(writer, value.priseTypeChademo)
        writer.name("puissance_nominale")
        stringAdapter.toJson(writer, value.puissanceNominale)
        writer.name("prise_type_combo_ccs")
        stringAdapter.toJson(writer, value.priseTypeComboCcs)
        writer.endObject()
    }

    /**
     * Labels the adapter when it appears in logs or error messages.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "ChargingPointInformation" + ")"
    }
}
