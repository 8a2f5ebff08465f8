/*
 * Bundles the codes an information update returns, plus the user-information check result, and
 * round-trips them through JSON with Gson.
 */
package eu.zensarel.sdkticketing.types.functionexecution

import androidx.annotation.Keep
import com.google.gson.GsonBuilder
import eu.zensarel.sdkticketing.types.UserInformationCheckResult

/**
 * All parameters have defaults, so Kotlin emits a no-arg constructor and Gson keeps these defaults
 * for keys absent from the JSON.
 */
@Keep
data class UpdateInformationReturnedData(
    @JvmField
    var executionCode: Int = 0,
    @JvmField
    var connectionResult: Int = 0,
    @JvmField
    var userInformationCheckResult: UserInformationCheckResult? = null,
    @JvmField
    var numberOfRemainingTries: Int = 0,
    @JvmField
    var informationUpdateResult: Int = 0
) {
    @Keep
    companion object {
        fun fromJson(json: String): UpdateInformationReturnedData = GsonBuilder().create().fromJson(json, UpdateInformationReturnedData::class.java)
    }

    override fun toString(): String = GsonBuilder().create().toJson(this, UpdateInformationReturnedData::class.java)
}
