/*
 * Carries the outcome of loading a tariff: an execution code, a load-result integer and the
 * purchased tariff when there is one. The companion exposes three load-result codes: OK 0, refused
 * payment 1 and KO 2.
 */
package eu.zensarel.sdkticketing.types.functionexecution

import androidx.annotation.Keep

import com.google.gson.GsonBuilder

import eu.zensarel.R.JsonUtils
import eu.zensarel.sdkticketing.types.tariff.PurchasedTariff
import eu.zensarel.sdkticketing.types.tariff.TariffLoadResultEnum

import kotlin.jvm.JvmField

@Keep
data class LoadTariffReturnedData(
    @JvmField
    var executionCode: Int = 0,
    @JvmField
    var tariffLoadResult: Int = TariffLoadResultEnum.UNKNOWN_STATE.state,
    @JvmField
    var purchasedTariff: PurchasedTariff? = null,
) {
    override fun toString(): String {
        return GsonBuilder().create().toJson(this, LoadTariffReturnedData::class.java)
    }

    @Keep
    companion object {
        @JvmField
        var TARIFF_LOAD_RESULT_OK: Int = 0
        @JvmField
        var TARIFF_LOAD_RESULT_KO: Int = 2
        var TARIFF_LOAD_RESULT_REFUSED_PAYMENT: Int = 1

        fun fromJson(jsonString: String?): LoadTariffReturnedData {
            return JsonUtils.fromJson(jsonString, LoadTariffReturnedData::class.java, "fromJson(...)")
        }
    }
}
