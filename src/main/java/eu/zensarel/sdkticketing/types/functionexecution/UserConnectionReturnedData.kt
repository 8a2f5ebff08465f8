/*
 * Carries the codes a user connection attempt returns and converts them to and from JSON with
 * Gson.
 */
package eu.zensarel.sdkticketing.types.functionexecution

import androidx.annotation.Keep
import com.google.gson.GsonBuilder

@Keep
class UserConnectionReturnedData(
    @JvmField
    var executionCode: Int = 0,
    @JvmField
    var connectionResult: Int = 0,
    @JvmField
    var numberOfRemainingTries: Int = 0,
) {
    @Keep
    companion object {
        const val SUCCESSFUL_CONNEXION = 0
        const val ERROR = 1
        const val BLOCKED_ACCOUNT = 2
        const val UKNOWN_ACCOUNT = 3
        
        fun fromJson(json: String): UserConnectionReturnedData = GsonBuilder().create().fromJson(json, UserConnectionReturnedData::class.java)
    }

    override fun toString(): String = GsonBuilder().create().toJson(this, UserConnectionReturnedData::class.java)
}
