/*
 * Holds the outcome of a required-user-information request: an execution code plus an optional
 * RequiredInformation. fromJson parses the instance from JSON through JsonUtils, and toString
 * writes it back as JSON.
 */
package eu.zensarel.sdkticketing.types.functionexecution

import androidx.annotation.Keep
import com.google.gson.GsonBuilder
import eu.zensarel.R.JsonUtils
import eu.zensarel.sdkticketing.types.RequiredInformation
import kotlin.jvm.JvmField

@Keep
data class RequiredUserInformationReturnedData (
    @JvmField var executionCode: Int = 0,
    @JvmField var requiredInformation: RequiredInformation? = null,
) {

    @Keep
    companion object {
        fun fromJson(json: String?): RequiredUserInformationReturnedData {
            return JsonUtils.fromJson(
                json,
                RequiredUserInformationReturnedData::class.java,
                "fromJson(...)"
            )
        }
    }

    /**
     * A new default Gson drops null fields, so when requiredInformation is unset the output is
     * only {"executionCode":0}, not a key holding null.
     */
    override fun toString(): String {
        return GsonBuilder().create().toJson(this, RequiredUserInformationReturnedData::class.java)
    }
}
