/*
 * Converts a JSON object to and from TicketingContract, sharing one adapter per value type across
 * the eleven fields. fromJson gathers values by key into nullable locals and calls the constructor
 * once the object closes, failing only when statusValidity is null or absent. toJson writes all
 * eleven keys in declaration order. titleLocalized is never written, and the constructor rebuilds
 * it on each read.
 */
package fr.selberex.android.model.federation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import eu.zensarel.rceandroidlibrary.shared.entities.support.StatusValidity

/**
 * Moshi JSON adapter for [TicketingContract].
 * Equivalent to what @JsonClass(generateAdapter = true) would generate at compile time.
 */
class TicketingContractJsonAdapter(moshi: Moshi) : JsonAdapter<TicketingContract>() {

    /**
     * The index that selectName returns is matched by number in fromJson, so inserting a key here
     * shifts every later branch.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "productCode", "titleProductFr", "titleProductEn", "titleProductEs",
            "validityStartDate", "validityEndDate", "sold", "saleDate",
            "priceAmount", "isContractLoaded", "statusValidity"
        )

    /**
     * Integer::class.java asks for the boxed type so that a JSON null can come through. The same
     * Int adapter also reads and writes sold and priceAmount.
     */
    private val productCodeAdapter: JsonAdapter<Int?> =
        moshi.adapter(Integer::class.java, emptySet(), "productCode")

    /**
     * Shared by all five string fields. The name given only labels error messages.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "titleProductFr")

    /**
     * Uses the boxed Boolean for the same reason as the Int adapter, so isContractLoaded may stay
     * null.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(java.lang.Boolean::class.java, emptySet(), "isContractLoaded")

    /**
     * Typed nullable so that a JSON null can be detected in fromJson and rejected, even though the
     * property itself is non-null.
     */
    private val statusValidityAdapter: JsonAdapter<StatusValidity?> =
        moshi.adapter(StatusValidity::class.java, emptySet(), "statusValidity")

    override fun fromJson(reader: JsonReader): TicketingContract {
        var productCode: Int? = null
        var titleProductFr: String? = null
        var titleProductEn: String? = null
        var titleProductEs: String? = null
        var validityStartDate: String? = null
        var validityEndDate: String? = null
        var sold: Int? = null
        var saleDate: String? = null
        var priceAmount: Int? = null
        var isContractLoaded: Boolean? = null
        var statusValidity: StatusValidity? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped together with their value. A repeated key keeps
            // the last value read.
            when (reader.selectName(options)) {
                0 -> productCode = productCodeAdapter.fromJson(reader)
                1 -> titleProductFr = stringAdapter.fromJson(reader)
                2 -> titleProductEn = stringAdapter.fromJson(reader)
                3 -> titleProductEs = stringAdapter.fromJson(reader)
                4 -> validityStartDate = stringAdapter.fromJson(reader)
                5 -> validityEndDate = stringAdapter.fromJson(reader)
                6 -> sold = productCodeAdapter.fromJson(reader)
                7 -> saleDate = stringAdapter.fromJson(reader)
                8 -> priceAmount = productCodeAdapter.fromJson(reader)
                9 -> isContractLoaded = booleanAdapter.fromJson(reader)
                // A key present with a null value fails at once. For example, {"statusValidity":
                // null} throws unexpectedNull before the remaining keys are read.
                10 -> statusValidity = statusValidityAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("statusValidity", "statusValidity", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        // A missing statusValidity key is caught only here, after the whole object has been
        // consumed, and is reported through missingProperty. The other ten fields may all be null.
        return TicketingContract(
            productCode,
            titleProductFr,
            titleProductEn,
            titleProductEs,
            validityStartDate,
            validityEndDate,
            sold,
            saleDate,
            priceAmount,
            isContractLoaded,
            statusValidity
                ?: throw Util.missingProperty("statusValidity", "statusValidity", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: TicketingContract?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Key order matches the options list. Whether null fields appear in the output is left to
        // the writer's settings.
        writer.name("productCode"); productCodeAdapter.toJson(writer, value_.productCode)
        writer.name("titleProductFr"); stringAdapter.toJson(writer, value_.titleProductFr)
        writer.name("titleProductEn"); stringAdapter.toJson(writer, value_.titleProductEn)
        writer.name("titleProductEs"); stringAdapter.toJson(writer, value_.titleProductEs)
        writer.name("validityStartDate"); stringAdapter.toJson(writer, value_.validityStartDate)
        writer.name("validityEndDate"); stringAdapter.toJson(writer, value_.validityEndDate)
        writer.name("sold"); productCodeAdapter.toJson(writer, value_.sold)
        writer.name("saleDate"); stringAdapter.toJson(writer, value_.saleDate)
        writer.name("priceAmount"); productCodeAdapter.toJson(writer, value_.priceAmount)
        writer.name("isContractLoaded"); booleanAdapter.toJson(writer, value_.isContractLoaded)
        writer.name("statusValidity"); statusValidityAdapter.toJson(writer, value_.statusValidity)
        writer.endObject()
    }

    override fun toString(): String = buildString {
        append("GeneratedJsonAdapter(").append("TicketingContract").append(')')
    }
}
