/*
 * Converts ProductReferential objects to and from JSON objects through a Moshi JsonAdapter. The
 * constructor gets one delegate adapter per value type from the given Moshi instance. fromJson
 * walks the object's keys, matches each one by index against the options table and hands its value
 * to the matching delegate. It builds the object only after the closing brace, while toJson writes
 * the fifteen keys back in a fixed order. Twelve fields are required and non-null; nature, value
 * and value_unit may be absent or null.
 */
package fr.selberex.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.util.Date

class ProductReferentialJsonAdapter(moshi: Moshi) : JsonAdapter<ProductReferential>() {
    /**
     * The position of each name here is the index selectName returns, so the when branches in
     * fromJson depend on this exact order. For example, "title" sits at position 6 counting from
     * zero and is handled by branch 6. Inserting or removing a name shifts every later index, and
     * the branches must be renumbered to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code_product", "type",
            "consultation_priority", "sale_priority", "renew_alert",
            "validity_start", "title", "commercial_title", "description_long",
            "description_short", "alert", "complement", "nature", "value",
            "value_unit")

    /**
     * One delegate per value type is shared by every field of that type; the final argument only
     * labels the lookup.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "code_product")

    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
            "validity_start")

    private val referentialLocalizableAdapter: JsonAdapter<ReferentialLocalizable> = moshi.adapter(ReferentialLocalizable::class.java, emptySet(),
            "title")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "nature")

    override fun fromJson(reader: JsonReader): ProductReferential {
        // Each local stays null until its key is read, which lets the build step tell a key that
        // never appeared from one that did.
        var code_product: Int? = null
        var type: Int? = null
        var consultation_priority: Int? = null
        var sale_priority: Int? = null
        var renew_alert: Int? = null
        var validity_start: Date? = null
        var title: ReferentialLocalizable? = null
        var commercial_title: ReferentialLocalizable? = null
        var description_long: ReferentialLocalizable? = null
        var description_short: ReferentialLocalizable? = null
        var alert: ReferentialLocalizable? = null
        var complement: ReferentialLocalizable? = null
        var nature: String? = null
        var value: String? = null
        var value_unit: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // For an unknown key, both the name and its whole value are skipped, including
                    // any nested object or array, so the reader stays positioned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for a required key fails here at once with unexpectedNull.
                // A key repeated in the input simply overwrites the value read earlier.
                0 -> code_product = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code_product",
                        "code_product", reader)
                1 -> type = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
                        reader)
                2 -> consultation_priority = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "consultation_priority", "consultation_priority", reader)
                3 -> sale_priority = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "sale_priority", "sale_priority", reader)
                4 -> renew_alert = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "renew_alert", "renew_alert", reader)
                // The date format accepted is whatever the Date adapter registered in the Moshi
                // instance handles; this adapter adds no parsing of its own.
                5 -> validity_start = this.dateAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("validity_start", "validity_start",
                                reader)
                6 -> title = this.referentialLocalizableAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("title", "title", reader)
                7 -> commercial_title = this.referentialLocalizableAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("commercial_title", "commercial_title",
                                reader)
                8 -> description_long = this.referentialLocalizableAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("description_long", "description_long",
                                reader)
                9 -> description_short = this.referentialLocalizableAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("description_short", "description_short",
                                reader)
                10 -> alert = this.referentialLocalizableAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "alert", "alert", reader)
                11 -> complement = this.referentialLocalizableAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("complement", "complement", reader)
                // For the optional strings, a null from the adapter is stored as is, and an absent
                // key leaves the local null without any error.
                12 -> nature = this.stringAdapter.fromJson(reader)
                13 -> value = this.stringAdapter.fromJson(reader)
                14 -> value_unit = this.stringAdapter.fromJson(reader)
            }
        }
        // The object is closed before construction, so the whole JSON object is consumed even when
        // a required key then turns out to be missing.
        reader.endObject()
        // A required local that is still null means its key never appeared, and missingProperty is
        // thrown naming that key. The checks run in argument order, so if both type and title are
        // absent, type is the one reported.
        return ProductReferential(
                code_product = code_product ?: throw Util.missingProperty("code_product",
                        "code_product", reader),
                type = type ?: throw Util.missingProperty("type", "type", reader),
                consultation_priority = consultation_priority
                        ?: throw Util.missingProperty("consultation_priority",
                                "consultation_priority", reader),
                sale_priority = sale_priority ?: throw Util.missingProperty("sale_priority",
                        "sale_priority", reader),
                renew_alert = renew_alert ?: throw Util.missingProperty("renew_alert",
                        "renew_alert", reader),
                validity_start = validity_start ?: throw Util.missingProperty("validity_start",
                        "validity_start", reader),
                title = title ?: throw Util.missingProperty("title", "title", reader),
                commercial_title = commercial_title ?: throw Util.missingProperty(
                        "commercial_title", "commercial_title", reader),
                description_long = description_long ?: throw Util.missingProperty(
                        "description_long", "description_long", reader),
                description_short = description_short ?: throw Util.missingProperty(
                        "description_short", "description_short", reader),
                alert = alert ?: throw Util.missingProperty("alert", "alert", reader),
                complement = complement ?: throw Util.missingProperty("complement", "complement",
                        reader),
                nature = nature,
                value = value,
                value_unit = value_unit)
    }

    override fun toJson(writer: JsonWriter, value: ProductReferential?) {
        // A null ProductReferential itself is rejected. Callers who need to write null must wrap
        // this adapter with nullSafe(), as the message says.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are always written in this order, whatever order they were read in. The three
        // optional strings are written even when null, and their output is left to stringAdapter
        // and the writer's null settings.
        writer.beginObject()
        writer.name("code_product")
        intAdapter.toJson(writer, value.code_product)
        writer.name("type")
        intAdapter.toJson(writer, value.type)
        writer.name("consultation_priority")
        intAdapter.toJson(writer, value.consultation_priority)
        writer.name("sale_priority")
        intAdapter.toJson(writer, value.sale_priority)
        writer.name("renew_alert")
        intAdapter.toJson(writer, value.renew_alert)
        writer.name("validity_start")
        dateAdapter.toJson(writer, value.validity_start)
        writer.name("title")
        referentialLocalizableAdapter.toJson(writer, value.title)
        writer.name("commercial_title")
        referentialLocalizableAdapter.toJson(writer, value.commercial_title)
        writer.name("description_long")
        referentialLocalizableAdapter.toJson(writer, value.description_long)
        writer.name("description_short")
        referentialLocalizableAdapter.toJson(writer, value.description_short)
        writer.name("alert")
        referentialLocalizableAdapter.toJson(writer, value.alert)
        writer.name("complement")
        referentialLocalizableAdapter.toJson(writer, value.complement)
        writer.name("nature")
        stringAdapter.toJson(writer, value.nature)
        writer.name("value")
        stringAdapter.toJson(writer, value.value)
        writer.name("value_unit")
        stringAdapter.toJson(writer, value.value_unit)
        writer.endObject()
    }

    /**
     * Builds the fixed label shown when the adapter is printed, for example in error messages or
     * logs.
     */
    override fun toString(): String = StringBuilder(40)
            .append("GeneratedJsonAdapter(")
            .append("ProductReferential")
            .append(')')
            .toString()
}
