/*
 * Holds an execution code and optional application information, and converts both to and from JSON
 * with Gson reading the private fields.
 */
package eu.zensarel.sdkticketing.types.functionexecution

import androidx.annotation.Keep
import com.google.gson.GsonBuilder
import eu.zensarel.sdkticketing.types.supportinformations.ApplicationInformation
import eu.zensarel.sdkticketing.types.user.UserInformation

@Keep
class UserInformationReturnedData(
        private var executionCode: Int = 0,
        private var applicationInformation: ApplicationInformation? = null,
) {
    @Keep
    companion object {
        /**
         * Every constructor parameter has a default, so Gson can use the no-argument constructor:
         * an absent executionCode stays 0 and an absent applicationInformation stays null.
         */
        fun fromJson(json: String): UserInformationReturnedData = GsonBuilder().create().fromJson(json, UserInformationReturnedData::class.java)
    }

    fun getApplicationInformation(): ApplicationInformation? {
        return applicationInformation
    }

    fun getExecutionCode(): Int {
        return executionCode
    }

    fun setApplicationInformation(applicationInformation: ApplicationInformation?) {
        this.applicationInformation = applicationInformation
    }

    fun setExecutionCode(executionCode: Int) {
        this.executionCode = executionCode
    }

    /**
     * Produces JSON in the same shape that fromJson reads.
     */
    override fun toString(): String = GsonBuilder().create().toJson(this, UserInformationReturnedData::class.java)
}
