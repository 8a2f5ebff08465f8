/*
 * Holds a service's id, name, description and status code, defaulting to empty strings and the
 * unknown status, converted to JSON with Gson and back through JsonUtils.
 */
package eu.zensarel.sdkticketing.types.services

import androidx.annotation.Keep
import com.google.gson.GsonBuilder
import eu.zensarel.R.JsonUtils
import kotlin.jvm.JvmField

@Keep
data class ServiceInformation(
    @JvmField var serviceId : String = "",
    @JvmField var name : String = "",
    @JvmField var description: String = "",
    @JvmField var status : Int = ServiceInformationStatusEnum.UNKNOWN_STATUS.status
) {
    override fun toString(): String {
        // No field has a SerializedName annotation, so the JSON keys match the field names.
        val gson = GsonBuilder().create()
        return gson.toJson(this, ServiceInformation::class.java)
    }

    @Keep
    companion object {
        fun fromJson (data: String?): ServiceInformation {
            return JsonUtils.fromJson(data, ServiceInformation::class.java, "fromJson(...)")
        }
    }
}
