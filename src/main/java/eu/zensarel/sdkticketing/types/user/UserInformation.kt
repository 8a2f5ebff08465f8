/*
 * Holds a user's profile, contact and consent fields as mutable JVM fields. It writes them out as
 * JSON through Gson in toString, and the companion's fromJson rebuilds an instance from that JSON.
 */
package eu.zensarel.sdkticketing.types.user

import androidx.annotation.Keep
import com.google.gson.GsonBuilder
import eu.zensarel.R.JsonUtils
import java.util.Date
import kotlin.jvm.JvmField

@Keep
data class UserInformation(
    @JvmField
    var firstName: String? = null,
    @JvmField
    var name: String? = null,
    @JvmField
    var birthDate: Date? = null,
    @JvmField
    var phoneNumber: String? = null,
    @JvmField
    var email: String? = null,
    @JvmField
    var SMSInfo: Boolean = false,
    @JvmField
    var emailInfo: Boolean = false,
    @JvmField
    var password: String? = null,
    @JvmField
    var isRegistered: Boolean = false
) {
    /**
     * A default Gson instance leaves null fields out of the JSON and writes every field that is
     * set.
     */
    override fun toString(): String = GsonBuilder().create().toJson(this, UserInformation::class.java)
    @Keep
    companion object {
        fun fromJson(json: String): UserInformation {
            return JsonUtils.fromJson(json, UserInformation::class.java, "fromJson(...)")
        }
    }
}
