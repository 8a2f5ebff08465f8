/*
 * Maps TicketingAuthorization to and from a JSON object of four optional boolean keys, all read
 * and written through one boxed Boolean adapter from the Moshi instance. fromJson tolerates
 * missing, null and unknown keys, leaving the matching property null. writeTicketingAuthorization
 * emits the four keys in a fixed order.
 */
package fr.selberex.android.model.federation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TicketingAuthorizationJsonAdapter(moshi: Moshi) : JsonAdapter<TicketingAuthorization>() {

    /**
     * Index 0 is analysis, 1 marketing, 2 photo and 3 newsletter, matching the when branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("analysis", "marketing", "photo", "newsletter")

    /**
     * The boxed class is requested so the adapter can read a JSON null as null and write a null
     * property; the primitive boolean adapter would reject both.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "analysis")

    override fun toJson(writer: JsonWriter, value: TicketingAuthorization?) {
        return writeTicketingAuthorization(writer, value)
    }

    override fun fromJson(reader: JsonReader): TicketingAuthorization {
        reader.beginObject()
        var analysis: Boolean? = null
        // A flag is set only after a non-null read; if a duplicate key is later read as null, it
        // still overwrites the stored value, so the result is then null.
        var analysis_set = false
        var marketing: Boolean? = null
        var marketing_set = false
        var photo: Boolean? = null
        var photo_set = false
        var newsletter: Boolean? = null
        var newsletter_set = false
        while (reader.hasNext()) {
            // Keys outside options yield -1 and are skipped together with their value.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    analysis = this.booleanAdapter.fromJson(reader)
                    if (null != analysis) analysis_set = true
                }
                1 -> {
                    marketing = this.booleanAdapter.fromJson(reader)
                    if (null != marketing) marketing_set = true
                }
                2 -> {
                    photo = this.booleanAdapter.fromJson(reader)
                    if (null != photo) photo_set = true
                }
                3 -> {
                    newsletter = this.booleanAdapter.fromJson(reader)
                    if (null != newsletter) newsletter_set = true
                }
            }
        }
        reader.endObject()
        // Missing keys and explicit-null keys give the same null property.
        return TicketingAuthorization(
            analysis = if (analysis_set) analysis else null,
            marketing = if (marketing_set) marketing else null,
            photo = if (photo_set) photo else null,
            newsletter = if (newsletter_set) newsletter else null
        )
    }

    fun writeTicketingAuthorization(writer: JsonWriter, value_: TicketingAuthorization?) {
        if (null == value_)
            throw java.lang.NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("analysis")
        this.booleanAdapter.toJson(writer, value_.analysis)
        writer.name("marketing")
        this.booleanAdapter.toJson(writer, value_.marketing)
        writer.name("photo")
        this.booleanAdapter.toJson(writer, value_.photo)
        writer.name("newsletter")
        this.booleanAdapter.toJson(writer, value_.newsletter)
        writer.endObject()
    }

    /**
     * 44 is 21 prefix characters, plus 22 for TicketingAuthorization, plus 1 closing parenthesis.
     */
    override fun toString(): String {
        return StringBuilder(44).run {
            append("GeneratedJsonAdapter(")
            append("TicketingAuthorization")
            append(')')
            toString()
        }
    }
}
