/*
 * Holds the result of a service-list request: an execution code and an array of
 * ServiceInformation. fromJson parses it through JsonUtils, and toString serialises it with Gson.
 */
package eu.zensarel.sdkticketing.types.functionexecution

import androidx.annotation.Keep
import com.google.gson.GsonBuilder
import eu.zensarel.R.JsonUtils
import eu.zensarel.sdkticketing.types.services.ServiceInformation
import kotlin.jvm.JvmField

@Keep
data class ServiceListReturnedData (
    @JvmField var executionCode: Int = 0,
    @JvmField var serviceList: Array<ServiceInformation> = arrayOf(),
) {

    @Keep
    companion object {
        fun fromJson(json: String?): ServiceListReturnedData {
            return JsonUtils.fromJson(
                json,
                ServiceListReturnedData::class.java,
                "fromJson(...)"
            )
        }
    }

    /**
     * With no services, the default Gson output is {"executionCode":0,"serviceList":[]}.
     */
    override fun toString(): String {
        return GsonBuilder().create().toJson(this, ServiceListReturnedData::class.java)
    }
}
