/*
 * Converts AccountDocumentData to and from JSON with Moshi's streaming reader and writer. Keys are
 * matched against a fixed option table whose index order drives the branches in fromJson. Delegate
 * adapters, obtained from the Moshi instance at construction, handle each string and the nested
 * group list. Reading requires label, group_by and group_list to be present and non-null, while
 * description alone may be null or absent.
 */
package fr.selberex.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AccountDocumentDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AccountDocumentData>() {

    /**
     * Order matters: selectName returns indexes 0 to 3 for these keys, and the when in fromJson
     * relies on that order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("label", "description", "group_by", "group_list")
    /**
     * Shared by label and group_by, the two required string fields.
     */
    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "label")
    private val nullableStringAdapter1: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "description")
    private val parameterizedTypeAdapter: JsonAdapter<List<AccountDocumentGroup>> = moshi.adapter(Types.newParameterizedType(List::class.java, AccountDocumentGroup::class.java), emptySet(), "groupList")
    override fun toJson(writer: JsonWriter, value: AccountDocumentData?) {
        // A null top-level value is rejected, so callers that need to write null must wrap the
        // adapter with nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("label")
        nullableStringAdapter.toJson(writer, value.label)
        writer.name("description")
        nullableStringAdapter1.toJson(writer, value.description)
        writer.name("group_by")
        nullableStringAdapter.toJson(writer, value.groupBy)
        writer.name("group_list")
        parameterizedTypeAdapter.toJson(writer, value.groupList)
        writer.endObject()
    }


    override fun fromJson(reader: JsonReader): AccountDocumentData {
        reader.beginObject()
        var label: String? = null
        var description: String? = null
        var groupBy: String? = null
        var groupList: List<AccountDocumentGroup>? = null
        while (reader.hasNext()) {
            // selectName returns -1 for any key not in options, which falls through to the else
            // branch.
            when (reader.selectName(options)) {
                0 -> {
                    label = nullableStringAdapter.fromJson(reader)
                    // An explicit JSON null for a required field fails at once, and the error
                    // names both the property and the JSON key.
                    if (label == null) {
                        throw Util.unexpectedNull("label", "label", reader)
                    }
                }
                1 -> description = nullableStringAdapter1.fromJson(reader)
                2 -> {
                    groupBy = nullableStringAdapter.fromJson(reader)
                    if (groupBy == null) {
                        throw Util.unexpectedNull("groupBy", "group_by", reader)
                    }
                }
                3 -> {
                    groupList = parameterizedTypeAdapter.fromJson(reader)
                    if (groupList == null) {
                        throw Util.unexpectedNull("groupList", "group_list", reader)
                    }
                }
                else -> {
                    // Unknown keys and their values are skipped, so extra fields in the object do
                    // not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required key missing from the object is detected only after the loop. A repeated key
        // keeps its last value.
        if (label == null) {
            throw Util.missingProperty("label", "label", reader)
        }
        if (groupBy == null) {
            throw Util.missingProperty("groupBy", "group_by", reader)
        }
        if (groupList == null) {
            throw Util.missingProperty("groupList", "group_list", reader)
        }
        return AccountDocumentData(label = label, description = description, groupBy = groupBy, groupList = groupList)
    }

    override fun toString(): String = buildString(41) {
            append("GeneratedJsonAdapter(").append("AccountDocumentData").append(')')
        }
}
