/*
 * Wraps an execution code and an ApplicationInformation, and turns both into Gson JSON text and
 * back.
 */
package eu.zensarel.sdkticketing.types.functionexecution

import androidx.annotation.Keep

import com.google.gson.Gson
import com.google.gson.GsonBuilder

import eu.zensarel.sdkticketing.types.supportinformations.ApplicationInformation

@Keep
class ApplicationInformationReturnedData(
    var executionCode: Int = 0,
    var applicationInformation: ApplicationInformation =
        ApplicationInformation()
) {

    /**
     * Needs an existing instance to call, yet ignores it and returns a new object; the result is
     * nullable because Gson may return null.
     */
    fun fromJson(string: String): ApplicationInformationReturnedData? {
        return Gson().fromJson(string, ApplicationInformationReturnedData::class.java)
    }

    override fun toString(): String {
        return GsonBuilder().create().toJson(this)
    }
}
