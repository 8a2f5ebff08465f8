/*
 * Reads and writes LinkInfoData as a JSON object through Moshi. Most text fields share one
 * nullable String adapter, supportValid uses a boxed Boolean adapter, supports uses a list
 * adapter, and updateAtlas has its own non-null String adapter. fromJson collects each key into a
 * local variable, skips unknown keys, and constructs the object once endObject has closed it.
 * updateAtlas is the only field that must be present and non-null; every other field becomes null
 * when its key is absent. toJson emits all seventeen keys in a fixed order.
 */
package fr.selberex.android.model.federation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types


import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for [LinkInfoData].
 */
class LinkInfoDataJsonAdapter(moshi: Moshi) : JsonAdapter<LinkInfoData>() {
    /**
     * Order matters: selectName returns positions 0 to 16 from this list, and fromJson maps each
     * position to a field, so inserting a name shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "ticketingBirthDate", "ticketingFirstName", "ticketingLastName",
        "ticketingPhone1", "ticketingPhone2", "ticketingPhone3", "ticketingEmail",
        "supportValid", "productId", "ticketingClientId", "messageName", "messageEmail",
        "messagePhone", "updateAtlas", "updateAtlasEmail", "updateAtlasPhone", "supports"
    )
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "ticketingBirthDate")
    /**
     * javaObjectType asks for java.lang.Boolean rather than the primitive type, so supportValid
     * can hold null.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "supportValid")
    /**
     * Same String type as stringAdapter; only the declared Kotlin nullability differs, which lets
     * the updateAtlas branch treat a null result as an error.
     */
    private val nonNullStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "updateAtlas")
    /**
     * Each element is decoded by whatever adapter Moshi resolves for LinkInfoSupport.
     */
    private val supportsAdapter: JsonAdapter<List<LinkInfoSupport>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, LinkInfoSupport::class.java),
        emptySet(), "supports"
    )

    override fun fromJson(reader: JsonReader): LinkInfoData {
        reader.beginObject()
        // Every local starts null, so a key that never appears leaves its field null; a key sent
        // twice keeps the later value.
        var ticketingBirthDate: String? = null
        var ticketingFirstName: String? = null
        var ticketingLastName: String? = null
        var ticketingPhone1: String? = null
        var ticketingPhone2: String? = null
        var ticketingPhone3: String? = null
        var ticketingEmail: String? = null
        var supportValid: Boolean? = null
        var productId: String? = null
        var ticketingClientId: String? = null
        var messageName: String? = null
        var messageEmail: String? = null
        var messagePhone: String? = null
        var updateAtlas: String? = null
        var updateAtlasEmail: String? = null
        var updateAtlasPhone: String? = null
        var supports: List<LinkInfoSupport>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> ticketingBirthDate = stringAdapter.fromJson(reader)
                1 -> ticketingFirstName = stringAdapter.fromJson(reader)
                2 -> ticketingLastName = stringAdapter.fromJson(reader)
                3 -> ticketingPhone1 = stringAdapter.fromJson(reader)
                4 -> ticketingPhone2 = stringAdapter.fromJson(reader)
                5 -> ticketingPhone3 = stringAdapter.fromJson(reader)
                6 -> ticketingEmail = stringAdapter.fromJson(reader)
                7 -> supportValid = booleanAdapter.fromJson(reader)
                8 -> productId = stringAdapter.fromJson(reader)
                9 -> ticketingClientId = stringAdapter.fromJson(reader)
                10 -> messageName = stringAdapter.fromJson(reader)
                11 -> messageEmail = stringAdapter.fromJson(reader)
                12 -> messagePhone = stringAdapter.fromJson(reader)
                // {"updateAtlas":null} fails here with unexpectedNull while reading, whereas a
                // body with no updateAtlas key fails later with missingProperty.
                13 -> updateAtlas = nonNullStringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("updateAtlas", "updateAtlas", reader)
                14 -> updateAtlasEmail = stringAdapter.fromJson(reader)
                15 -> updateAtlasPhone = stringAdapter.fromJson(reader)
                16 -> supports = supportsAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // The object is built only after endObject, so a truncated or malformed JSON object fails
        // before any LinkInfoData exists.
        return LinkInfoData(
            ticketingBirthDate = ticketingBirthDate,
            ticketingFirstName = ticketingFirstName,
            ticketingLastName = ticketingLastName,
            ticketingPhone1 = ticketingPhone1,
            ticketingPhone2 = ticketingPhone2,
            ticketingPhone3 = ticketingPhone3,
            ticketingEmail = ticketingEmail,
            supportValid = supportValid,
            productId = productId,
            ticketingClientId = ticketingClientId,
            messageName = messageName,
            messageEmail = messageEmail,
            messagePhone = messagePhone,
            updateAtlas = updateAtlas ?: throw Util.missingProperty("updateAtlas", "updateAtlas", reader),
            updateAtlasEmail = updateAtlasEmail,
            updateAtlasPhone = updateAtlasPhone,
            supports = supports,
        )
    }

    override fun toJson(writer: JsonWriter, value: LinkInfoData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null fields are passed to their adapters too; whether such keys appear in the output
        // depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("ticketingBirthDate"); stringAdapter.toJson(writer, value.ticketingBirthDate)
        writer.name("ticketingFirstName"); stringAdapter.toJson(writer, value.ticketingFirstName)
        writer.name("ticketingLastName"); stringAdapter.toJson(writer, value.ticketingLastName)
        writer.name("ticketingPhone1"); stringAdapter.toJson(writer, value.ticketingPhone1)
        writer.name("ticketingPhone2"); stringAdapter.toJson(writer, value.ticketingPhone2)
        writer.name("ticketingPhone3"); stringAdapter.toJson(writer, value.ticketingPhone3)
        writer.name("ticketingEmail"); stringAdapter.toJson(writer, value.ticketingEmail)
        writer.name("supportValid"); booleanAdapter.toJson(writer, value.supportValid)
        writer.name("productId"); stringAdapter.toJson(writer, value.productId)
        writer.name("ticketingClientId"); stringAdapter.toJson(writer, value.ticketingClientId)
        writer.name("messageName"); stringAdapter.toJson(writer, value.messageName)
        writer.name("messageEmail"); stringAdapter.toJson(writer, value.messageEmail)
        writer.name("messagePhone"); stringAdapter.toJson(writer, value.messagePhone)
        writer.name("updateAtlas"); nonNullStringAdapter.toJson(writer, value.updateAtlas)
        writer.name("updateAtlasEmail"); stringAdapter.toJson(writer, value.updateAtlasEmail)
        writer.name("updateAtlasPhone"); stringAdapter.toJson(writer, value.updateAtlasPhone)
        writer.name("supports"); supportsAdapter.toJson(writer, value.supports)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(LinkInfoData)"
}
