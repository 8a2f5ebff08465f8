/*
 * Reads a named JSON array, giving a new empty one instead of null when the key is absent or not
 * an array.
 */
package fr.selberex.android.utils;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonUtils {
    public static JSONArray optJsonArray(JSONObject json, String name) {
        JSONArray array = json.optJSONArray(name);
        return array == null ? new JSONArray() : array;
    }
}
