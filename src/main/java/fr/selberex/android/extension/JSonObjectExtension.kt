/*
 * Reads a JSON array field as strings: a missing or non-array field gives an empty list, and
 * non-string elements are skipped, so ["a", 1, "b"] gives a and b.
 */
package fr.selberex.android.extension

import org.json.JSONObject

fun JSONObject.optStringList(name: String): MutableList<String> {
    val list = mutableListOf<String>()
    for (i in 0 until (optJSONArray(name)?.length() ?: 0)) {
        (optJSONArray(name)?.get(i) as? String)?.let { list.add(it) }
    }
    return list
}
