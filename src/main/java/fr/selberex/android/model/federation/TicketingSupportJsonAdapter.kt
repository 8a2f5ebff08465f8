/*
 * Serializes TicketingSupport to and from JSON. It combines shared string and boolean adapters
 * with list adapters that hand each element to whatever adapter Moshi resolves for
 * TicketingContract or TicketingHolder. fromJson reads keys in any order into local variables,
 * skips unknown ones, then constructs the object; since every field is nullable, no key is
 * required. writeTicketingSupport writes all seven keys in declaration order.
 */
package fr.selberex.android.model.federation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class TicketingSupportJsonAdapter(moshi: Moshi): JsonAdapter<TicketingSupport>() {
    private val options: JsonReader.Options = JsonReader.Options.of("mediaSerialNumber", "mediaUnicityNumber",
            "status", "expirationDate", "type", "contracts", "holders")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "mediaSerialNumber")

    /**
     * The boxed Boolean lets a JSON null produce a null status rather than an error.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "status")

    /**
     * Types.newParameterizedType builds the List<TicketingContract> type, so Moshi supplies a
     * collection adapter that delegates each element to the TicketingContract adapter.
     */
    private val contractsListAdapter: JsonAdapter<List<TicketingContract>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, TicketingContract::class.java), emptySet(),
                    "contracts")

    private val holdersListAdapter: JsonAdapter<List<TicketingHolder>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, TicketingHolder::class.java), emptySet(),
                    "holders")

    /**
     * 38 = 21 for "GeneratedJsonAdapter(" + 16 for "TicketingSupport" + 1 for ')'.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(")
        append("TicketingSupport")
        append(')')
    }

    override fun fromJson(reader: JsonReader): TicketingSupport {
        reader.beginObject()
        var mediaSerialNumber: String? = null
        var mediaUnicityNumber: String? = null
        var status: Boolean? = null
        var expirationDate: String? = null
        var type: String? = null
        var contracts: List<TicketingContract>? = null
        var holders: List<TicketingHolder>? = null
        while (reader.hasNext()) {
            // Index i selects options[i]; for example, "contracts" at position 5 lands in branch
            // 5. Reordering the options without the branches would put values in the wrong fields.
            when (reader.selectName(options)) {
                0 -> mediaSerialNumber = stringAdapter.fromJson(reader)
                1 -> mediaUnicityNumber = stringAdapter.fromJson(reader)
                2 -> status = booleanAdapter.fromJson(reader)
                3 -> expirationDate = stringAdapter.fromJson(reader)
                4 -> type = stringAdapter.fromJson(reader)
                5 -> contracts = contractsListAdapter.fromJson(reader)
                6 -> holders = holdersListAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject requires every member to have been consumed, which the loop ensures by reading
        // or skipping each one.
        reader.endObject()
        return TicketingSupport(
                mediaSerialNumber = mediaSerialNumber,
                mediaUnicityNumber = mediaUnicityNumber,
                status = status,
                expirationDate = expirationDate,
                type = type,
                contracts = contracts,
                holders = holders,
        )
    }

    override fun toJson(writer: JsonWriter, value_: TicketingSupport?) {
        return writeTicketingSupport(writer, value_)
    }

    fun writeTicketingSupport(writer: JsonWriter, value_: TicketingSupport?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("mediaSerialNumber")
        stringAdapter.toJson(writer, value_.mediaSerialNumber)
        writer.name("mediaUnicityNumber")
        stringAdapter.toJson(writer, value_.mediaUnicityNumber)
        writer.name("status")
        booleanAdapter.toJson(writer, value_.status)
        writer.name("expirationDate")
        stringAdapter.toJson(writer, value_.expirationDate)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("contracts")
        // A null list goes to the list adapter, which writes JSON null; whether the key survives
        // then depends on the writer's serializeNulls setting.
        contractsListAdapter.toJson(writer, value_.contracts)
        writer.name("holders")
        holdersListAdapter.toJson(writer, value_.holders)
        writer.endObject()
    }
}
