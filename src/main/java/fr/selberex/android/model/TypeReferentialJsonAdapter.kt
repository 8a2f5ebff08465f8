/*
 * Reads and writes TypeReferential as a JSON object with four keys, passing each value to an
 * adapter obtained from the given Moshi. Reading accepts the keys in any order, skips unknown
 * keys, and then requires all four to have appeared. Writing emits the keys in a fixed order.
 */
package fr.selberex.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.util.Date

class TypeReferentialJsonAdapter(moshi: Moshi) : JsonAdapter<TypeReferential>() {
    /**
     * The position of each key here is the index that selectName returns in fromJson, so this
     * order must match the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code_type", "sale_type_priority",
            "validity_start", "title")
    /**
     * One Int adapter serves both integer fields.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "code_type")
    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(), "validity_start")
    private val titleAdapter: JsonAdapter<ReferentialLocalizable> = moshi.adapter(ReferentialLocalizable::class.java,
            emptySet(), "title")

    override fun fromJson(reader: JsonReader): TypeReferential {
        // Each local stays null until its key is read, which lets the end of fromJson tell a
        // missing key from a present one.
        var code_type: Int? = null
        var sale_type_priority: Int? = null
        var validity_start: Date? = null
        var title: ReferentialLocalizable? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for any key throws at once, before later keys are read; a
                // repeated key keeps its last value.
                0 -> code_type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code_type",
                        "code_type", reader)
                1 -> sale_type_priority = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "sale_type_priority", "sale_type_priority", reader)
                2 -> validity_start = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "validity_start", "validity_start", reader)
                3 -> title = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                        "title", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that was never seen throws a missing-property error. For example, an object with
        // only code_type and title fails on sale_type_priority first.
        return TypeReferential(
                code_type = code_type ?: throw Util.missingProperty("code_type", "code_type", reader),
                sale_type_priority = sale_type_priority ?: throw Util.missingProperty("sale_type_priority", "sale_type_priority", reader),
                validity_start = validity_start ?: throw Util.missingProperty("validity_start", "validity_start", reader),
                title = title ?: throw Util.missingProperty("title", "title", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: TypeReferential?) {
        // A null value is rejected rather than written as JSON null.
        if (value == null) {
            throw NullPointerException("TypeReferential value was null")
        }
        writer.beginObject()
        writer.name("code_type")
        intAdapter.toJson(writer, value.code_type)
        writer.name("sale_type_priority")
        intAdapter.toJson(writer, value.sale_type_priority)
        writer.name("validity_start")
        dateAdapter.toJson(writer, value.validity_start)
        writer.name("title")
        titleAdapter.toJson(writer, value.title)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(TypeReferential)"
    }
}
