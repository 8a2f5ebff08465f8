/*
 * Converts MessageTrafficEntity to and from a four-key JSON object, using one Moshi adapter per
 * property. fromJson records whether "id", the only property tracked in the mask, was present. If
 * it was, the plain constructor is called. Otherwise Kotlin's synthetic default-argument
 * constructor is found by reflection, cached and invoked with the mask, so the declared default id
 * is used. toJson writes the four properties back under the same names.
 */
package fr.selberex.android.datasource.room.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import fr.selberex.android.model.LineTraffic
import fr.selberex.android.model.MessageTraffic
import java.lang.reflect.Constructor

class MessageTrafficEntityJsonAdapter(moshi: Moshi) : JsonAdapter<MessageTrafficEntity>() {
    /**
     * Indices returned by selectName follow this order, and the when branches below are numbered
     * to match it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "messageId", "lineTraffic", "messageTraffic")

    private val idAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "id")

    private val messageIdAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "messageId")

    private val lineTrafficAdapter: JsonAdapter<List<LineTraffic>?> = moshi.adapter(Types.newParameterizedType(List::class.java, LineTraffic::class.java), emptySet(), "lineTraffic")

    private val messageTrafficAdapter: JsonAdapter<MessageTraffic?> = moshi.adapter(MessageTraffic::class.java, emptySet(), "messageTraffic")

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("MessageTrafficEntity").append(')')
    }

    @Volatile
    private var constructorCache: Constructor<MessageTrafficEntity>? = null

    override fun fromJson(reader: JsonReader): MessageTrafficEntity {
        // Starts at 0 so a primitive value can be passed to the reflective constructor when "id"
        // is absent.
        var id: Int? = 0
        var messageId: String? = null
        var lineTraffic: List<LineTraffic>? = null
        var messageTraffic: MessageTraffic? = null
        // The low bit stays set while "id" is absent from the JSON
        var mask1: Int = 0xffffffff.toInt()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = idAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                    // Only bit 0 is tracked, so assigning the cleared value directly gives the
                    // same result as clearing that one bit.
                    mask1 = 0xfffffffe.toInt()
                }
                // These properties are not tracked in the mask, so a missing key just leaves them
                // null.
                1 -> messageId = messageIdAdapter.fromJson(reader)
                2 -> lineTraffic = lineTrafficAdapter.fromJson(reader)
                3 -> messageTraffic = messageTrafficAdapter.fromJson(reader)
                else -> continue
            }
        }
        reader.endObject()
        // For example, {"messageId":"a"} never reaches branch 0, so mask1 stays 0xffffffff and the
        // reflective path supplies the default id.
        if (mask1 == 0xfffffffe.toInt()) {
            return MessageTrafficEntity(id!!, messageId, lineTraffic, messageTraffic)
        } else {
            // The parameter list is the four properties, then the Int mask, then the
            // default-constructor marker type; it must match the entity's declaration order.
            val localConstructor: Constructor<MessageTrafficEntity> = this.constructorCache ?: MessageTrafficEntity::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    List::class.java,
                    MessageTraffic::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorCache = it }
            // The trailing null fills the marker slot.
            return localConstructor.newInstance(id, messageId, lineTraffic, messageTraffic, mask1, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: MessageTrafficEntity?) {
        if (value_ == null) {
            // Null entities are refused; wrap this adapter with nullSafe() to write null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.idAdapter.toJson(writer, value_.id)
        writer.name("messageId")
        this.messageIdAdapter.toJson(writer, value_.messageId)
        writer.name("lineTraffic")
        this.lineTrafficAdapter.toJson(writer, value_.lineTraffic)
        writer.name("messageTraffic")
        this.messageTrafficAdapter.toJson(writer, value_.messageTraffic)
        writer.endObject()
    }
}
