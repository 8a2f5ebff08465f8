/*
 * Carries the list of loaded tariffs along with an execution code. toString writes it as JSON with
 * Gson, and fromJson passes the text to JsonUtils.
 */
package eu.zensarel.sdkticketing.types.functionexecution

import androidx.annotation.Keep

import com.google.gson.GsonBuilder

import eu.zensarel.R.JsonUtils
import eu.zensarel.sdkticketing.types.tariff.LoadedTariff

import kotlin.jvm.JvmField

@Keep
data class LoadedTariffListReturnedData(
    @JvmField
    var executionCode: Int = 0,
    @JvmField
    var loadedTariffList: Array<LoadedTariff> = arrayOf(),
) {
    override fun toString(): String {
        return GsonBuilder().create().toJson(this, LoadedTariffListReturnedData::class.java)
    }

    @Keep
    companion object {
        /**
         * Parsing is left to JsonUtils, which also handles any null or malformed input; the target
         * class and a "fromJson(...)" label are passed with the text.
         */
        fun fromJson(jsonString: String?): LoadedTariffListReturnedData {
            return JsonUtils.fromJson(jsonString, LoadedTariffListReturnedData::class.java, "fromJson(...)")
        }
    }
}
