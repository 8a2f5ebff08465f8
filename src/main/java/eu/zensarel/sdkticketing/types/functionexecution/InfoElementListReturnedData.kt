/*
 * Carries a list of info elements together with an execution code. toString writes it as JSON with
 * Gson, and fromJson passes the text to JsonUtils.
 */
package eu.zensarel.sdkticketing.types.functionexecution

import androidx.annotation.Keep

import com.google.gson.GsonBuilder

import eu.zensarel.R.JsonUtils
import eu.zensarel.sdkticketing.types.global.InfoElement

import kotlin.jvm.JvmField

@Keep
data class InfoElementListReturnedData(
    @JvmField
    var executionCode: Int = 0,
    @JvmField
    var infoElementList: Array<InfoElement> = arrayOf(),
) {
    override fun toString(): String {
        return GsonBuilder().create().toJson(this, InfoElementListReturnedData::class.java)
    }

    @Keep
    companion object {
        fun fromJson(jsonString: String?): InfoElementListReturnedData {
            return JsonUtils.fromJson(jsonString, InfoElementListReturnedData::class.java, "fromJson(...)")
        }
    }
}
