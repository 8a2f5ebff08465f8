/*
 * Carries a connection confirmation result, the execution and connection codes with the confirmed
 * user's information, and round-trips it through JSON with Gson.
 */
package eu.zensarel.sdkticketing.types.functionexecution

import androidx.annotation.Keep
import com.google.gson.GsonBuilder
import eu.zensarel.sdkticketing.types.user.UserInformation

@Keep
data class UserConnectionConfirmationReturnedData(
    @JvmField
    var executionCode: Int = 0,
    @JvmField
    var userInformation: UserInformation? = null,
    @JvmField
    var connectionResult: Int = 0,
) {
    @Keep
    companion object {
        fun fromJson(json: String): UserConnectionConfirmationReturnedData = GsonBuilder().create().fromJson(json, UserConnectionConfirmationReturnedData::class.java)
    }

    /**
     * Gson's default settings omit userInformation from this JSON while it is null.
     */
    override fun toString(): String = GsonBuilder().create().toJson(this, UserConnectionConfirmationReturnedData::class.java)
}
