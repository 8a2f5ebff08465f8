/*
 * Result type for database calls: an optional JSON object, an optional Volley error, or a loading
 * state with an optional string.
 */
package fr.selberex.android.repository.database

import com.android.volley.VolleyError
import org.json.JSONObject

sealed class DatabaseResponse {
    data class Success(val array: JSONObject?) : DatabaseResponse()
    data class Error(val error: VolleyError?) : DatabaseResponse()
    data class Loading(val str: String? = null) : DatabaseResponse()
}
