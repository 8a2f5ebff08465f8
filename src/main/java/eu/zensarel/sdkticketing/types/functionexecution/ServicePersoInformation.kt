/*
 * Describes one service's personalisation data: an id, a name and a list of InfoElement entries.
 * fromJson reads the data from JSON through JsonUtils, and toString writes it back with Gson.
 */
package eu.zensarel.sdkticketing.types.functionexecution

import androidx.annotation.Keep
import com.google.gson.GsonBuilder
import eu.zensarel.R.JsonUtils
import eu.zensarel.sdkticketing.types.global.InfoElement

@Keep
data class ServicePersoInformation (
    var serviceId: String? = null,
    var name: String? = null,
    var servicePersoInfoList: Array<InfoElement> = arrayOf()
) {

    @Keep
    companion object {
        fun fromJson(json: String?): ServicePersoInformation {
            return JsonUtils.fromJson<ServicePersoInformation>(
                json,
                ServicePersoInformation::class.java,
                "fromJson(...)"
            )
        }
    }

    /**
     * A default instance prints {"servicePersoInfoList":[]}, because Gson omits the null serviceId
     * and name.
     */
    override fun toString(): String {
        return GsonBuilder().create().toJson(this, ServicePersoInformation::class.java)
    }
}
