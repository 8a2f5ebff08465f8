/*
 * Carries a tariff-list result, an execution code and the tariffs, and converts it to and from
 * JSON with Gson, so toString yields JSON instead of data-class text.
 */
package eu.zensarel.sdkticketing.types.functionexecution

import androidx.annotation.Keep
import com.google.gson.GsonBuilder
import eu.zensarel.sdkticketing.types.tariff.Tariff

@Keep
data class TariffListReturnedData(
        @JvmField
        var executionCode: Int = 0,
        @JvmField
        var tariffList: Array<Tariff> = emptyArray(),
) {
    @Keep
    companion object {
        fun fromJson(json: String): TariffListReturnedData = GsonBuilder().create().fromJson(json, TariffListReturnedData::class.java)
    }

    override fun toString(): String = GsonBuilder().create().toJson(this, TariffListReturnedData::class.java)
}
