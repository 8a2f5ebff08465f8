/*
 * Carries the result of asking for the tariff in use: an execution code and an InUseTariff
 * defaulting to null. toString writes it as JSON with Gson, and fromJson passes the text to
 * JsonUtils.
 */
package eu.zensarel.sdkticketing.types.functionexecution

import androidx.annotation.Keep

import com.google.gson.GsonBuilder

import eu.zensarel.R.JsonUtils
import eu.zensarel.sdkticketing.types.tariff.InUseTariff

import kotlin.jvm.JvmField

@Keep
data class InUseTariffInfoReturnedData(
    @JvmField
    var executionCode: Int = 0,
    @JvmField
    var inUseTariff: InUseTariff? = null
) {
    override fun toString(): String {
        return GsonBuilder().create().toJson(this, InUseTariffInfoReturnedData::class.java)
    }

    @Keep
    companion object {
        fun fromJson(jsonString: String?): InUseTariffInfoReturnedData {
            return JsonUtils.fromJson(jsonString, InUseTariffInfoReturnedData::class.java, "fromJson(...)")
        }
    }
}
