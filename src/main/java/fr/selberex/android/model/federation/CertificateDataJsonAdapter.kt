/*
 * Reads and writes CertificateData as a JSON object through Moshi. The two strings go through one
 * String adapter, and the values array goes through a List<CertificateValue> adapter, both
 * obtained from the Moshi instance. The index of each name in options must match the branches in
 * fromJson.
 */
package fr.selberex.android.model.federation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class CertificateDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CertificateData>() {
    /**
     * selectName returns 0, 1 or 2 for these names in this order, and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("description", "label", "values")

    private val nullableStringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "description")

    private val listOfCertificateValueAdapter = moshi.adapter<List<CertificateValue>>(Types.newParameterizedType(MutableList::class.java,
            CertificateValue::class.java), emptySet(), "values")

    override fun toString(): String {
        return "GeneratedJsonAdapter(CertificateData)"
    }

    /**
     * Keys missing from the input leave their field null, and a repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): CertificateData {
        reader.beginObject()
        var description: String? = null
        var label: String? = null
        var values: List<CertificateValue>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> description = nullableStringAdapter.fromJson(reader)
                1 -> label = nullableStringAdapter.fromJson(reader)
                2 -> values = listOfCertificateValueAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CertificateData(
                description = description,
                label = label,
                values = values
        )
    }

    /**
     * Writes all three names in a fixed order even when their values are null, and rejects a null
     * CertificateData with a NullPointerException.
     */
    override fun toJson(writer: JsonWriter, value_: CertificateData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("label")
        nullableStringAdapter.toJson(writer, value_.label)
        writer.name("values")
        listOfCertificateValueAdapter.toJson(writer, value_.values)
        writer.endObject()
    }
}
