/*
 * Converts TicketingOperator to and from a JSON object with the keys "id" and "contactName", using
 * Moshi adapters looked up once in the constructor from the given Moshi instance. Reading matches
 * each key against a precomputed option table, skips unknown keys and leaves absent ones null.
 * Writing always emits both keys in a fixed order.
 */
package fr.selberex.android.model.federation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TicketingOperatorJsonAdapter(moshi: Moshi): JsonAdapter<TicketingOperator>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "contactName")

    /**
     * The boxed Int type lets a JSON null map to a null id instead of failing the read.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "contactName")

    /**
     * The capacity of 39 is the exact length of "GeneratedJsonAdapter(TicketingOperator)": 21 + 17
     * + 1.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(")
        append("TicketingOperator")
        append(')')
    }

    override fun fromJson(reader: JsonReader): TicketingOperator {
        reader.beginObject()
        var id: Int? = null
        var contactName: String? = null
        while (reader.hasNext()) {
            // selectName returns the key's index in options, so the branch numbers must follow its
            // order; -1 means the key is not in the table.
            when (reader.selectName(options)) {
                0 -> id = integerAdapter.fromJson(reader)
                1 -> contactName = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TicketingOperator(
                id = id,
                contactName = contactName,
        )
    }

    override fun toJson(writer: JsonWriter, value_: TicketingOperator?) {
        return writeTicketingOperator(writer, value_)
    }

    fun writeTicketingOperator(writer: JsonWriter, value_: TicketingOperator?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        integerAdapter.toJson(writer, value_.id)
        writer.name("contactName")
        stringAdapter.toJson(writer, value_.contactName)
        writer.endObject()
    }
}
