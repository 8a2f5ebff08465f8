/*
 * Reads and writes TicketingPersonal as a flat JSON object of six string-or-null fields through
 * one shared Moshi string adapter. fromJson walks the object once and dispatches each key by its
 * index in the options table, then builds the data class after endObject. toJson delegates to
 * writeTicketingPersonal, which emits the six keys in declaration order.
 */
package fr.selberex.android.model.federation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TicketingPersonalJsonAdapter(moshi: Moshi): JsonAdapter<TicketingPersonal>() {
    private val options: JsonReader.Options = JsonReader.Options.of("title", "firstName",
            "lastName", "birthDate", "birthPlace", "gender")

    /**
     * One adapter serves all six fields; the name passed in is simply that of the first field that
     * uses it.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * Sized for "GeneratedJsonAdapter(TicketingPersonal)", which is 21 + 17 + 1 = 39 characters.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(")
        append("TicketingPersonal")
        append(')')
    }

    override fun fromJson(reader: JsonReader): TicketingPersonal {
        reader.beginObject()
        var title: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var birthDate: String? = null
        var birthPlace: String? = null
        var gender: String? = null
        // Fields missing from the input stay null. A repeated key overwrites the earlier value,
        // because each branch just reassigns.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = stringAdapter.fromJson(reader)
                1 -> firstName = stringAdapter.fromJson(reader)
                2 -> lastName = stringAdapter.fromJson(reader)
                3 -> birthDate = stringAdapter.fromJson(reader)
                4 -> birthPlace = stringAdapter.fromJson(reader)
                5 -> gender = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TicketingPersonal(
                title = title,
                firstName = firstName,
                lastName = lastName,
                birthDate = birthDate,
                birthPlace = birthPlace,
                gender = gender,
        )
    }

    override fun toJson(writer: JsonWriter, value_: TicketingPersonal?) {
        return writeTicketingPersonal(writer, value_)
    }

    fun writeTicketingPersonal(writer: JsonWriter, value_: TicketingPersonal?) {
        // A null object is rejected here; callers that need null output use the nullSafe() wrapper
        // named in the message.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("firstName")
        stringAdapter.toJson(writer, value_.firstName)
        writer.name("lastName")
        stringAdapter.toJson(writer, value_.lastName)
        writer.name("birthDate")
        stringAdapter.toJson(writer, value_.birthDate)
        writer.name("birthPlace")
        stringAdapter.toJson(writer, value_.birthPlace)
        writer.name("gender")
        stringAdapter.toJson(writer, value_.gender)
        writer.endObject()
    }
}
