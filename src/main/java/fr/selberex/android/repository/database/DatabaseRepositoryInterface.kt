/*
 * Suspending contract to insert or update data given as a JSON object; either call may throw
 * JSONException.
 */
package fr.selberex.android.repository.database

import org.json.JSONException
import org.json.JSONObject

interface DatabaseRepositoryInterface {
    @Throws(JSONException::class)
    suspend fun insertJson(json: JSONObject)

    @Throws(JSONException::class)
    suspend fun updateJson(json: JSONObject)
}
