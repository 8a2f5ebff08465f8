/*
 * Converts OutageResult to and from JSON with Moshi, passing the expirationDate string and the
 * outages list to two child adapters built once from the Moshi instance in the constructor. toJson
 * always writes both keys in a fixed order. fromJson records in a bit mask which of the two keys
 * it saw. When both keys are present it calls the two-argument constructor directly. Otherwise it
 * calls the synthetic defaults constructor through reflection and caches that constructor in a
 * volatile field, so later reads skip the lookup.
 */
package fr.selberex.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import fr.selberex.android.rest.Outage
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class OutageResultJsonAdapter(moshi: Moshi) : JsonAdapter<OutageResult>() {
    private val options: JsonReader.Options = JsonReader.Options.of("expirationDate", "outages")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "expirationDate")

    private val outagesAdapter: JsonAdapter<List<Outage>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Outage::class.java),
            emptySet(), "outages")

    @Volatile
    private var constructorCache: Constructor<OutageResult>? = null

    override fun toJson(writer: JsonWriter, value: OutageResult?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("expirationDate")
        stringAdapter.toJson(writer, value.expirationDate)
        writer.name("outages")
        outagesAdapter.toJson(writer, value.outages)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): OutageResult {
        reader.beginObject()
        var expirationDate: String? = null
        var outages: List<Outage>? = null

        // Every bit starts set. Reading expirationDate clears bit 0 and reading outages clears bit
        // 1, so reading both leaves -1 and not 1 and not 2, which is -4.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // For an unknown name, both the name and its value are skipped so the reader
                    // stays lined up on the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    expirationDate = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }

                1 -> {
                    outages = outagesAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
            }
        }
        reader.endObject()
        // -4 means both properties were read. If only expirationDate was present, mask0 stays -2,
        // and the still-set bit 1 tells the defaults constructor to use the default value for
        // outages.
        return if (mask0 == -4) {
            OutageResult(expirationDate, outages)
        } else {
            // The lookup is not synchronized, so concurrent readers may each resolve the
            // constructor and store it. @Volatile makes a stored value visible to the other
            // threads.
            val localConstructor : Constructor <OutageResult> = this.constructorCache ?:
            run {
                val newConstructor = OutageResult::class.java.getDeclaredConstructor(
                    String::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java
                )
                this.constructorCache = newConstructor
                newConstructor
            }

            // The mask goes in as the Int argument. The trailing null fills the
            // DefaultConstructorMarker parameter, which only sets the synthetic constructor's
            // signature apart from the others.
            val result = localConstructor.newInstance(expirationDate, outages, mask0, null)
            result
        }
    }

    override fun toString(): String = buildString {
        append("GeneratedJsonAdapter(").append("OutageResult").append(')')
    }
}
