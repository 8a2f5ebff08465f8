/*
 * Holds the result of a service-context request: an execution code and an optional
 * ServiceContextInformation. The JSON string goes in through fromJson, which delegates to
 * JsonUtils, and comes back out through toString.
 */
package eu.zensarel.sdkticketing.types.functionexecution

import androidx.annotation.Keep
import com.google.gson.GsonBuilder
import eu.zensarel.R.JsonUtils
import eu.zensarel.sdkticketing.types.services.ServiceContextInformation
import kotlin.jvm.JvmField

@Keep
data class ServiceContextInformationReturnedData (
    @JvmField var executionCode: Int = 0,
    @JvmField var serviceContextInformation: ServiceContextInformation? = null,
) {

    @Keep
    companion object {
        fun fromJson(json: String?): ServiceContextInformationReturnedData {
            return JsonUtils.fromJson(
                json,
                ServiceContextInformationReturnedData::class.java,
                "fromJson(...)"
            )
        }
    }

    override fun toString(): String {
        return GsonBuilder().create().toJson(this, ServiceContextInformationReturnedData::class.java)
    }
}
