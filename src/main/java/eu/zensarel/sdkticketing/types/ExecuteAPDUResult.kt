/*
 * Holds an APDU run's outcome, an execution code defaulting to 209 and a response string
 * defaulting to empty, written as JSON by toString and parsed back by fromJson.
 */
package eu.zensarel.sdkticketing.types

import androidx.annotation.Keep

import com.google.gson.GsonBuilder

import eu.zensarel.R.JsonUtils

@Keep
class ExecuteAPDUResult(var executionCode: Int = 209, var rapdu: String = "") {
    override fun toString(): String {
        return GsonBuilder().create().toJson(this, ExecuteAPDUResult::class.java)
    }

    @Keep
    companion object {
        fun fromJson(jsonString: String?): ExecuteAPDUResult {
            return JsonUtils.fromJson(jsonString, ExecuteAPDUResult::class.java, "fromJson(...)")
        }
    }
}
