/*
 * Holds an application's profiles, its service serial number in two forms and an invalidation
 * flag. fromJson reads it from JSON through JsonUtils, and toString writes it back as JSON.
 */
package eu.zensarel.sdkticketing.types.supportinformations

import androidx.annotation.Keep
import com.google.gson.GsonBuilder
import eu.zensarel.R.JsonUtils
import kotlin.jvm.JvmField

@Keep
data class ApplicationInformation(
    @JvmField var profiles: Array<Profile> = arrayOf(),
    @JvmField var serviceSerialNumber: String ?= null,
    @JvmField var isInvalidated: Boolean = false,
    @JvmField var decimalServiceSerialNumber: String ?= null
) {
    @Keep
    companion object {
        fun fromJson(json: String): ApplicationInformation {
            return JsonUtils.fromJson(json, ApplicationInformation::class.java, "fromJson(...)")
        }
    }

    override fun toString(): String {
        // A default Gson instance omits null fields, so serial numbers that were never set do not
        // appear in the output.
        return GsonBuilder().create().toJson(this, ApplicationInformation::class.java)
    }
}
